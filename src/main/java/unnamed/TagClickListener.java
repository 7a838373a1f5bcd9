/*
 * Handles clicks for three kinds of tag views, chosen by the constructor that built the listener:
 * a product tag chip, a hot-lip personal colour tag row, or a recommended keyword in the search
 * fragment. onClick checks tagAdapter first, then holder, and falls through to the fragment
 * branch, so only one target should be set. The row branch runs inside a monitoring start/end
 * event pair. It marks only the clicked tag as selected in the adapter's list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipPersonalColorTagAdapter;
import com.alvobex.colortailor.ui.activity.product.adapter.ProductTagAdapter;
import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.RecommendKeywordFragment;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 추천 태그 클릭(fragment): 태그 글자로 검색 화면을 연다.
 * 홈 핫립 퍼스널 컬러 태그 행 클릭(holder): 누른 태그 하나만 선택 상태로 두고 리스너에 알린다.
 */
public class TagClickListener implements View.OnClickListener {
    /**
     * Set only by the keyword constructor. The fallback branch in onClick uses it without a null
     * check.
     */
    public RecommendKeywordFragment fragment;
    public HotLipPersonalColorTagAdapter.TagViewHolder holder;
    public ProductTagAdapter tagAdapter;
    /**
     * Fixed when the chip is bound. The tag is not re-read from a holder.
     */
    public int position;

    public TagClickListener(RecommendKeywordFragment fragment) {
        this.fragment = fragment;
    }

    public TagClickListener(HotLipPersonalColorTagAdapter.TagViewHolder holder) {
        this.holder = holder;
    }

    /**
     * 제품 해시태그 칩 클릭(adapter, 위치): 어댑터의 리스너에 위치와 태그를 넘긴다.
     */
    public TagClickListener(ProductTagAdapter tagAdapter, int position) {
        this.tagAdapter = tagAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A non-null tagAdapter wins over the other targets. Without a listener, the click is
        // dropped and still returns, so it never reaches the fragment branch.
        if (tagAdapter != null) {
            if (tagAdapter.tagClickListener != null) {
                tagAdapter.tagClickListener.onItemClick(position, tagAdapter.tagList.get(position), v);
            }
            return;
        }
        if (holder != null) {
            onTagRowClick(v);
            return;
        }
        // Fragment branch. It assumes v is a TextView and that the fragment's activity is a
        // SearchMainActivity. The tag text serves as both the analytics label and the search
        // query.
        String tagText = ((TextView) v).getText().toString();
        GlobalApplication.getmGaUtils().sendEventName(fragment.getString(R.string.category_253), tagText);
        ((SearchMainActivity) fragment.getActivity()).moveSearchingActivity(tagText);
    }

    public final void onTagRowClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipPersonalColorTagAdapter$TagViewHolder$1", "onClick");
        // The position is read at click time rather than stored, so it follows item moves.
        // NO_POSITION means the holder is not bound.
        int adapterPos = holder.getAdapterPosition();
        // 리스너가 없거나, 바인딩되지 않았거나, 이미 선택된 태그면 무시
        if (holder.adapter.tagListener == null || adapterPos == RecyclerView.NO_POSITION || view.isSelected()) {
            // Every return path closes the event opened above with the same class path and name.
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipPersonalColorTagAdapter$TagViewHolder$1", "onClick");
            return;
        }
        holder.adapter.isShowFirstTag = false;
        // The loop walks the whole list so the earlier selection is cleared in the same pass. For
        // example, clicking position 2 of 4 leaves entries 0, 1 and 3 unselected and 2 selected.
        for (int i = 0; i < holder.adapter.tagList.size(); i++) {
            holder.adapter.tagList.get(i).setSelected(i == adapterPos);
        }
        // The listener runs after the list is updated, so it sees the new selection.
        holder.adapter.tagListener.clickTagItem(adapterPos, holder.tagCode, holder.tagName);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipPersonalColorTagAdapter$TagViewHolder$1", "onClick");
    }
}
