/*
 * When run, sets the pouch-add icon on the callback's anchor view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.alvobex.colortailor.R;

/**
 * ViewPostCallback의 뷰가 있으면 파우치 추가 아이콘 이미지를 설정한다.
 */
public class PouchAddImageRunnable implements Runnable {
    public final ViewPostCallback callback;

    public PouchAddImageRunnable(ViewPostCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        View anchorView = callback.anchorView;

        // If the anchor view is null, nothing changes. If it is present, it must contain a view
        // with id ivPouchAdd, which is cast to ImageView.
        if(anchorView != null) {
            ((ImageView) anchorView
                    .findViewById(R.id.ivPouchAdd))
                    .setImageResource(R.drawable.ic_pouch_plus);
        }
    }
}
