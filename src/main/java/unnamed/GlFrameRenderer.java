/*
 * Renders frames written into a Surface through OpenGL ES. Whatever writes into the Surface fills
 * an external texture; onFrameAvailable flags each new frame, updateFrame waits for and latches
 * it, and drawFrame draws it with rotation, flips and fill-mode scaling. Drawing goes to an
 * offscreen output buffer, or first to an intermediate buffer when a filter is set, and the output
 * buffer's texture is finally drawn to framebuffer 0. The constructor issues GL calls, so a GL
 * context must be current. The frame size, view size and configure must be set before the first
 * drawFrame.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Size;
import android.view.Surface;

import com.alvobex.shorclip.composer.FillMode;
import com.alvobex.shorclip.composer.Rotation;

public class GlFrameRenderer implements SurfaceTexture.OnFrameAvailableListener {

    public Rotation rotation;
    public Size viewSize;
    public Size frameSize;
    public FillMode fillMode;
    public ComposeListener customTransform;
    public boolean flipVertical;
    public boolean flipHorizontal;
    public GlFilter filter;
    public GlFilter screenDrawer;
    public FrameBuffer intermediateTarget;
    public FrameBuffer outputTarget;
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public Surface surface;
    public OesDrawer oesDrawer;
    public ExternalTexture externalTexture;
    /**
     * Guards frameAvailable between the thread that delivers onFrameAvailable and the thread that
     * calls updateFrame.
     */
    public Object frameLock = new Object();
    public boolean frameAvailable;
    public int textureId;

    /**
     * Column-major 4x4 matrices for the android.opengl.Matrix calls. mvpMatrix is rebuilt on every
     * drawFrame, and textureMatrix is refreshed on every updateFrame.
     */
    public float[] mvpMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] modelMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] textureMatrix = new float[16];

    public GlFrameRenderer(GlFilter filter) {
        rotation = Rotation.NORMAL;
        fillMode = FillMode.PRESERVE_ASPECT_FIT;
        flipVertical = false;
        flipHorizontal = false;
        this.filter = filter;
        initGl();
    }

    public void updateFrame() {
        synchronized (frameLock) {
            // Each wait lasts up to 10 seconds, and the loop throws if the flag is still clear
            // after one wait, so a stalled producer fails the render instead of hanging it. An
            // interruption is rethrown unchecked.
            while (!frameAvailable) {
                try {
                    frameLock.wait(10000L);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                if (!frameAvailable) {
                    throw new RuntimeException("Surface frame wait timed out");
                }
            }
            // Clearing the flag under the lock consumes this frame, so the next onFrameAvailable
            // does not trip its duplicate check.
            frameAvailable = false;
        }

        // Latches the newest image into the texture on the calling GL thread and copies its
        // transform for the drawer.
        externalTexture.updateTexImage();
        externalTexture.getTransformMatrix(textureMatrix);
    }

    public void setFrameSize(Size size) {
        this.frameSize = size;
    }

    public void drawFrame() {
        outputTarget.enable();
        GLES20.glViewport(0, 0, outputTarget.getWidth(), outputTarget.getHeight());

        // With a filter, the source frame is drawn into the intermediate buffer instead, and the
        // filter later draws that into the output buffer.
        if (filter != null) {
            intermediateTarget.enable();
            GLES20.glViewport(0, 0, intermediateTarget.getWidth(), intermediateTarget.getHeight());
        }

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Builds projection times view times model. The model is identity and the eye sits at z 5
        // looking at the origin, so the quad at z 0 lands on the frustum's near plane from
        // configure and keeps its -1 to 1 extent.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);

        // A flip negates the matching scale factor, so mirroring happens in the same scaleM call
        // as fitting.
        float vF = flipVertical ? -1f : 1f;
        float hF = flipHorizontal ? -1f : 1f;
        float[] scale;

        switch (fillMode) {
            case PRESERVE_ASPECT_FIT:
                scale = FillMode.getScaleAspectFit(rotation.getRotation(),
                    viewSize.getWidth(), viewSize.getHeight(), frameSize.getWidth(), frameSize.getHeight());

                // scaleM and rotateM post-multiply, so vertices are rotated first and then scaled.
                // The angle is negated before rotating.
                Matrix.scaleM(mvpMatrix, 0, hF * scale[0], vF * scale[1], 1f);
                if(rotation != Rotation.NORMAL){
                    Matrix.rotateM(mvpMatrix, 0, -rotation.getRotation(), 0, 0, 1f);
                }
                break;

            case PRESERVE_ASPECT_CROP:
                scale = FillMode.getScaleAspectCrop(rotation.getRotation(),
                    viewSize.getWidth(), viewSize.getHeight(),
                    frameSize.getWidth(), frameSize.getHeight());
                Matrix.scaleM(mvpMatrix, 0, hF * scale[0], vF *scale[1], 1f);
                if(rotation != Rotation.NORMAL){
                    Matrix.rotateM(mvpMatrix, 0, -rotation.getRotation(), 0, 0, 1f);
                }
                break;
            case CUSTOM:
                if (customTransform != null) {
                    // The y offset is negated before translating. Since translate, scale and
                    // rotate all post-multiply, vertices are rotated, then scaled, then moved.
                    Matrix.translateM(mvpMatrix, 0, customTransform.getTranslateX(), -customTransform.getTranslateY(), 0);
                    scale = FillMode.getScaleAspectCrop(rotation.getRotation(), viewSize.getWidth(), viewSize.getHeight(), frameSize.getWidth(), frameSize.getHeight());
                    // An extra turn other than 0 or 180 swaps the axes, so each scale factor also
                    // takes a ratio of the video's width and height. A turn of 0 or 180 keeps the
                    // plain crop scale.
                    if(customTransform.getRotate() != 0 && customTransform.getRotate() != 180){
                        Matrix.scaleM(mvpMatrix, 0,
                                hF * scale[0] * customTransform.getScale() * (1f / customTransform.getVideoWidth() * customTransform.getVideoHeight()),
                                vF * scale[1] * customTransform.getScale() * (customTransform.getVideoWidth()/customTransform.getVideoHeight()), 1f);
                    } else {
                        Matrix.scaleM(mvpMatrix, 0, hF * scale[0] * customTransform.getScale(), vF * scale[1] * customTransform.getScale(), 1f);
                    }
                    // The total turn is the base rotation plus the custom one. Without a custom
                    // transform, the CUSTOM mode draws with the unscaled matrix.
                    Matrix.rotateM(mvpMatrix, 0, -(rotation.getRotation() + customTransform.getRotate()), 0, 0, 1f);
                }
                break;
            default:
                break;
        }

        // Draws the external texture with the built matrix into whichever buffer was enabled last.
        oesDrawer.draw(textureId, mvpMatrix, textureMatrix, 1f);

        if (filter != null) {
            outputTarget.enable();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            filter.draw(intermediateTarget.getTexName(), outputTarget);
        }

        // Binding framebuffer 0 targets the default surface, where the output buffer's texture is
        // drawn last.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, outputTarget.getWidth(), outputTarget.getHeight());
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        screenDrawer.draw(outputTarget.getTexName(), null);
    }

    public Surface getSurface() {
        return surface;
    }

    /**
     * EGL objects are destroyed only when a display is held. The Surface is released before its
     * texture, and then the filter, surface and texture fields are dropped.
     */
    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(display, eglSurface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }

        surface.release();
        externalTexture.release();

        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;

        if (filter != null) {
            filter.release();
        }
        filter = null;
        surface = null;
        externalTexture = null;
    }

    /**
     * Creates the GL objects on the current context: the output buffer, the screen drawer, a new
     * texture wrapped as the frame source with its sampler and drawer, and the view matrix. Buffer
     * sizes are left for configure.
     */
    public final void initGl() {
        if (filter != null) {
            filter.setup();
        }

        outputTarget = new FrameBuffer();
        screenDrawer = new GlFilter();
        screenDrawer.setup();


        int[] args = new int[1];
        GLES20.glGenTextures(args.length, args, 0);
        textureId = args[0];

        externalTexture = new ExternalTexture(textureId);
        // Registering as listener is what feeds onFrameAvailable. The Surface on the same texture
        // is what producers write into.
        externalTexture.setOnFrameAvailableListener(this);
        surface = new Surface(externalTexture.getSurfaceTexture());
        GLES20.glBindTexture(externalTexture.getTextureTarget(), textureId);
        GlTextureUtils.setupSampler(externalTexture.getTextureTarget(), GLES20.GL_LINEAR, GLES20.GL_NEAREST);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        oesDrawer = new OesDrawer(externalTexture.getTextureTarget());
        oesDrawer.setup();
        intermediateTarget = new FrameBuffer();

        Matrix.setLookAtM(viewMatrix, 0,
            0f, 0f, 5f,
            0f, 0f, 0f,
            0f, 1f, 0f);

        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, args, 0);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (frameLock) {
            // A second frame that arrives before updateFrame has consumed the first is treated as
            // an error instead of overwriting the flag.
            if (frameAvailable) {
                throw new RuntimeException("frameAvailable already set, frame could be dropped");
            }
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }

    public void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
    }

    /**
     * Needs setFrameSize first, because every buffer and drawer is sized to the frame. The
     * frustum's near 5 and far 7 bracket the quad at the eye distance of 5.
     */
    public void configure() {
        int w = frameSize.getWidth();
        int h = frameSize.getHeight();

        outputTarget.setup(w, h);
        screenDrawer.setFrameSize(w, h);
        intermediateTarget.setup(w, h);
        oesDrawer.setFrameSize(w, h);

        Matrix.frustumM(projectionMatrix, 0, -1f, 1f, -1f, 1f, 5f, 7f);
        Matrix.setIdentityM(modelMatrix, 0);

        GlFilter f = filter;

        if (f != null) {
            f.setFrameSize(w, h);
        }
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public void setViewSize(Size viewSize) {
        this.viewSize = viewSize;
    }

    public void setCustomTransform(ComposeListener customTransform){
        this.customTransform = customTransform;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }
}
