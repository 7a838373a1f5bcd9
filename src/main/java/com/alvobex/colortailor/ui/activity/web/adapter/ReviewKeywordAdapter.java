/*
 * Shows search keyword suggestions as list rows and marks the first match of the typed text in
 * each row. onBindViewHolder strips most punctuation from the keyword and wraps the first
 * occurrence of inputKeyword in a pink font tag. It then shows the brand layout with a logo when
 * the item has a brand, or the plain keyword layout otherwise. Every adapter instance shares one
 * static clickListener: setOnItemClickListener sets it, and attaching to a RecyclerView or window
 * sets it again. Detaching clears it only if it still holds this adapter's own listener.
 */
package com.alvobex.colortailor.ui.activity.web.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.KeywordItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.Glide;
import unnamed.ReviewKeywordClickListener;
import unnamed.ReviewKeywordTextClickListener;

public class ReviewKeywordAdapter extends RecyclerView.Adapter<ReviewKeywordAdapter.ReviewKeywordViewHolder> {
    /**
     * Rows are read from this list by index, and getItemCount reports its size.
     */
    public final ArrayList<KeywordItem> keywordList;
    /**
     * Static, so every instance of this adapter shares it; it holds the listener of whichever
     * adapter last registered or was attached.
     */
    public static OnItemClickListener clickListener;
    private OnItemClickListener mListener;
    /**
     * Puts this adapter's listener back into the shared slot when the RecyclerView enters a
     * window, and clears the slot on leaving only if no other adapter has taken it since.
     */
    private final View.OnAttachStateChangeListener mWindowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (mListener != null) clickListener = mListener;
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (clickListener == mListener) clickListener = null;
        }
    };
    public final Context mContext;
    /**
     * Text searched for in each keyword and wrapped in the highlight tag; it is matched literally,
     * not as a regex.
     */
    public final String inputKeyword;

    public interface OnItemClickListener {
        void onItemClick(int position, KeywordItem item, View v);
    }

    public static class ReviewKeywordViewHolder extends RecyclerView.ViewHolder {
        public View keywordLayout;
        public View brandLayout;
        public TextView keywordText;
        public ImageView brandLogo;
        public TextView brandText;
        public View brandMoreLayout;

        public ReviewKeywordViewHolder(View view) {
            super(view);
            keywordLayout = view.findViewById(R.id.review_keyword_layout);
            brandLayout = view.findViewById(R.id.review_keyword_brand_layout);
            keywordText = view.findViewById(R.id.review_keyword_text);
            brandLogo = view.findViewById(R.id.keyword_brand_logo_image);
            brandText = view.findViewById(R.id.keyword_brand_text);
            brandMoreLayout = view.findViewById(R.id.keyword_brand_more_layout);
        }
    }

    public ReviewKeywordAdapter(Context context, ArrayList<KeywordItem> keywordList, String inputKeyword){
        this.keywordList = keywordList;
        this.mContext = context;
        this.inputKeyword = inputKeyword;
    }

    @NonNull
    @Override
    public ReviewKeywordAdapter.ReviewKeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_keyword, parent, false);
        return new ReviewKeywordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewKeywordViewHolder holder, int position) {
        KeywordItem item = keywordList.get(position);
        // Hidden on every bind so a recycled row never keeps it visible.
        holder.brandMoreLayout.setVisibility(View.GONE);

        String keyword = item.getKeyword();
        try{
            // Example: keyword "Red Lip!" with inputKeyword "Lip" becomes "Red Lip" and then "Red
            // <font color='#FF008F'>Lip</font>"; only the first match is wrapped, and a keyword
            // without the text is shown stripped but unmarked.
            keyword = StringReplace(keyword).replaceFirst(Pattern.quote(inputKeyword), Matcher.quoteReplacement("<font color='#FF008F'>" + inputKeyword + "</font>"));
        }catch(Exception e){
            // Any exception from stripping or replacing falls back to the raw keyword, unstripped
            // and with no highlight.
            keyword = item.getKeyword();
        }

        // Both layouts get an explicit visibility because a recycled holder may have shown the
        // other one.
        if(item.getBrand() != null){
            holder.brandLayout.setVisibility(View.VISIBLE);
            holder.keywordLayout.setVisibility(View.GONE);

            holder.brandText.setText(Html.fromHtml(keyword));
            holder.brandLayout.setOnClickListener(new ReviewKeywordClickListener(this, position, item));
            // The logo address is IMAGE_HOST followed by the brand's circle image path.
            Glide.with(mContext).load(NetworkConst.IMAGE_HOST + item.getBrand().getBrandCircleImageUrl()).into(holder.brandLogo);
        }else{
            holder.keywordLayout.setVisibility(View.VISIBLE);
            holder.brandLayout.setVisibility(View.GONE);

            holder.keywordText.setText(Html.fromHtml(keyword));
            holder.keywordLayout.setOnClickListener(new ReviewKeywordTextClickListener(this, position, item));
        }
    }

    @Override
    public int getItemCount() {
        return keywordList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        // Sets the shared static slot as well as this instance's copy, so the listener works
        // before any attach callback runs.
        clickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mListener != null) clickListener = mListener;
        // Attach-state callbacks then keep the shared slot in step with the RecyclerView's window.
        recyclerView.addOnAttachStateChangeListener(mWindowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(mWindowListener);
        // The guard leaves the slot alone if another adapter has put its own listener there.
        if (clickListener == mListener) clickListener = null;
    }

    // Keeps only Hangul syllables, letters, digits and whitespace
    private String StringReplace(String value){
        return value.replaceAll("[^가-힣xfe0-9a-zA-Z\\s]", "");
    }
}
