/*
 * Lists notices in a RecyclerView, one row for each MainDataV4_Notice, showing its title and
 * creation time. onCreateViewHolder inflates item_main_notice, and the ViewHolder finds the two
 * text views once. onBindViewHolder fills the text views and sets a new NoticeItemClickListener on
 * the row, built from this adapter, the position and the item. setOnItemClickListener stores the
 * OnNoticeClickListener in a public field on the instance.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Notice;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

import unnamed.NoticeItemClickListener;

public class MainNoticeAdapter extends RecyclerView.Adapter<MainNoticeAdapter.ViewHolder> {

    public List<MainDataV4_Notice> list;       // 공용리스트
    public Context mContext;                   // 컨텍스트 전역 변수화

    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public OnNoticeClickListener clickListener;     // 클릭 인터페이스

    //region [ MainNoticeAdapter ]
    public MainNoticeAdapter(Context context, List<MainDataV4_Notice> list) {
        this.list = list;       // List<MainDataV4_Notice>
        mContext = context;
    }
    //endregion


    // return: 리사이클러뷰의 아이템 개수
    @Override
    public int getItemCount() {
        // The list must be non-null, and its size is the row count.
        return list.size();
    }



    //region ▣ 리스너 관련
    public interface OnNoticeClickListener {
        void onItemClick(int position, MainDataV4_Notice item, View view);
    }

    public void setOnItemClickListener(OnNoticeClickListener listener) {
        this.clickListener = listener;
    }
    //endregion


    //region [ ViewHolder 구현 ]
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The row's root view, the same view passed to the superclass, used as the click target.
         */
        public View container;

        private TextView titleView, dateView;


        public ViewHolder(View view) {
            super(view);

            this.container = view;
            this.titleView = itemView.findViewById(R.id.tvNoticeTitle);
            this.dateView = itemView.findViewById(R.id.tvNoticeDate);
        }

        /**
         * Only records a start and an end event with IMQAMpmAgent under this holder's class path.
         */
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainNoticeAdapter$ViewHolder", "onClick");
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainNoticeAdapter$ViewHolder", "onClick");
        }
    }
    //endregion


    //region [ 선언과 바인딩 on ViewHolder ]
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_notice, parent, false);
        return new ViewHolder(view);
    }
    //endregion


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MainDataV4_Notice item = list.get(position);
        Context context = holder.container.getContext();

        // With a null item neither text is written, but the row still gets a click listener that
        // carries null.
        if (item != null) {

            // A null title or time is shown as empty text, so a recycled row does not keep the
            // previous notice's value.
            if (item.getTitle() != null) {
                holder.titleView.setText(item.getTitle());
            } else {
                holder.titleView.setText("");
            }

            if (item.getCreateTime() != null)
                holder.dateView.setText(item.getCreateTime());
            else
                holder.dateView.setText("");
        }

        //region setOnClickListener Mapping for Item and Child
        // 콘텐츠 클릭 리스너
        holder.container.setOnClickListener(new NoticeItemClickListener(this, position, item));
        //endregion
    }

}
