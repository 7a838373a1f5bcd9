/*
 * Feeds video and thumbnail events into a ShortClipTrimView: the first duration event builds its
 * trim range, position events move its cursor, bitmap events grow its thumbnail list, and code 5
 * marks the thumbnails done.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import com.alvobex.shorclip.Adapter.SingleCallback;
import com.alvobex.shorclip.View.ShortClipTrimView;

/**
 * 트리머 View 가 받는 영상 / 썸네일 알림
 */
public class InitCallback implements SingleCallback {
    public final ShortClipTrimView view;

    public InitCallback(ShortClipTrimView view) {
        this.view = view;
    }

    /**
     * 100 영상 준비(길이 ms) : 트림 범위를 만든다. 101 재생 위치(ms) : 커서를 옮긴다.
     * 200 썸네일(Bitmap) : 썸네일 목록에 더한다. 5 썸네일 완료.
     */
    @Override
    public void onSingleCallback(Object type, Object value) {
        // The type must be an Integer or the cast throws; codes other than the four listed are
        // ignored.
        switch ((Integer) type) {
            case 100:
                // The inited flag lets only the first duration event set the duration and build
                // the range views; repeats are dropped.
                if (!view.inited) {
                    // Values are read as Number, so either Integer or Long works.
                    view.setVideoDuration(((Number) value).longValue());
                    view.initRangeViews();
                    view.inited = true;
                }
                break;
            case 101:
                view.scrollToPosPx(((Number) value).intValue());
                break;
            case 200:
                if (view.thumbAdapter != null && value instanceof Bitmap) {
                    view.thumbAdapter.addBitmap((Bitmap) value);
                    // The refresh is posted with runOnUiThread so it runs on the UI thread
                    // whichever thread sent the bitmap; without an Activity context the bitmap is
                    // added but no refresh is posted.
                    if (view.context instanceof Activity) {
                        ((Activity) view.context).runOnUiThread(view::thumbUpdated);
                    }
                }
                break;
            case 5:
                view.thumbsReady = true;
                break;
        }
    }
}
