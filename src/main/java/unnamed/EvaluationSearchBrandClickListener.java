/*
 * Click listener created for one brand row that reports the bound BrandItem to the adapter's
 * clickListener.onItemClick. The call sits between IMQAMpmAgent start and end events keyed by one
 * class string.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationSearchFrontAdapter;
import com.alvobex.colortailor.vo.BrandItem;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 브랜드 클릭 시 처리.
 */
public class EvaluationSearchBrandClickListener implements View.OnClickListener {
    public final EvaluationSearchFrontAdapter adapter;
    /**
     * Brand captured when the listener is built, so a click reports the item the row held at that
     * time.
     */
    public final BrandItem item;

    public EvaluationSearchBrandClickListener(EvaluationSearchFrontAdapter adapter, BrandItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/EvaluationSearchFrontAdapter$1", "onClick");
        // The adapter's clickListener is read at click time and must be set by then; a null
        // listener would throw here.
        adapter.clickListener.onItemClick(item);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/EvaluationSearchFrontAdapter$1", "onClick");
    }
}
