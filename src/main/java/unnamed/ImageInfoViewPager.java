/*
 * ViewPager that shows a current/total image counter in an external layout and can block swipe
 * paging. setImageInfo stores the layout and its two TextViews twice: in static fields shared by
 * every instance, and in per-instance fields. On attach, a pager copies its own views into the
 * statics. On detach, it clears them only if it still owns them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class ImageInfoViewPager extends ViewPager {
    public static Boolean imageInfo;
    public static FrameLayout imageInfoLaout;
    public static TextView currentImage;
    public static TextView maxImage;

    public static boolean enableMode;

    private FrameLayout ownImageInfoLayout;
    private TextView ownCurrentImage;
    private TextView ownMaxImage;

    public void setImageInfo(Boolean imageInfo, FrameLayout imageInfoLayout, TextView firstImage, TextView maxImage, Integer size, int current) {

        this.imageInfo = imageInfo;
        this.imageInfoLaout =imageInfoLayout;
        this.currentImage = firstImage;
        this.maxImage = maxImage;
        ownImageInfoLayout = imageInfoLayout;
        ownCurrentImage = firstImage;
        ownMaxImage = maxImage;

        // For size 5 and current 2, the counter reads "2" and "/5".
        currentImage.setText(String.valueOf(current));
        maxImage.setText("/"+size);
        imageInfoLaout.setVisibility(View.VISIBLE);
    }
    public void imageInfoChange(){
        // imageInfo is a static Boolean, so unboxing it throws NullPointerException until
        // setImageInfo has set it.
        imageInfo =!imageInfo;
        if(imageInfo){
        }else{
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // while moving, paging is allowed only when enableMode is set
        if((event.getAction()&MotionEvent.ACTION_MASK)!=MotionEvent.ACTION_MOVE){
            return super.onInterceptTouchEvent(event);
        }
        // Returning false for a move leaves the gesture with the child, so page swipes are
        // suppressed while the static enableMode is false. Other actions still go through
        // ViewPager's own handling.
        return enableMode;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ownImageInfoLayout != null) {
            imageInfoLaout = ownImageInfoLayout;
            currentImage = ownCurrentImage;
            maxImage = ownMaxImage;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The identity check leaves the statics alone when a different pager has claimed them
        // since this one attached.
        if (ownImageInfoLayout != null && imageInfoLaout == ownImageInfoLayout) {
            imageInfoLaout = null;
            currentImage = null;
            maxImage = null;
        }
        super.onDetachedFromWindow();
    }
    public ImageInfoViewPager(Context context) {
        super(context);
    }
    public ImageInfoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
