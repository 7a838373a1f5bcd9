/*
 * Shows a list of filters, each one an icon and a title string resource kept as an int pair.
 * onBindViewHolder fills each row from its pair, tags the row with its position and gives it the
 * shared click listener, so one listener can tell which filter was picked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.colortailor.R;
import java.util.ArrayList;
import java.util.List;

/**
 * 숏클립 필터 목록
 */
public class ShortClipFilterAdapter extends RecyclerView.Adapter<ShortClipFilterAdapter.FilterViewHolder> {
    public final Context context;
    /**
     * Each entry is {icon drawable resource, title string resource}, read by index 0 and 1 when a
     * row is bound.
     */
    public final List<int[]> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    public ShortClipFilterAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 필터 아이콘과 이름(문자열 리소스)을 더한다.
     */
    public void addImageTitle(int iconRes, int titleRes) {
        items.add(new int[]{iconRes, titleRes});
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.shortclip_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        holder.icon.setImageResource(items.get(position)[0]);
        holder.title.setText(items.get(position)[1]);
        // The tag key is the title view's id, so the third row carries tag 2.
        holder.itemView.setTag(R.id.shortclip_filter_title, position);
        // The listener is copied at bind time, so one set later reaches only rows bound after
        // that.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.shortclip_filter_icon);
            title = itemView.findViewById(R.id.shortclip_filter_title);
        }
    }
}
