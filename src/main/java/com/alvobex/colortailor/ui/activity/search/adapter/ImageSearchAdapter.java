/*
 * Shows a list of image URLs as a grid of square cells, each a third of the screen wide, and loads
 * each picture with Glide. The host fills the adapter through updateData and registers one
 * ItemClickListener. Taps go through a lambda set on each bind. Long presses go through the view
 * holder, which looks up its adapter's listener. Loads are cleared when a holder is recycled, so a
 * reused cell does not show a stale image.
 */
package com.alvobex.colortailor.ui.activity.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.vo.SimpleImage;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class ImageSearchAdapter extends RecyclerView.Adapter<ImageSearchAdapter.ImageViewHolder> {

	public Context context;
	/**
	 * Stays null until the first non-null updateData call, and getItemCount reports zero until
	 * then.
	 */
	public List<SimpleImage> items;
	/**
	 * Each instance keeps its own listener, and a later set on the same instance replaces it.
	 */
	public ItemClickListener clickListener;

	public ImageSearchAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.clickListener = itemClickListener;
	}

	/**
	 * A null argument leaves the current items untouched; otherwise the elements are copied into
	 * the adapter's own list, so later changes to the caller's list are not seen, and no change
	 * notification is raised here.
	 */
	public void updateData(List<SimpleImage> list) {
		if (list == null) {
			return;
		}

		if (items == null) {
			items = new ArrayList<SimpleImage>();
		} else {
			items.clear();
		}
		items.addAll(list);
	}

	@Override
	public void onBindViewHolder(@NonNull ImageViewHolder viewHolder, int position) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// The context passed to the constructor must be an Activity, since the display size is
		// read through its window manager.
		Activity activity = (Activity) context;
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// 화면 너비의 1/3 크기의 정사각형 셀
		int gridWidth = displayMetrics.widthPixels / 3;
		// For a display 1080 pixels wide each cell is 360 by 360, and the size is recomputed on
		// every bind.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(gridWidth, gridWidth);

		ImageViewHolder.getImageView(viewHolder).setLayoutParams(params);

		Glide.with(context).load(items.get(position).getImageUrl()).skipMemoryCache(false).into(ImageViewHolder.getImageView(viewHolder));
		// The lambda captures the position given to this bind, so it reports that index even if
		// items shift later without a rebind.
		ImageViewHolder.getRootView(viewHolder).setOnClickListener(
				v -> clickListener.onItemClick(position, v)
		);

	}

	@Override
	@NonNull
	public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_search, null);
		ImageViewHolder imageViewHolder = new ImageViewHolder(view);

		return imageViewHolder;

	}


	@Override
	public void onViewRecycled(@NonNull ImageViewHolder shoesViewHolder) {
		super.onViewRecycled(shoesViewHolder);

		// Cancels any load still running for this cell and frees its image before the holder is
		// reused.
		Glide.with(context).clear(ImageViewHolder.getImageView(shoesViewHolder));
	}

	public interface ItemClickListener {
		void onItemClick(int position, View v);

		void onItemLongClick(int position, View v);
	}

	static class ImageViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener, View.OnLongClickListener {

		public View rootView;
		public ImageView imageView;

		public ImageViewHolder(View view) {
			super(view);

			rootView = view;
			imageView = view.findViewById(R.id.image);
			// Only the long-press listener is set here; the normal tap is wired in
			// onBindViewHolder.
			rootView.setOnLongClickListener(this);
		}

		public static ImageView getImageView(ImageViewHolder holder) {
			return holder.imageView;
		}

		public static View getRootView(ImageViewHolder holder) {
			return holder.rootView;
		}

		@Override
		public void onClick(View v) {
			IMQAMpmAgent.getInstance()
					.startEvent("com/alvobex/colortailor/ui/activity/search/adapter/ImageSearchAdapter$SingleItemRowHolder",
					"onClick");
			((ImageSearchAdapter) getBindingAdapter()).clickListener.onItemClick(getAdapterPosition(), v);
			IMQAMpmAgent.getInstance()
					.endEvent("com/alvobex/colortailor/ui/activity/search/adapter/ImageSearchAdapter$SingleItemRowHolder",
					"onClick");
		}

		@Override
		public boolean onLongClick(View v) {
			IMQAMpmAgent.getInstance()
					.startEvent("com/alvobex/colortailor/ui/activity/search/adapter/ImageSearchAdapter$SingleItemRowHolder",
					"onLongClick");
			((ImageSearchAdapter) getBindingAdapter()).clickListener.onItemLongClick(getAdapterPosition(), v);
			IMQAMpmAgent.getInstance()
					.endEvent("com/alvobex/colortailor/ui/activity/search/adapter/ImageSearchAdapter$SingleItemRowHolder",
					"onLongClick");
			// Returning false marks the long press as not consumed.
			return false;
		}

	}

}
