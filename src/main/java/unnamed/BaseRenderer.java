/*
 * Wraps a GLSurfaceView renderer so that subclasses draw into an offscreen FrameBuffer, which a
 * GlFilter then draws to the screen. onSurfaceCreated must come first, because it creates
 * frameBuffer and drawer; onSurfaceChanged sizes both before the subclass hook runs. Each frame
 * first runs every queued pendingRunnables entry under that queue's lock, so other threads can
 * hand work to the render thread.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseRenderer implements GLSurfaceView.Renderer {
  public final Queue<Runnable> pendingRunnables = new LinkedList<>();

  public FrameBuffer frameBuffer;
  public GlFilter drawer;

  public abstract void onSurfaceCreated(EGLConfig config);
  public abstract void onSurfaceChanged(int width, int height);
  public abstract void onDrawFrame(FrameBuffer frameBuffer);

  @Override
  public final void onDrawFrame(GL10 unused) {
    // 대기 중인 작업을 먼저 실행
    synchronized (pendingRunnables) {
      while (!pendingRunnables.isEmpty()) {
        pendingRunnables.poll().run();
      }
    }
    frameBuffer.enable();
    onDrawFrame(frameBuffer);
    // Framebuffer 0 is the window surface. It is cleared before the offscreen texture is drawn
    // onto it.
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

    drawer.draw(frameBuffer.getTexName(), null);
  }

  @Override
  public final void onSurfaceChanged(GL10 unused, int width, int height) {
    frameBuffer.setup(width, height);
    drawer.setFrameSize(width, height);
    onSurfaceChanged(width, height);
    GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
  }

  @Override
  public final void onSurfaceCreated(GL10 unused, EGLConfig config) {
    frameBuffer = new FrameBuffer();
    drawer = new GlFilter();
    drawer.setup();
    onSurfaceCreated(config);
  }

  @Override
  public void finalize() throws Throwable {
  }
}
