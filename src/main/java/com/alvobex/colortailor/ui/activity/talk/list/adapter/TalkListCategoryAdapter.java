/*
 * Shows talk categories as a row of text items, one per TalkCategoryV4.Category. Each holder
 * stores the name and code of the category it shows, so the click listener built with that holder
 * can reach them. While isShowFirstCategory is true, binding marks the first item selected and
 * bold and the rest plain.
 */
package com.alvobex.colortailor.ui.activity.talk.list.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkCategoryV4;

import java.util.ArrayList;

import unnamed.CategoryItemClickListener;
import unnamed.CategoryViewHolderClickListener;

public class TalkListCategoryAdapter extends RecyclerView.Adapter<TalkListCategoryAdapter.CategoryViewHolder> {

    public Context context;
    public ArrayList<TalkCategoryV4.Category> categoryDatas;
    /**
     * Starts true. When it is false, binding leaves the selected state and typeface untouched, so
     * they keep whatever the view last had, including values from a recycled row.
     */
    public boolean isShowFirstCategory = true;
    public final CategoryItemClickListener beautyTalkCategoryListener;

    public TalkListCategoryAdapter(Context context, CategoryItemClickListener beautyTalkCategoryListener) {
        this.context = context;
        this.beautyTalkCategoryListener = beautyTalkCategoryListener;
    }

    public ArrayList<TalkCategoryV4.Category> getCategoryDatas() {
        return this.categoryDatas;
    }
    
    /**
     * The first call adopts the caller's list; later calls copy the new items into that same list,
     * then redraw every row.
     */
    public void setCategoryDatas(ArrayList<TalkCategoryV4.Category> categoryDatas) {
        if(this.categoryDatas != null){
            this.categoryDatas.clear();
            this.categoryDatas.addAll(categoryDatas);
        } else {
            this.categoryDatas = categoryDatas;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if(categoryDatas != null && categoryDatas.size() > 0){
            return categoryDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // getItemCount is zero while the list is null, so this only runs after categories are set.
        TalkCategoryV4.Category item = categoryDatas.get(position);
        // Name and code are saved on the holder for the click listener, which is built with the
        // holder rather than with the item.
        holder.setCategoryName(item.getName());
        holder.setCategoryCode(item.getCode());
        holder.tvCategoryItem.setText(item.getName());
        // While this flag is true, only position 0 is marked selected and bold. Other positions
        // are cleared.
        if(isShowFirstCategory) {
            if(position == 0) {
                holder.tvCategoryItem.setSelected(true);
                holder.tvCategoryItem.setTypeface(null, Typeface.BOLD);
            } else {
                holder.tvCategoryItem.setSelected(false);
                holder.tvCategoryItem.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCategoryItem;
        /**
         * Created before the constructor body runs, so it already exists when it is attached to
         * the text view below.
         */
        public final View.OnClickListener clickListener = new CategoryViewHolderClickListener(this);
        public String categoryName;
        public String categoryCode;

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }
    
        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryItem = itemView.findViewById(R.id.tvCategoryItem);
            tvCategoryItem.setOnClickListener(clickListener);
        }
    }
}
