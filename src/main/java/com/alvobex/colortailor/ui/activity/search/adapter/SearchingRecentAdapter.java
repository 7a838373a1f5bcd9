package com.alvobex.colortailor.ui.activity.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;

import java.util.List;

import unnamed.RecentItemClickListener;

/**
 * Adapter for the recent search strings. Each row has the text and a delete button.
 */
public class SearchingRecentAdapter extends RecyclerView.Adapter<SearchingRecentAdapter.RecentViewHolder> {
    //region [member]
    public RecentClickListener clickListener;
    public  Context mContext;
    public List<String> recentList;
    //endregion
    //region [constructor]
    /**
     * 검색 키워드 최근검색목록 어답터 생성자.
     *
     * @param p_context: Context.
     */
    public SearchingRecentAdapter(Context p_context) {
        mContext = p_context;
    }
    //endregion


    //region [override]


    /**
     * STEP2. 리스트 아아템의 갯수를 반환한다.
     *
     * @return 아이템의 개수를 반환한다.
     */
    @Override
    public int getItemCount() {
        return (recentList != null && recentList.size() > 0) ? recentList.size() : 0;
    }
    //endregion

    public void setOnItemClickListener(RecentClickListener p_listener) {
        clickListener = p_listener;
    }

    //region [set data]
    /**
     * 최근검색에 추가된 항목들에 대한 데이터를 설정한다.
     */
    public void setRecentData(List<String> p_dataList) {
        // The list is kept by reference. A null list shows as empty.
        this.recentList = p_dataList;
        notifyDataSetChanged();
    }

    /**
     * 최근검색에 추가된 항목을 설정한다.
     *
     * @param recentHolder ViewHolder
     * @param data data
     */
    private void setRecentData(RecentViewHolder recentHolder, String data) {
        RecentViewHolder.getTextView(recentHolder).setText(data);

    }
    //endregion

    //region [implementation]
    /**
     * STEP3. 실제 데이터를 ViewHolder에 설정한다.
     *
     * @param viewHolder viewHolder.
     * @param i position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecentViewHolder viewHolder, int position) {
        setRecentData(viewHolder, recentList.get(position));
    }

    /**
     * item layout inflate
     *
     * @param parent ViewGroup.
     * @param viewType viewType.
     * @return ViewHolder.
     */
    @NonNull
    @Override
    public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searching_recent, parent, false);
        return new RecentViewHolder(view);
    }
    //endregion

    //region [view holder]
    /**
     * 검색 키워드 및 최근검색 목록 view holder.
     **/
    public class RecentViewHolder extends RecyclerView.ViewHolder {

        public TextView textView; // 최근검색된 텍스트
        public ImageView deleteButton; // 최근검색 텍스트의 삭제 버튼.

        /**
         * Field initializers run before the rest of the constructor body, so this listener already
         * exists when it is attached below. The same instance serves both the text and the delete
         * button.
         */
        public final View.OnClickListener clickListener = new RecentItemClickListener(this); // 최근검색 목록 클릭 이벤트 리스너.

        /**
         * RecentViewHolder 생성자.
         *
         * @param p_view View.
         */
        public RecentViewHolder(@NonNull View p_view) {
            super(p_view);
            textView = p_view.findViewById(R.id.tvRecentText);
            deleteButton = p_view.findViewById(R.id.ivRecentDelete);

            // set click listener
            textView.setOnClickListener(clickListener);
            deleteButton.setOnClickListener(clickListener);

        }

        //region [get]
        /**
         * 최근검색목록의 text view 반환함.
         *
         * @param p_holder RecentViewHolder.
         * @return 최근검색목록 text view.
         *
         */
        public static TextView getTextView(RecentViewHolder p_holder) {
            return p_holder.textView;
        }
        //endregion [get]
    }
    //endregion

    public interface RecentClickListener {
        /**
         * Callbacks receive the row's text, not its position.
         */
        public void selectedItem(String text);

        public void doDelete(String text);
    }

}
