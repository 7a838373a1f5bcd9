/*
 * Shows new product lines as an expandable list. One flat list of ListItem rows mixes HEADER rows
 * and CHILD rows: a header is a product line with image, brand, name, color count, price and up to
 * five color swatches, and a child is a product with an image and season icons. getItemViewType
 * reads each row's type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder to that type, so a row's type must stay HEADER or CHILD for as long as it is in
 * the list. Every bind first resets the holder through headerInitUI or childInitUI, so recycled
 * views carry nothing from their previous row. Clicks go to HeaderToggleClickListener and
 * ChildItemClickListener, which receive this adapter and the bound item.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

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
import com.alvobex.colortailor.module.network.gson.ItemV4_NewLines;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ChildItemClickListener;
import unnamed.HeaderToggleClickListener;
import com.bumptech.glide.Glide;

public class MainNewLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ListItem> data;
    /**
     * These values are stored in ListItem.type and returned as view types, and both
     * onCreateViewHolder and onBindViewHolder switch on them.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public OnItemClickListener clickListener;

    public HashMap<ItemV4_NewLines, List<ItemV4_Product>> listDataChild;       // 자식 데이터
    public List<ItemV4_NewLines> listDataHeader;         // 부모 데이터

    public Context mContext;           // 컨텍스트 전역 변수화 시도!!!


    public interface OnItemClickListener {
        void onItemClick(String s);
    }

    public MainNewLineAdapter(Context context, List<ListItem> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getItemViewType(int position) {
        // The stored type doubles as the view type, so onCreateViewHolder gets HEADER or CHILD
        // back for this position.
        return data.get(position).type;
    }


    /**
     * Every header holder is added the first time it is bound. A recycled holder that is bound again
     * is not added again.
     */
    public List<HeaderViewHolder> headerViewList = new ArrayList<>();


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // 공통 데이터 세팅
        ListItem viewItem = data.get(position);

        // The holder was created for the type at this same position, which is what makes the casts
        // below hold; a mismatch would throw ClassCastException.
        switch (viewItem.type) {
            case HEADER:

                // From here every view is rebuilt from viewItem. The click listener set further
                // down is a new one on each bind and carries this item and holder, so a recycled
                // holder acts on the row it now shows.
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

                //region [ 페이지 초기화 ]
                headerInitUI(headerHolder);
                //endregion


                headerHolder.refferalItem = viewItem;               // 현재 헤더의 객체를 기억

                //region [ 노출 데이터 1차 세팅 ]
                Glide.with(mContext).load(viewItem.header.getProductImageUrl()).skipMemoryCache(false).into(headerHolder.ivProduct);

                headerHolder.tvBrandName.setText(viewItem.header.getBrandName());
                headerHolder.tvProductName.setText(viewItem.header.getLineName());
                // Joins the formatted color-count string with the price. For example, with 12
                // colors it shows the R.string.product_color_count text for 12, then " | ", then
                // the price exactly as given.
                headerHolder.tvColorPrice.setText(mContext.getString(R.string.product_color_count, viewItem.header.getColorCount()) + " | " + viewItem.header.getPrice());

                // Fills swatches left to right, from index 0 in ivColor1 up to index 4 in
                // ivColor5; indexes 5 and above match no case and are skipped. Each value is a hex
                // code without the leading '#', and Color.parseColor throws
                // IllegalArgumentException on a value it cannot parse. With 7 colors, five
                // swatches show and the two extra are left to the plus mark below.
                for (int i = 0; i < viewItem.header.getColors().size(); i++) {

                    switch (i) {
                        case 4:
                            headerHolder.ivColor5.setBackgroundColor(Color.parseColor("#" + viewItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor5.setVisibility(View.VISIBLE);
                            continue;

                        case 3:
                            headerHolder.ivColor4.setBackgroundColor(Color.parseColor("#" + viewItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor4.setVisibility(View.VISIBLE);
                            continue;

                        case 2:
                            headerHolder.ivColor3.setBackgroundColor(Color.parseColor("#" + viewItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor3.setVisibility(View.VISIBLE);
                            continue;

                        case 1:
                            headerHolder.ivColor2.setBackgroundColor(Color.parseColor("#" + viewItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor2.setVisibility(View.VISIBLE);
                            continue;

                        case 0:
                            headerHolder.ivColor1.setBackgroundColor(Color.parseColor("#" + viewItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor1.setVisibility(View.VISIBLE);
                            continue;
                    }
                }
                // More than five colors turns on the plus mark; with exactly five it stays hidden,
                // as headerInitUI left it.
                if (viewItem.header.getColors().size() > 5) headerHolder.ivColorPlus.setVisibility(View.VISIBLE);


                // A header with no stored hidden-children list gets the up arrow, and any list,
                // even an empty one, gets the down arrow. The arrow is set on every bind, which is
                // why headerInitUI does not need to reset it.
                if (viewItem.invisibleChildren == null) {
                    headerHolder.ivUpdown.setImageResource(R.drawable.ic_up);
                } else {
                    headerHolder.ivUpdown.setImageResource(R.drawable.ic_down);
                }
                //endregion


                headerHolder.itemView.setOnClickListener(new HeaderToggleClickListener(this, viewItem, headerHolder));

                // 이제까지 연결된 헤더들 리스트
                if (!headerViewList.contains(headerHolder)) headerViewList.add(headerHolder);

                break;

            case CHILD:

                ChildViewHolder childHolder = (ChildViewHolder) holder;

                //region [ 페이지 초기화 ]
                childInitUI(childHolder);
                //endregion

                childHolder.tvColorName.setText(viewItem.child.getProductName());
                // A new listener on each bind ties the recycled row to the product it now shows,
                // in the same way as for headers.
                childHolder.itemView.setOnClickListener(new ChildItemClickListener(this, viewItem));

                //region
                childHolder.ivBadgeNew.setVisibility(View.VISIBLE);
                // Season icons are only ever turned on here. childInitUI has already hidden all
                // four, so a product with a null or empty list shows none, while the new badge
                // above is shown on every child.
                if (viewItem.child.getProductPersonalColors() != null && viewItem.child.getProductPersonalColors().size() > 0) setPersonalColor(childHolder, viewItem.child);
                // Without an image URL no load starts, and the image cleared in childInitUI stays
                // empty instead of showing the previous product's image.
                if (viewItem.child.getColorImageUrl() != null)
                    Glide.with(mContext).load(viewItem.child.getColorImageUrl()).skipMemoryCache(false).into(childHolder.ivBrandImg);
                //endregion

                break;
        }
    }

    //region [ 자식 01 - ViewHolder ]
    private static class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivBrandImg, ivSpring, ivSummer, ivAutumn, ivWinter, ivBadgeNew, ivBadgeHot, ivBadgeBest;
        public TextView tvColorName;

        /**
         * Each view is looked up once per holder, so every later bind reuses the stored
         * references.
         */
        public ChildViewHolder(View initView) {
            super(initView);
            this.ivBrandImg = initView.findViewById(R.id.ivBrandImg);
            this.ivSpring = initView.findViewById(R.id.ivSpring);
            this.ivSummer = initView.findViewById(R.id.ivSummer);
            this.ivAutumn = initView.findViewById(R.id.ivAutumn);
            this.ivWinter = initView.findViewById(R.id.ivWinter);
            this.tvColorName = initView.findViewById(R.id.tvColorName);
            this.ivBadgeNew = initView.findViewById(R.id.ivBadgeNew);
            this.ivBadgeHot = initView.findViewById(R.id.ivBadgeHot);
            this.ivBadgeBest = initView.findViewById(R.id.ivBadgeBest);
        }

        /**
         * Records a start and then an end event with IMQAMpmAgent, keyed by this holder's class
         * path and "onClick", and does nothing else.
         */
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainNewLineAdapter$ChildViewHolder", "onClick");
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainNewLineAdapter$ChildViewHolder", "onClick");
        }
    }

    /**
     * Maps each season name to an index, and then each index to its icon. Matching is exact and
     * case-sensitive, so "Spring" or any other text keeps -1 and falls to default, showing
     * nothing. A duplicate just sets the same icon visible again. For example, ["SUMMER",
     * "WINTER"] shows ivSummer and ivWinter and leaves the other two hidden, as childInitUI left
     * them.
     */
    private void setPersonalColor(ChildViewHolder holder, ItemV4_Product item) {

        List<String> colors = item.getProductPersonalColors();
        if (colors != null) {

            for (String s : colors) {

                int idx = -1;
                switch (s) {
                    case "SPRING":
                        idx = 0;
                        break;

                    case "SUMMER":
                        idx = 1;
                        break;

                    case "AUTUMN":
                        idx = 2;
                        break;

                    case "WINTER":
                        idx = 3;
                        break;
                }


                switch (idx) {
                    case 3:
                        holder.ivWinter.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        holder.ivAutumn.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        holder.ivSummer.setVisibility(View.VISIBLE);
                        break;

                    case 0:
                        holder.ivSpring.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }

        }
    }

    /**
     * Resets a child holder before binding by clearing any Glide load on the image and hiding all
     * four season icons. The badges are not touched here.
     */
    public void childInitUI(ChildViewHolder holder) {
        Glide.with(mContext).clear(holder.ivBrandImg);
        holder.ivSpring.setVisibility(View.GONE);
        holder.ivSummer.setVisibility(View.GONE);
        holder.ivAutumn.setVisibility(View.GONE);
        holder.ivWinter.setVisibility(View.GONE);
    }
    //endregion


    //region [ 부모 - ViewHolder ]
    public static class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // 이 헤더에 해당하는 리스트 아이템
        public ListItem refferalItem;

        public ImageView ivProduct, ivColor1, ivColor2, ivColor3, ivColor4, ivColor5, ivColorPlus, ivUpdown;
        public TextView tvProductName, tvBrandName, tvColorPrice;

        public HeaderViewHolder(View initView) {
            super(initView);
            this.ivProduct = initView.findViewById(R.id.ivProduct);
            this.tvProductName = initView.findViewById(R.id.tvProductName);
            this.tvBrandName = initView.findViewById(R.id.tvBrandName);
            this.tvColorPrice = initView.findViewById(R.id.tvColorPrice);
            this.ivColor1 = initView.findViewById(R.id.ivColor1);
            this.ivColor2 = initView.findViewById(R.id.ivColor2);
            this.ivColor3 = initView.findViewById(R.id.ivColor3);
            this.ivColor4 = initView.findViewById(R.id.ivColor4);
            this.ivColor5 = initView.findViewById(R.id.ivColor5);
            this.ivColorPlus = initView.findViewById(R.id.ivColorPlus);
            this.ivUpdown = initView.findViewById(R.id.ivUpdown);
        }

        /**
         * Records the same start and end events as the child holder's onClick, keyed by this class
         * path.
         */
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainNewLineAdapter$HeaderViewHolder", "onClick");
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainNewLineAdapter$HeaderViewHolder", "onClick");
        }
    }

    /**
     * Resets a header holder before binding by clearing the product image and hiding all five
     * swatches and the plus mark. A holder reused after a header with five colors then shows only
     * the swatches the next header fills.
     */
    public void headerInitUI(HeaderViewHolder holder) {

        Glide.with(mContext).clear(holder.ivProduct);
        holder.ivColor1.setVisibility(View.GONE);
        holder.ivColor2.setVisibility(View.GONE);
        holder.ivColor3.setVisibility(View.GONE);
        holder.ivColor4.setVisibility(View.GONE);
        holder.ivColor5.setVisibility(View.GONE);
        holder.ivColorPlus.setVisibility(View.GONE);

    }
    //endregion


    //region [ Item RecyclerView Standard Methods ]
    @Override
    public int getItemCount() {
        // There is one RecyclerView position for each entry in data, with headers and children
        // counted together.
        return data.size();
    }

    // onCreateViewHolder: 아이템 레이아웃 바인딩, return ViewHolder는 클래스에서 아래처럼 확장
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View initView;

        // Picks the layout by view type. Inflating with attachToRoot set to false leaves the
        // attaching to RecyclerView.
        switch (viewType) {
            case CHILD:
                initView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.p_list_hl_03_2, parent, false);

                return new ChildViewHolder(initView);

            case HEADER:
                initView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.p_list_hl_03_1, parent, false);

                return new HeaderViewHolder(initView);
        }
        return null;
    }
    //endregion


    //region [ ListItem Class ]

    // 헤더와 자식 항목을 하나의 리스트에 함께 담기 위한 아이템
    public static class ListItem {

        /**
         * Holds HEADER or CHILD, which decides whether header or child is filled and which holder
         * shows the row.
         */
        public int type;

        public ItemV4_NewLines header;

        public ItemV4_Product child;


        // 접힌 상태에서 숨겨진 자식 항목들
        public List<ListItem> invisibleChildren;

        /**
         * Leaves type at 0, which equals HEADER, with both header and child null.
         */
        public ListItem() {
        }

        /**
         * The overload is chosen by the argument's type, and the type argument is not checked
         * against it.
         */
        public ListItem(int type, ItemV4_NewLines header) {
            this.type = type;
            this.header = header;
        }

        public ListItem(int type, ItemV4_Product child) {
            this.type = type;
            this.child = child;
        }
    }
    //endregion
}
