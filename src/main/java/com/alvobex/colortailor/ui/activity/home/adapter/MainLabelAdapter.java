/*
 * Binds user label entries to rows showing a profile picture, a nickname and a personal-color
 * season tag, loading pictures with Picasso behind a placeholder. setList refills the held list in
 * place, or adopts the given one if none is held, then redraws all rows. During bind the season
 * text and icon are cleared. For a non-null item type, setProductPersonalColor then fills them,
 * turning a season name into a string resource, a fixed text color and a drawable. Every bind
 * attaches a new LabelClickListener to the row root, built from this adapter, the position and the
 * item.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.MainDataV4_MainLabel;
import com.squareup.picasso.Picasso;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

import unnamed.LabelClickListener;

public class MainLabelAdapter extends RecyclerView.Adapter<MainLabelAdapter.LabelViewHolder> {
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public LabelItemClickListener clickListener;
    public int hidePosition = 0;
    /**
     * Must be non-null before the first count. Once a list is held, setList keeps this same list
     * object.
     */
    public List<MainDataV4_MainLabel> list;
    public Context mContext;

    public MainLabelAdapter(Context context, List<MainDataV4_MainLabel> list) {
        this.mContext = context;
        this.list = list;
    }

    public int getItemCount() {
        return list.size();
    }

    /**
     * If a list is already held, its items are replaced by the given ones in place, so the list
     * object the constructor received is the one that changes. The given list is adopted only when
     * nothing is held.
     */
    public void setList(List<MainDataV4_MainLabel> samples) {
        if (list != null) {
            list.clear();
            list.addAll(samples);
        } else {
            list = samples;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LabelItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_label, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        MainDataV4_MainLabel item = list.get(position);
        Context context = LabelViewHolder.getRootView(holder).getContext();

        if (item != null) {

            // The placeholder drawable shows until the download completes, including on recycled
            // rows.
            Picasso.with(context)
                    .load(NetworkConst.IMAGE_HOST+item.getUserProfileImageUrl())
                    .placeholder(R.drawable.ap2_icon_g_b_my_58)
                    .into(LabelViewHolder.getProfileImage(holder));


            // A null type skips the call, which also keeps the switch on a String from getting
            // null. The season views are cleared first so a recycled holder shows nothing stale.
            LabelViewHolder.getPersonalColorText(holder).setText("");
            LabelViewHolder.getPersonalColorImage(holder).setImageDrawable(null);
            if(item.getItemType() != null){
                // toString turns the type into the season name the switch compares against, for
                // example "WINTER".
                setProductPersonalColor(item.getItemType().toString(), LabelViewHolder.getPersonalColorText(holder),LabelViewHolder.getPersonalColorImage(holder));
            }

            // A null nickname likewise leaves the text empty.
            LabelViewHolder.getNicknameText(holder).setText("");
            if (item.getUserNickname() != null) {
                LabelViewHolder.getNicknameText(holder).setText(item.getUserNickname().toString());
            }
        }
        // Set even for a null item, with the position as it was at bind time. Each bind replaces
        // the previous listener on the recycled row.
        LabelViewHolder.getRootView(holder).setOnClickListener(new LabelClickListener(this, position,item));
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView personalColorText;
        public ImageView personalColorImage;
        public TextView nicknameText;
        public ImageView profileImage;
        public View rootView;

        public static View getRootView(LabelViewHolder holder) {
            return holder.rootView;
        }

        public static ImageView getProfileImage(LabelViewHolder holder) {
            return holder.profileImage;
        }

        public static TextView getPersonalColorText(LabelViewHolder holder) {
            return holder.personalColorText;
        }

        public static ImageView getPersonalColorImage(LabelViewHolder holder) {
            return holder.personalColorImage;
        }

        public static TextView getNicknameText(LabelViewHolder holder) {
            return holder.nicknameText;
        }

        public LabelViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.personalColorText = this.itemView.findViewById(R.id.tvLabelPersonalColor);
            this.personalColorImage = this.itemView.findViewById(R.id.ivLabelPersonalColor);
            this.profileImage = this.itemView.findViewById(R.id.ivLabelProfile);
            // Child views are found once per holder, and the static getters above read these
            // cached fields.
            this.nicknameText = this.itemView.findViewById(R.id.tvLabelNickName);
        }

        @Override
        public void onClick(View view) {
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainLabelAdapter$ViewHolder",
                    "onClick");
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainLabelAdapter$ViewHolder",
                    "onClick");
        }
    }

    public interface LabelItemClickListener {
        void onItemClick(int pos, MainDataV4_MainLabel Data, View v);
    }

    // Maps a season name to its label text, text color and icon.
    private void setProductPersonalColor(String productPersonalColor, TextView personalColor, ImageView imageView) {

        // The first switch turns the name into an index, and the second applies the look for that
        // index. Both must use the same numbers: AUTUMN is 2 and WINTER is 3, even though they are
        // listed in the other order.
        int selectedColor;
        // Matching is exact and case-sensitive, so "spring" or any unknown name gives -1.
        switch (productPersonalColor) {
            case "SPRING":
                selectedColor = 0;
                break;
            case "SUMMER":
                selectedColor = 1;
                break;
            case "WINTER":
                selectedColor = 3;
                break;
            case "AUTUMN":
                selectedColor = 2;
                break;
            // -1 reaches the second switch's default, which changes nothing, so the caller's
            // cleared text and empty image stay.
            default:
                selectedColor = -1;
                break;
        }

        switch (selectedColor) {
            case 0:
                personalColor.setText(mContext.getString(R.string.desc_profile_personal_color_spring));
                // For example SPRING gives index 0, the spring string, an opaque text color parsed
                // from this six-digit hex code, and the ic_spring icon.
                personalColor.setTextColor(Color.parseColor("#ffbaba"));
                imageView.setImageResource(R.drawable.ic_spring);
                break;
            case 1:
                personalColor.setText(mContext.getString(R.string.desc_profile_personal_color_summer));
                personalColor.setTextColor(Color.parseColor("#73e9e4"));
                imageView.setImageResource(R.drawable.ic_summer);
                break;
            case 2:
                personalColor.setText(mContext.getString(R.string.desc_profile_personal_color_autumn));
                personalColor.setTextColor(Color.parseColor("#ff8a75"));
                imageView.setImageResource(R.drawable.ic_fall);
                break;
            case 3:
                personalColor.setText(mContext.getString(R.string.desc_profile_personal_color_winter));
                personalColor.setTextColor(Color.parseColor("#9293ff"));
                imageView.setImageResource(R.drawable.ic_winter);
                break;
            // Text color is set only in the matching cases and is not reset here or by the caller,
            // so a recycled row keeps the previous season's color, though its text is empty.
            default:
                break;
        }
    }
}
