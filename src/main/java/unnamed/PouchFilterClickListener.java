/*
 * Click handler that expands or collapses the sort list in a search pouch view holder. It swaps
 * the filter title's right-hand arrow to match: up when the list is open, down when it is closed.
 * The title text color is set to the same value in both cases. The context is used only to supply
 * resources for that color lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PouchFilterClickListener implements View.OnClickListener {
  public final SearchPouchAdapter adapter;

  public final SearchPouchAdapter.SearchPouchViewHolder holder;

  public final Context context;

  public PouchFilterClickListener(SearchPouchAdapter adapter, SearchPouchAdapter.SearchPouchViewHolder holder,
      Context context) {
    this.adapter = adapter;
    this.holder = holder;
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$2", "onClick");
    // Only VISIBLE counts as open; GONE and INVISIBLE both lead to the expand branch.
    if (holder.getSortList().getVisibility() == View.VISIBLE) {
      ((TextView) holder.getRootView().findViewById(R.id.fillter_title)).setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_pouch_down,0);
      ((TextView) holder.getRootView().findViewById(R.id.fillter_title)).setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorApLoginText, null));
      holder.getSortList().setVisibility(View.GONE);
    } else {
      ((TextView) holder.getRootView().findViewById(R.id.fillter_title)).setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_pouch_up,0);
      ((TextView) holder.getRootView().findViewById(R.id.fillter_title)).setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorApLoginText, null));
      holder.getSortList().setVisibility(View.VISIBLE);
    } IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/adapter/SearchPouchAdapter$2", "onClick");
  }
}
