/*
 * Sets up EGL14 to draw OpenGL ES 2 frames into an Android Surface; the config asks for
 * EGL_RECORDABLE_ANDROID so the output can be recorded. The constructor builds the display,
 * context and window surface in one pass. For each frame the caller uses makeCurrent on the
 * rendering thread, draws, sets a presentation time and swaps buffers. The caller calls release
 * once at the end.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

public class EglCore {
  /** EGL Display ID */
  public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
  /** EGL Context ID */
  public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
  /** EGL Surface ID */
  public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
  /** Surface to create EGL Surface */
  public Surface surface = null;

  /**
   * Create EglCore instance
   * @param _surface Surface
   */
  public EglCore(Surface _surface) {
    // A null surface fails here, before any EGL state is created.
    if (_surface == null) {
      throw new NullPointerException();
    }
    this.surface = _surface;

    // setup EGL
    this.initEgl();
  }

  /**
   * EGL settings
   */
  public final void initEgl() {
    // Get EGL Display
    this.eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    if (this.eglDisplay == EGL14.EGL_NO_DISPLAY) {
      throw new RuntimeException("unable to get EGL14 display");
    }

    // init EGL
    int[] version = new int[2];
    // eglInitialize writes the EGL major version to version[0] and the minor version to
    // version[1].
    if (!EGL14.eglInitialize(this.eglDisplay, version, 0, version, 1)) {
      this.eglDisplay = null;
      throw new RuntimeException("unable to initialize EGL14");
    }

    // EGL Config
    int[] attrib_list = {
        EGL14.EGL_RED_SIZE,           8,
        EGL14.EGL_GREEN_SIZE,         8,
        EGL14.EGL_BLUE_SIZE,          8,
        EGL14.EGL_RENDERABLE_TYPE,    EGL14.EGL_OPENGL_ES2_BIT,
        EGLExt.EGL_RECORDABLE_ANDROID, 1,
        EGL14.EGL_NONE
    };
    EGLConfig[] configs = new EGLConfig[1];
    int[] numConfigs = new int[1];
    // Only one matching config is requested. configs[0] is then used for both the context and the
    // window surface, so the two are compatible.
    if(!EGL14.eglChooseConfig(this.eglDisplay, attrib_list, 0, configs, 0, configs.length, numConfigs, 0)){
      throw new RuntimeException("unable to find RGB888+recordable ES2 EGL config");
    }

    // EGL Context
    int[] context_attrib_list = {
        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
        EGL14.EGL_NONE
    };
    // Passing EGL_NO_CONTEXT as the share context means this context shares no objects with any
    // other context.
    this.eglContext =
        EGL14.eglCreateContext(this.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, context_attrib_list, 0);
    // checkEglError runs right after each create call, so any error it reports belongs to that
    // call.
    this.checkEglError("eglCreateContext");
    if (this.eglContext == null) {
      throw new RuntimeException("null context");
    }

    // EGL Surface
    int[] surfaceAttribs = {
        EGL14.EGL_NONE
    };
    this.eglSurface = EGL14.eglCreateWindowSurface(this.eglDisplay, configs[0], this.surface, surfaceAttribs, 0);
    this.checkEglError("eglCreateWindowSurface");
    if (this.eglSurface == null) {
      throw new RuntimeException("surface was null");
    }
  }

  /**
   * Make the context and surface current on this thread
   */
  public void makeCurrent() {
    if (!EGL14.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext)) {
      throw new RuntimeException("eglMakeCurrent failed");
    }
  }

  /**
   * Execute swapBuffer
   */
  public void swapBuffers() {
    EGL14.eglSwapBuffers(this.eglDisplay, this.eglSurface);
  }

  /**
   * Release resource
   */
  public void release() {
    // EGL teardown runs only when a display was obtained. The surface and context are destroyed
    // before the thread is released and the display terminated.
    if (this.eglDisplay != EGL14.EGL_NO_DISPLAY) {
      // Release Surface and Context
      EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
      EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
      EGL14.eglReleaseThread();
      EGL14.eglTerminate(this.eglDisplay);
    }

    // Release surface
    this.surface.release();

    // The handles are reset to the same EGL_NO_* values they start with.
    this.eglDisplay = EGL14.EGL_NO_DISPLAY;
    this.eglContext = EGL14.EGL_NO_CONTEXT;
    this.eglSurface = EGL14.EGL_NO_SURFACE;

    this.surface = null;
  }

  /**
   * Set PTS
   * @param nsecs PTS
   */
  public void setPresentationTime(long nsecs) {
    // nsecs is the timestamp in nanoseconds for the frame sent by the next swapBuffers, so call
    // this before swapBuffers.
    EGLExt.eglPresentationTimeANDROID(this.eglDisplay, this.eglSurface, nsecs);
  }

  /**
   * Check error
   * @param msg error message
   */
  public final void checkEglError(String msg) {
    int error = EGL14.eglGetError();
    if (error != EGL14.EGL_SUCCESS) {
      // Example: error code 12291 produces the message "eglCreateContext: EGL error: 0x3003".
      throw new RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error));
    }
  }
}
