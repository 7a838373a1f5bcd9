/*
 * Wraps Glide for list thumbnails: loadImage starts a load into the view and reports success or
 * failure to an ImageLoadListener, and setPauseWork pauses or resumes Glide requests for the
 * context. setExitTasksEarly stops new loads from starting, and flushCache empties Glide's memory
 * cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 목록 썸네일 로더: 스크롤 중에는 멈추고(pause), 화면을 떠날 때는 남은 작업을 버린다(exit early).
 */
public class ImageFetcher {
    public final Context context;
    public boolean pauseWork = false;
    public boolean exitTasksEarly = false;

    public ImageFetcher(Context context) {
        this.context = context;
    }

    public void loadImage(String url, ImageView imageView, ImageLoadListener listener) {
        // Once exit-early is set, no load starts and the listener is never called for that image.
        if (exitTasksEarly) return;
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onImageLoaded(false);
                // Returning false in both callbacks lets Glide carry on with its normal handling
                // of the result into the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onImageLoaded(true);
                return false;
            }
        }).into(imageView);
    }

    public void setPauseWork(boolean pauseWork) {
        this.pauseWork = pauseWork;
        // The pauseWork field is only recorded; loadImage does not read it, so pausing acts
        // through Glide alone.
        if (pauseWork) {
            Glide.with(context).pauseRequests();
        } else {
            Glide.with(context).resumeRequests();
        }
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
    }

    public void flushCache() {
        // Clears only Glide's memory cache, which Glide requires on the main thread; disk-cached
        // images stay.
        Glide.get(context).clearMemory();
    }
}
