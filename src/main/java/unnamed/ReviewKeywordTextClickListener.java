package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.web.adapter.ReviewKeywordAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * CLASS: 키워드 클릭 리스너.
 */
public class ReviewKeywordTextClickListener implements View.OnClickListener {

    //대상 어댑터 리퍼런스.
    public final ReviewKeywordAdapter adapter;

    //대상 아이템 포지션.
    public final int position;

    //대상 아이템 리퍼런스.
    public final KeywordItem item;

    /**
     * 클래스 생성자
     * @param adapter       ReviewKeywordAdapter
     * @param position      Item Position
     * @param item          KeywordItem
     */
    public ReviewKeywordTextClickListener(ReviewKeywordAdapter adapter, int position, KeywordItem item) {
        this.adapter = adapter;
        // position and item are fixed when the listener is built, so a click reports these stored
        // values even if the adapter's data shifts later.
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/adapter/ReviewKeywordAdapter$2", "onClick");
        // clickListener is static, so one listener serves every adapter instance. When it is null
        // the click is dropped, but the click is still timed.
        if (ReviewKeywordAdapter.clickListener != null) {
            ReviewKeywordAdapter.clickListener.onItemClick(position, item, view);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/adapter/ReviewKeywordAdapter$2", "onClick");
    }
}
