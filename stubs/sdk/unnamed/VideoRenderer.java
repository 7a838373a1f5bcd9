// Stand-in for GPUVideo-android's video preview renderer (MediaPlayer frames drawn through GL, which can't run off a device): keeps the player, filter and rotation and draws nothing.
package unnamed;

import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;

import com.alvobex.shorclip.composer.Rotation;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoRenderer implements GLSurfaceView.Renderer {
    public final GLSurfaceView view;
    public MediaPlayer mediaPlayer;
    public GlFilter filter;
    public Rotation rotation = Rotation.NORMAL;

    public VideoRenderer(GLSurfaceView view) {
        this.view = view;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }

    public void onPause() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
