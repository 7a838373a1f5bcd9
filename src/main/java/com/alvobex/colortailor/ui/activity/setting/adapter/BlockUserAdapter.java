/*
 * Shows a list of blocked users in a RecyclerView, one row per entry of the BlockUserList passed
 * to setBlockUser. onCreateViewHolder inflates a row, and the holder looks up its views and wires
 * the delete icon. onBindViewHolder hands the entry at the row's position to setRecentData, which
 * fills in the nickname, a season label with its icon, and a circle-cropped profile picture. The
 * owning screen sets the list and registers a DeleteClickListener through setOnItemClickListener.
 */
package com.alvobex.colortailor.ui.activity.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.BlockUser;
import com.alvobex.colortailor.module.network.gson.BlockUserList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.BlockUserDeleteClickListener;

public class BlockUserAdapter extends RecyclerView.Adapter<BlockUserAdapter.BlockUserViewHolder> {
	/**
	 * Context used for string lookups and Glide loads in setRecentData.
	 */
	public Context mContext;
	/**
	 * Null until setBlockUser is first called; getItemCount treats null as an empty list.
	 */
	public BlockUserList blockUserList;

	/**
	 * Each instance keeps its own listener, and a later set on the same instance replaces it.
	 */
	public DeleteClickListener clickListener;

	/**
	 * Callback the owner implements to act on a row's delete tap; it receives that row's
	 * BlockUser.
	 */
	public interface DeleteClickListener {
		void doDelete(BlockUser data);
	}

	public BlockUserAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public class BlockUserViewHolder extends RecyclerView.ViewHolder {
		public ImageView profileImage;
		public TextView nickText;
		public ImageView colorImage;
		public TextView colorText;
		public ImageView deleteButton;

		/**
		 * Built once per holder with the holder itself, so each row's delete icon gets a listener
		 * tied to that holder.
		 */
		public final View.OnClickListener deleteClickListener = new BlockUserDeleteClickListener(this);

		public BlockUserViewHolder(@NonNull View itemView) {
			super(itemView);

			profileImage = itemView.findViewById(R.id.ivProfileImage);
			nickText = itemView.findViewById(R.id.tvNickText);
			colorImage = itemView.findViewById(R.id.ivColorImage);
			colorText = itemView.findViewById(R.id.tvColorText);
			deleteButton = itemView.findViewById(R.id.ivItemDelete);
			deleteButton.setOnClickListener(deleteClickListener);
		}
	}

	/**
	 * Every branch sets visibility as well as content because holders are recycled: a row last
	 * bound to a user with a season must be hidden again when the next user has no color or an
	 * unknown one.
	 */
	private void setRecentData(BlockUserViewHolder holder, BlockUser data) {
		holder.nickText.setText(data.getNickName());

		if (data.getPersonalColor() != null) {
			holder.colorText.setVisibility(View.VISIBLE);
			holder.colorImage.setVisibility(View.VISIBLE);

			// Trimming and uppercasing let " spring" or "Spring" match "SPRING"; any other value
			// falls to default and hides both views.
			switch (data.getPersonalColor().trim().toUpperCase()) {
				case "SPRING":
					holder.colorText.setText(mContext.getString(R.string.desc_profile_personal_color_spring));
					holder.colorText.setTextColor(Color.parseColor("#ffbaba"));
					holder.colorImage.setImageResource(R.drawable.ic_spring);
					break;

				case "SUMMER":
					holder.colorText.setText(mContext.getString(R.string.desc_profile_personal_color_summer));
					holder.colorText.setTextColor(Color.parseColor("#73e9e4"));
					holder.colorImage.setImageResource(R.drawable.ic_summer);
					break;

				case "AUTUMN":
					holder.colorText.setText(mContext.getString(R.string.desc_profile_personal_color_autumn));
					holder.colorText.setTextColor(Color.parseColor("#ff8a75"));
					holder.colorImage.setImageResource(R.drawable.ic_fall);
					break;

				case "WINTER":
					holder.colorText.setText(mContext.getString(R.string.desc_profile_personal_color_winter));
					holder.colorText.setTextColor(Color.parseColor("#9293ff"));
					holder.colorImage.setImageResource(R.drawable.ic_winter);
					break;

				default:
					holder.colorText.setVisibility(View.GONE);
					holder.colorImage.setVisibility(View.GONE);
					break;
			}
		} else {
			holder.colorText.setVisibility(View.GONE);
			holder.colorImage.setVisibility(View.GONE);
		}

		// Clearing first cancels a load still pending on this recycled ImageView, so a slow
		// earlier image cannot land on the new user's row.
		Glide.with(mContext).clear(holder.profileImage);
		// The same drawable serves as placeholder and error image; RESOURCE caches the decoded,
		// circle-cropped result on disk rather than the source.
		Glide.with(mContext).load(data.getProfile())
			.placeholder(R.drawable.profile_img_holder_200)
			.error(R.drawable.profile_img_holder_200)
			.circleCrop()
			.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
			.into(holder.profileImage);
	}

	@Override
	public int getItemCount() {
		// A null list or an empty data list both give 0; once a list is set, getData() is expected
		// to be non-null.
		if (blockUserList == null || blockUserList.getData().size() <= 0) {
			return 0;
		} else {
			return blockUserList.getData().size();
		}
	}

	/**
	 * Replaces the whole list; notifyDataSetChanged rebinds every row without per-item animation.
	 */
	public void setBlockUser(BlockUserList blockUserList) {
		this.blockUserList = blockUserList;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(DeleteClickListener itemClickListener) {
		clickListener = itemClickListener;
	}

	@Override
	public void onBindViewHolder(@NonNull BlockUserViewHolder holder, int position) {
		// Indexes straight into getData(), relying on getItemCount having reported this same
		// list's size.
		setRecentData(holder, blockUserList.getData().get(position));
	}

	@NonNull
	@Override
	public BlockUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block_user, parent, false);
		return new BlockUserViewHolder(view);
	}

}
