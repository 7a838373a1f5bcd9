/*
 * Defers an image request until its ImageView has been laid out. It registers for pre-draw
 * callbacks, and on the first frame with positive width and height it unregisters and loads the
 * request resized to that size. The view is held weakly, so a waiting listener does not keep it
 * alive.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImageViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final ImageRequestBuilder owner;
  public final WeakReference<ImageView> viewRef;
  public ImageCallback pendingRequest;

  public ImageViewPreDrawListener(ImageRequestBuilder owner, ImageView imageView, ImageCallback pendingRequest) {
    this.owner = owner;
    viewRef = new WeakReference<>(imageView);
    this.pendingRequest = pendingRequest;
    imageView.getViewTreeObserver().addOnPreDrawListener(this);
  }

  public void cancel() {
    pendingRequest = null;
    ImageView view = viewRef.get();
    if (view == null) {
      return;
    }

    ViewTreeObserver vto = view.getViewTreeObserver();
    // A dead observer can't have listeners removed, so cancel then only drops the request.
    if (!vto.isAlive()) {
      return;
    }

    vto.removeOnPreDrawListener(this);
  }

  @Override
  public boolean onPreDraw() {
    ImageView view = viewRef.get();
    if (view == null) {
      return true;
    }

    ViewTreeObserver vto = view.getViewTreeObserver();
    if (!vto.isAlive()) {
      return true;
    }

    int vw = view.getWidth();
    int vh = view.getHeight();
    if (vw > 0 && vh > 0) {
      vto.removeOnPreDrawListener(this);

      owner.withoutFit().resize(vw, vh).into(view, pendingRequest);
    }

    // Returning true lets every frame draw, even while still waiting for a size.
    return true;
  }
}
