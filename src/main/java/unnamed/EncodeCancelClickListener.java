/*
 * Click handler that calls cancelEncoding on the ShortClipEditFragment it was built with, and does
 * nothing else.
 */
package unnamed;

import android.view.View;

/**
 * 진행률 창을 누르면 인코딩을 취소한다.
 */
public class EncodeCancelClickListener implements View.OnClickListener {
    public final ShortClipEditFragment fragment;

    public EncodeCancelClickListener(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cancelEncoding();
    }
}
