package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.adapter.MainNewLineAdapter;

import java.util.ArrayList;

/**
 * Accordion header click of MainNewLineAdapter: an open line hides its product rows in invisibleChildren
 * (arrow down), a closed one puts them back below the header (arrow up).
 */
public class HeaderToggleClickListener implements View.OnClickListener {
    public final MainNewLineAdapter adapter;
    public final MainNewLineAdapter.ListItem item;
    public final MainNewLineAdapter.HeaderViewHolder holder;

    public HeaderToggleClickListener(MainNewLineAdapter adapter, MainNewLineAdapter.ListItem item, MainNewLineAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int pos = adapter.data.indexOf(item);
        if (pos < 0) return;
        if (item.invisibleChildren == null) {
            // 접기: 헤더 아래 자식 항목들을 숨김 목록으로 옮긴다.
            item.invisibleChildren = new ArrayList<>();
            int count = 0;
            while (adapter.data.size() > pos + 1 && adapter.data.get(pos + 1).type == MainNewLineAdapter.CHILD) {
                item.invisibleChildren.add(adapter.data.remove(pos + 1));
                count++;
            }
            adapter.notifyItemRangeRemoved(pos + 1, count);
            holder.ivUpdown.setImageResource(R.drawable.ic_down);
        } else {
            // 펼치기: 숨겨둔 자식 항목들을 헤더 바로 아래에 다시 넣는다.
            int index = pos + 1;
            for (MainNewLineAdapter.ListItem child : item.invisibleChildren) {
                adapter.data.add(index, child);
                index++;
            }
            adapter.notifyItemRangeInserted(pos + 1, index - pos - 1);
            holder.ivUpdown.setImageResource(R.drawable.ic_up);
            item.invisibleChildren = null;
        }
    }
}
