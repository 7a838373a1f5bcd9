/*
 * Fills an autocomplete list for typed search text, where each row is either a brand suggestion
 * with a logo or a plain keyword, with the first literal match of the typed text coloured.
 * setKeywordList stores the suggestions together with the text they were matched against and
 * refreshes every row. onBindViewHolder hands each item to setUpModeBrandKewordItemAttached. That
 * method picks the row mode by whether the item carries a brand, shows one of the two layouts and
 * hides the other, and attaches a click handler built from the adapter, the position and the item.
 */
package com.alvobex.colortailor.ui.activity.talk.write.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.KeywordItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.Glide;
import unnamed.SearchKeywordClickListener;
import unnamed.TalkKeywordClickListener;

public class TalkSearchKeywordAdapter extends RecyclerView.Adapter<TalkSearchKeywordAdapter.KeywordViewHolder> {
    public Context context;
    public ArrayList<KeywordItem> keywordList;
    public KeywordClickListener clickListener;
    /**
     * This is the text the current suggestions were matched against and the string highlighted in
     * each row, so it is replaced together with the list.
     */
    public String inputKeyword;

    public TalkSearchKeywordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Brand rows and keyword rows share one view holder, so each bind sets the visibility of both
     * layouts; otherwise a recycled holder could keep showing the previous item's layout.
     */
    private void setUpModeBrandKewordItemAttached(int position, KeywordViewHolder holder, KeywordItem keywordItem) {
        if (keywordItem.getBrand() != null) {
            // Example: name "Rose & Co" and typed "Co" give the encoded "Rose &amp; Co", whose
            // first "Co" becomes "<font color='#FF336C'>Co</font>", so the row reads Rose & Co
            // with Co coloured. Matching is case-sensitive and only the first hit is marked; an
            // empty typed text matches at index 0 and adds an empty font element, so nothing is
            // coloured.
            String targetString = keywordItem.getBrand().getBrandName();
            // highlight the typed keyword literally
            String replacedContent = TextUtils.htmlEncode(targetString).replaceFirst(Pattern.quote(TextUtils.htmlEncode(inputKeyword)),
                    Matcher.quoteReplacement("<font color='#FF336C'>" + TextUtils.htmlEncode(inputKeyword) + "</font>"));

            KeywordViewHolder.getKeywordBrandLayout(holder).setVisibility(View.VISIBLE);
            KeywordViewHolder.getKeywordLayout(holder).setVisibility(View.GONE);
            // The name and the typed text are escaped first, so only the highlight is read as HTML.
            KeywordViewHolder.getKeywordBrandText(holder).setText(Html.fromHtml(replacedContent));
            KeywordViewHolder.getKeywordBrandLayout(holder)
                    .setOnClickListener(new TalkKeywordClickListener(this, position, keywordItem));
            // The brand's circle logo URL is loaded as given, with no host prefix.
            Glide.with(context).load(keywordItem.getBrand().getBrandCircleImageUrl()).into(KeywordViewHolder.getKeywordBrandLogo(holder));
        } else {
            // A null brand marks a plain keyword row, and the same escape-and-highlight steps are
            // applied to the keyword text.
            String targetString = keywordItem.getKeyword();
            String replacedContent = TextUtils.htmlEncode(targetString).replaceFirst(Pattern.quote(TextUtils.htmlEncode(inputKeyword)),
                    Matcher.quoteReplacement("<font color='#FF336C'>" + TextUtils.htmlEncode(inputKeyword) + "</font>"));

            KeywordViewHolder.getKeywordLayout(holder).setVisibility(View.VISIBLE);
            KeywordViewHolder.getKeywordBrandLayout(holder).setVisibility(View.GONE);
            KeywordViewHolder.getKeywordText(holder).setText(Html.fromHtml(replacedContent));
            // Keyword rows get a different click handler class than brand rows, though each is
            // given this adapter, the position and the item.
            KeywordViewHolder.getKeywordLayout(holder)
                    .setOnClickListener(new SearchKeywordClickListener(this, position, keywordItem));
        }
    }

    @Override
    public int getItemCount() {
        if (keywordList == null) {
            return 0;
        }
        return keywordList.size();
    }

    /**
     * Replaces both the list and the highlight text and then rebinds every row, so the highlighted
     * text always belongs to the list being shown.
     */
    public void setKeywordList(ArrayList<KeywordItem> keywordList, String inputKeyword) {
        this.keywordList = keywordList;
        this.inputKeyword = inputKeyword;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(KeywordClickListener listener) {
        // Each instance keeps its own listener, and a later set on the same instance replaces it.
        clickListener = listener;
    }

    /**
     * Receives the row position, its item and the view that was clicked.
     */
    public interface KeywordClickListener {
        void onItemClick(int position, KeywordItem keywordItem, View v);
    }

    @NonNull
    @Override
    public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_relation_search_autocomplte, parent, false);
        return new TalkSearchKeywordAdapter.KeywordViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull KeywordViewHolder holder, int position) {
        // The item at this position decides the row mode on every bind, because holders are reused
        // across positions.
        KeywordItem keywordItem = keywordList.get(position);
        setUpModeBrandKewordItemAttached(position, holder, keywordItem);
    }

    /**
     * Static, so holders keep no reference to the adapter; the static getters just return the
     * fields found in the constructor.
     */
    public static class KeywordViewHolder extends RecyclerView.ViewHolder {

        public View keywordLayout;
        public View keywordBrandLayout;
        public TextView keywordText;
        public ImageView keywordBrandLogo;
        public TextView keywordBrandText;

        public KeywordViewHolder(View view) {
            super(view);

            keywordLayout = view.findViewById(R.id.review_keyword_layout);
            keywordBrandLayout = view.findViewById(R.id.review_keyword_brand_layout);
            keywordText = view.findViewById(R.id.review_keyword_text);
            keywordBrandLogo = view.findViewById(R.id.keyword_brand_logo_image);
            keywordBrandText = view.findViewById(R.id.keyword_brand_text);
        }

        public static View getKeywordBrandLayout(KeywordViewHolder holder) {
            return holder.keywordBrandLayout;
        }

        public static View getKeywordLayout(KeywordViewHolder holder) {
            return holder.keywordLayout;
        }

        public static TextView getKeywordBrandText(KeywordViewHolder holder) {
            return holder.keywordBrandText;
        }

        public static ImageView getKeywordBrandLogo(KeywordViewHolder holder) {
            return holder.keywordBrandLogo;
        }

        public static TextView getKeywordText(KeywordViewHolder holder) {
            return holder.keywordText;
        }
    }
}
