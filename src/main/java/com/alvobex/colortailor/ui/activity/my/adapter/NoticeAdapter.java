/*
 * Feeds a RecyclerView of alarm rows with endless paging. A scroll listener installed by the
 * constructor calls the LoadMoreCallback when the last row comes into view, and the loading flag
 * blocks further calls until addItem or setLoaded clears it. A null element in items is drawn with
 * the loading layout; every other element uses the alarm layout, whose image Glide loads as a
 * circle. The list is held by reference, so the caller and addItem change the same ArrayList.
 */
package com.alvobex.colortailor.ui.activity.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.vo.Alarm;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import unnamed.LoadMoreCallback;

/**
 * ClassName	: NoticeAdapter
 * Function		: 알림목록 어댑터. A null entry in the list is the loading row shown while the next
 * page is fetched.
 */
public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
	 */
	public static final int VIEW_ITEM = 0;
	public static final int VIEW_LOADING = 1;

	public Context mContext;
	public ArrayList<Alarm> items;
	public OnItemClickListener onItemClickListener;
	public LoadMoreCallback onLoadMoreListener;
	/** true while a next page is being fetched */
	public boolean loading = false;

	public interface OnItemClickListener {
		void onClick(View v, int position, Alarm item);
	}

	public NoticeAdapter(Context context, ArrayList<Alarm> items, RecyclerView recyclerView) {
		this.mContext = context;
		this.items = items;

		// Asks for the next page once the last row comes into view.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
				super.onScrolled(rv, dx, dy);
				LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
				// Nothing is requested without a LinearLayoutManager or a listener, or while a
				// page is already on its way.
				if (manager == null || onLoadMoreListener == null || loading) {
					return;
				}
				// Fires when the last visible index reaches the last adapter index. With 20 rows,
				// index 19 >= 20 - 1 triggers a load, and loading then stays true so that further
				// scrolling does not call again.
				if (manager.findLastVisibleItemPosition() >= getItemCount() - 1) {
					onLoadMoreListener.onLoadMore();
					loading = true;
				}
			}
		});
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public void setOnLoadMoreListener(LoadMoreCallback listener) {
		this.onLoadMoreListener = listener;
	}

	public boolean getLoaded() {
		return loading;
	}

	public void setLoaded() {
		loading = false;
	}

	/** Appends the next page and ends the loading state. */
	public void addItem(ArrayList<Alarm> list) {
		// The inserted range starts at the old size; with 10 rows and 5 new ones, positions 10 to
		// 14 are notified.
		int start = items.size();
		items.addAll(list);
		notifyItemRangeInserted(start, list.size());
		setLoaded();
	}

	@Override
	public int getItemViewType(int position) {
		// A null entry selects the loading row.
		return items.get(position) == null ? VIEW_LOADING : VIEW_ITEM;
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == VIEW_LOADING) {
			return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_loading, parent, false));
		}
		return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		// Loading rows have nothing to bind.
		if (!(holder instanceof NoticeViewHolder)) {
			return;
		}
		NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
		final Alarm item = items.get(position);
		viewHolder.messageText.setText(item.getMessage());
		viewHolder.dateText.setText(item.getCreateTimeStr());
		// The holder image is shown while loading and on failure, so a missing profile URL still
		// gives a round placeholder.
		Glide.with(mContext).load(item.getProfile())
				.placeholder(R.drawable.profile_img_holder_200)
				.error(R.drawable.profile_img_holder_200)
				.circleCrop()
				.into(viewHolder.profileImage);
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is the one captured at bind time, and clicks are dropped while no
				// listener is set.
				if (onItemClickListener != null) {
					onItemClickListener.onClick(v, position, item);
				}
			}
		});
	}

	public static class NoticeViewHolder extends RecyclerView.ViewHolder {
		public ImageView profileImage;
		public TextView messageText;
		public TextView dateText;

		public NoticeViewHolder(@NonNull View itemView) {
			super(itemView);
			profileImage = itemView.findViewById(R.id.ivAlarmProfile);
			messageText = itemView.findViewById(R.id.tvAlarmMessage);
			dateText = itemView.findViewById(R.id.tvAlarmDate);
		}
	}

	public static class LoadingViewHolder extends RecyclerView.ViewHolder {
		public LoadingViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}
}
