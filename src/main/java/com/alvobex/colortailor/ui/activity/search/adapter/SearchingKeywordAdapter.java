package com.alvobex.colortailor.ui.activity.search.adapter;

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
import java.util.regex.PatternSyntaxException;

import unnamed.SearchKeywordBrandClickListener;
import com.bumptech.glide.Glide;
import unnamed.SearchingKeywordItemClickListener;

/**
 * Autocomplete list. Each row shows either a brand or a plain keyword, chosen per item at bind
 * time.
 */
public class SearchingKeywordAdapter extends RecyclerView.Adapter<SearchingKeywordAdapter.KeywordViewHolder> {

    public Context context;
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public KeywordClickListener clickListener;
    public ArrayList<KeywordItem> keywordList;
    public String inputKeyword;

    //region [constructor]
    public SearchingKeywordAdapter(Context p_context) {
        context = p_context;
    }

    //endregion

    //region [set data]
    /**
     * 브랜드 또는 키워드 항목의 데이터를 설정한다.
     *
     * @param position 항목 위치.
     * @param holder KeywordViewHolder.
     * @param item 키워드 항목.
     */
    private void setUpModeBrandKewordItemAttached(int position, KeywordViewHolder holder, KeywordItem item) {

        // A non-null brand selects the brand row, otherwise the keyword row is used. Both areas
        // are toggled on every bind because holders are reused across both kinds.
        if (item.getBrand() != null) {
            String keywordDesc = "";
            try {
                // Only the first occurrence is highlighted, and the match is literal and
                // case-sensitive. For example, "Lip Tint" with input "Tint" becomes "Lip <font
                // color='#FF336C'>Tint</font>". quoteReplacement keeps any $ or \ in the input
                // literal. inputKeyword must be non-null here.
                keywordDesc = TextUtils.htmlEncode(item.getBrand().getBrandName()).replaceFirst(Pattern.quote(TextUtils.htmlEncode(inputKeyword)), Matcher.quoteReplacement("<font color='#FF336C'>" + TextUtils.htmlEncode(inputKeyword) + "</font>"));
            } catch (PatternSyntaxException e) {
                keywordDesc = TextUtils.htmlEncode(item.getBrand().getBrandName());
            }
            KeywordViewHolder.getBrandArea(holder).setVisibility(View.VISIBLE); //브랜드 데이터
            KeywordViewHolder.getKeywordArea(holder).setVisibility(View.GONE); // 키워드 데이터

            KeywordViewHolder.getBrandNameText(holder).setText(Html.fromHtml(keywordDesc));
            // A new listener is created on each bind so it carries this bind's position and item.
            KeywordViewHolder.getBrandArea(holder).setOnClickListener(new SearchKeywordBrandClickListener(this, position, item));
            // The brand image is only loaded for brand rows. On keyword rows that view stays
            // hidden.
            Glide.with(context).load(item.getBrand().getBrandCircleImageUrl()).into(KeywordViewHolder.getBrandImage(holder));

        } else {
            String keywordDesc = "";
            try {
                // Same highlighting rule as for brand names, applied to the keyword text.
                keywordDesc = TextUtils.htmlEncode(item.getKeyword()).replaceFirst(Pattern.quote(TextUtils.htmlEncode(inputKeyword)), Matcher.quoteReplacement("<font color='#FF336C'>" + TextUtils.htmlEncode(inputKeyword) + "</font>"));
            } catch (PatternSyntaxException e) {
                keywordDesc = TextUtils.htmlEncode(item.getKeyword());
            }

            KeywordViewHolder.getKeywordArea(holder).setVisibility(View.VISIBLE); // 키워드 데이터
            KeywordViewHolder.getBrandArea(holder).setVisibility(View.GONE); //브랜드이미지 데이터

            KeywordViewHolder.getKeywordText(holder).setText(Html.fromHtml(keywordDesc));
            KeywordViewHolder.getKeywordArea(holder).setOnClickListener(new SearchingKeywordItemClickListener(this, position, item));
        }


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
        // Returns 0 while the list is null or empty.
        return (keywordList != null && keywordList.size() > 0) ? keywordList.size() : 0;
    }

    /**
     * 자동완성 검색어 응답 목록이 변경되었다면 adapter를 갱신한다.
     *
     * @param p_list 키워드 리스트.
     * @param p_keyword 사용자가 입력한 키워드.
     */
    public void setKeywordList(ArrayList<KeywordItem> p_list, String p_keyword) {
        // The list is kept by reference. The keyword is stored together with it, so highlighting
        // always uses the query that produced this list.
        keywordList = p_list;
        inputKeyword = p_keyword;
        notifyDataSetChanged();
    }

    /**
     * 자동완성 키워드 클릭 이벤트 처리를 위해 listener를 등록함.
     *
     * @param p_listener KeywordClickListener.
     */
    public void setOnItemClickListener(KeywordClickListener p_listener) {
        clickListener = p_listener;
    }
    //endregion

    //region
    /**
     * STEP3. 실제 데이터를 ViewHolder에 설정한다.
     *
     * @param viewHolder viewHolder.
     * @param i position.
     */
    @Override
    public void onBindViewHolder(@NonNull KeywordViewHolder viewHolder, int position) {
        setUpModeBrandKewordItemAttached(position, viewHolder, keywordList.get(position));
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
    public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent but not attached, so the item's layout attributes are resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searching_autocomplte, parent, false);

        return new KeywordViewHolder(view);

    }
    //endregion

    //region [view holder]
    /**
     * 검색 자동완성 view holder.
     **/
    public static class KeywordViewHolder extends RecyclerView.ViewHolder {

        public View brandArea; //브랜드 데이터
        public ImageView brandImage; // 브랜드 이미지.
        public TextView brandNameText; // 브랜드 명.

        public View keywordArea; // 키워드 데이터
        public TextView keywordText; // 키워드

        /**
         * KeywordViewHolder 생성자.
         *
         * @param p_view View.
         */
        public KeywordViewHolder(View p_view) {
            super(p_view);

            brandArea = p_view.findViewById(R.id.clBrandArea);
            brandImage = p_view.findViewById(R.id.ivBrandImg);
            brandNameText = p_view.findViewById(R.id.tvBrandName);
            keywordArea = p_view.findViewById(R.id.llKeywordArea);
            keywordText = p_view.findViewById(R.id.tvKeyword);
        }

        //region [get]
        /**
         * 브랜드 아이템 View 반환함.
         *
         * @param p_holder KeywordViewHolder.
         * @return brandArea 브랜드 아이템 View.
         *
         */
        public static View getBrandArea(KeywordViewHolder p_holder) {
            return p_holder.brandArea;
        }

        /**
         * 키워드 아이템 View 반환함.
         *
         * @param p_holder KeywordViewHolder.
         * @return KeywordArea 키워드 아이템 View.
         *
         */
        public static View getKeywordArea(KeywordViewHolder p_holder) {
            return p_holder.keywordArea;
        }

        /**
         * 브랜드명 TextView 반환함.
         *
         * @param p_holder KeywordViewHolder.
         * @return brandNameText 브랜드명 TextView.
         *
         */
        public static TextView getBrandNameText(KeywordViewHolder p_holder) {
            return p_holder.brandNameText;
        }

        /**
         * 브랜드 이미지 ImageView 반환함.
         *
         * @param p_holder KeywordViewHolder.
         * @return brandImage 브랜드 이미지 ImageView.
         *
         */
        public static ImageView getBrandImage(KeywordViewHolder p_holder) {
            return p_holder.brandImage;
        }

        /**
         * 키워드 TextView 반환함.
         *
         * @param p_holder KeywordViewHolder.
         * @return keywordText 키워드 TextView.
         *
         */
        public static TextView getKeywordText(KeywordViewHolder p_holder) {
            return p_holder.keywordText;
        }
        //endregion [get]

    }
    //endregion

    public interface KeywordClickListener {
        /**
         * isBrandItem tells a brand row apart from a keyword row.
         */
        public void onItemClick(int position, KeywordItem item, View v, boolean isBrandItem);
    }
}
