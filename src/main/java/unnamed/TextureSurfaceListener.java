/*
 * Connects a TextureView's surface lifecycle to BaseCameraCapture. The camera opens once the
 * surface exists, and the transform is recomputed whenever the surface size changes.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class TextureSurfaceListener implements TextureView.SurfaceTextureListener
{
    public final BaseCameraCapture owner;

    public TextureSurfaceListener(BaseCameraCapture owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height)
    {
        owner.openCamera(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height)
    {
        owner.configureTransform(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture)
    {
        // Returning true tells TextureView that it may release the SurfaceTexture itself once it
        // is destroyed.
        return true;
    }

    /**
     * Frame updates need no handling.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture)
    {
    }
}
