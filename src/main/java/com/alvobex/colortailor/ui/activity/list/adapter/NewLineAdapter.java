/*
 * Flattens product lines and their products into one list of rows for a RecyclerView. Each row is
 * tagged HEADER or CHILD, and that tag doubles as the view type that picks the layout and holder.
 * The map constructor builds the rows as every line followed by its products, while the row
 * constructor and addList take rows already built. Each bind first resets its holder through
 * headerInitUI or childInitUI and then fills it, so views from an earlier row do not carry into a
 * recycled one. Tapping a product row reports its product code and its line's brand name to
 * clickListener.
 */
package com.alvobex.colortailor.ui.activity.list.adapter;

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

import com.bumptech.glide.Glide;

public class NewLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Each instance keeps its own listener. It must be set before a child row is tapped.
     */
    public OnLineItemClickListener clickListener;
    /**
     * Kept only by the map constructor. The row-list constructor leaves these two fields null, and
     * addList never updates them.
     */
    public List<ItemV4_NewLines> listDataHeader;
    public HashMap<ItemV4_NewLines, List<ItemV4_Product>> listDataChild;
    public List<NewLineItem> data;
    /**
     * These values serve both as NewLineItem.type and as the RecyclerView view type, so
     * onCreateViewHolder must handle each of them.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;

    public interface OnLineItemClickListener {
        void onItemClick(String id, String name);
    }

    /**
     * One row of the flat list. A header row fills only header; a product row fills child and
     * brandName; the other fields stay null.
     */
    public static class NewLineItem {
        public int type;
        public ItemV4_NewLines header;
        public ItemV4_Product child;
        public String  brandName;

        public NewLineItem(int type, ItemV4_NewLines header) {
            this.type = type;
            this.header = header;
        }

        /**
         * brandName is copied in from the product's line, so a tap on this row can report it
         * without looking up the header.
         */
        public NewLineItem(int type, ItemV4_Product child, String name) {
            this.type = type;
            this.child = child;
            this.brandName = name;
        }
    }

    /**
     * Uses the given list itself as the rows, so later addList calls also append to the caller's
     * list.
     */
    public NewLineAdapter(final Context context, List<NewLineItem> newLineItems) {
        mContext = context;
        this.data = newLineItems;
    }

    public NewLineAdapter(final Context context, List<ItemV4_NewLines> listDataHeader, HashMap<ItemV4_NewLines, List<ItemV4_Product>> listChildData) {
        mContext = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
        // The rows are laid out as NewLineActivity lays them out: each header, then its products.
        this.data = new ArrayList<>();
        // With line A holding products a1 and a2, and line B holding b1, the rows become A, a1,
        // a2, B, b1 at positions 0 to 4. Lookup uses the map key's equals and hashCode. A line
        // with no entry gives null, which makes the inner loop throw NullPointerException.
        for (ItemV4_NewLines header : listDataHeader) {
            data.add(new NewLineItem(HEADER, header));
            for (ItemV4_Product child : listChildData.get(header)) {
                data.add(new NewLineItem(CHILD, child, header.getBrandName()));
            }
        }
    }

    ////////////////ViewHolder Declaration/////////////////
    private static class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivBrandImg, ivSpring, ivSummer, ivAutumn, ivWinter, ivBadgeNew, ivBadgeHot, ivBadgeBest;
        public TextView tvColorName;

        public ChildViewHolder(View v) {
            super(v);
            ivBrandImg = v.findViewById(R.id.ivBrandImg);
            ivSpring = v.findViewById(R.id.ivSpring);
            ivSummer = v.findViewById(R.id.ivSummer);
            ivAutumn = v.findViewById(R.id.ivAutumn);
            ivWinter = v.findViewById(R.id.ivWinter);
            tvColorName = v.findViewById(R.id.tvColorName);
            ivBadgeNew = v.findViewById(R.id.ivBadgeNew);
            ivBadgeHot = v.findViewById(R.id.ivBadgeHot);
            ivBadgeBest =v.findViewById(R.id.ivBadgeBest);
        }

        @Override
        public void onClick(View view) {
            // Only opens and at once closes an agent event named by this holder's class path; it
            // reads no row and calls no listener.
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/adapter/NewLineAdapter$ChildViewHolder", "onClick");
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/NewLineAdapter$ChildViewHolder", "onClick");
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set on each bind to the row now shown, so it refers to the latest item bound to this
         * holder.
         */
        public NewLineItem refferalItem;

        public ImageView ivProduct, ivUpdown, ivColorPlus, ivColor1,ivColor2, ivColor3, ivColor4, ivColor5;
        public TextView tvBrandName, tvProductName, tvColorPrice;

        public HeaderViewHolder(View v) {
            super(v);
            ivProduct = v.findViewById(R.id.ivProduct);
            tvBrandName = v.findViewById(R.id.tvBrandName);
            tvProductName = v.findViewById(R.id.tvProductName);
            tvColorPrice = v.findViewById(R.id.tvColorPrice);
            ivColor1 = v.findViewById(R.id.ivColor1);
            ivColor2 = v.findViewById(R.id.ivColor2);
            ivColor3 = v.findViewById(R.id.ivColor3);
            ivColor4 = v.findViewById(R.id.ivColor4);
            ivColor5 = v.findViewById(R.id.ivColor5);
            ivColorPlus = v.findViewById(R.id.ivColorPlus);
            ivUpdown = v.findViewById(R.id.ivUpdown);
            // Hidden once at creation; no bind shows it again.
            ivUpdown.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // The same event pair as the product holder's, here under this holder's class path.
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/adapter/NewLineAdapter$HeaderViewHolder", "onClick");
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/NewLineAdapter$HeaderViewHolder", "onClick");
        }
    }

    public void setOnItemClickListener(final OnLineItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored row type, which onCreateViewHolder then receives as viewType.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addList(List<NewLineItem> itemList) {
        // New rows go after the current end. With 5 rows held and 3 added, they take positions 5
        // to 7, and notifyItemRangeInserted(5, 3) updates only those.
        int startIndex = data.size();
        data.addAll(itemList);
        notifyItemRangeInserted(startIndex, itemList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        NewLineItem modleItem = data.get(position);

        switch (modleItem.type) {
            case HEADER:
                final HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
                // The reset comes first so that swatches and the plus mark shown for a line with
                // more colors start hidden again.
                headerInitUI(headerHolder);
                headerHolder.refferalItem = modleItem;
                //Set Product Image
                Glide.with(mContext).load(modleItem.header.getProductImageUrl()).skipMemoryCache(false).into(headerHolder.ivProduct);

                //Set Brand Name
                headerHolder.tvBrandName.setText(modleItem.header.getBrandName());
                //Set Product Name
                headerHolder.tvProductName.setText(modleItem.header.getLineName());

                //Set Product Price
                headerHolder.tvColorPrice.setText(mContext.getString(R.string.product_color_count, modleItem.header.getColorCount()) + " | " + modleItem.header.getPrice());

                //Set Product Colors
                for(int i = 0; i < modleItem.header.getColors().size(); i++) {
                    // Only indexes 0 to 4 have a swatch; later colors match no case. Seven colors
                    // show swatches 1 to 5 plus the plus mark below, while three colors show
                    // swatches 1 to 3 and leave 4 and 5 hidden by headerInitUI. Each value gets a
                    // "#" prefix and must parse as a hex color, or Color.parseColor throws.
                    switch (i) {
                        case 0:
                            headerHolder.ivColor1.setBackgroundColor(Color.parseColor("#" + modleItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            headerHolder.ivColor2.setBackgroundColor(Color.parseColor("#" + modleItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            headerHolder.ivColor3.setBackgroundColor(Color.parseColor("#" + modleItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            headerHolder.ivColor4.setBackgroundColor(Color.parseColor("#" + modleItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor4.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            headerHolder.ivColor5.setBackgroundColor(Color.parseColor("#" + modleItem.header.getColors().get(i).toString()));
                            headerHolder.ivColor5.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                // The plus mark appears only past five colors; exactly five shows every swatch
                // with no mark.
                if (modleItem.header.getColors().size() > 5) headerHolder.ivColorPlus.setVisibility(View.VISIBLE);

                break;
            case CHILD:
                final ChildViewHolder childViewHolder = (ChildViewHolder) viewHolder;
                // Resets the season icons, the new badge and the color image before filling, for
                // the same recycled-holder reason as the header.
                childInitUI(childViewHolder);

                childViewHolder.tvColorName.setText(modleItem.child.getProductName());
                // Only the exact string "Y" shows the new badge; any other value leaves it hidden
                // from the reset.
                if (modleItem.child.getNewYn().equals("Y")) childViewHolder.ivBadgeNew.setVisibility(View.VISIBLE);
                //퍼스널컬러 만들기
                if (modleItem.child.getProductPersonalColors().size() > 0) setPersonalColor(childViewHolder, modleItem.child);
                //ColorImage
                if (modleItem.child.getColorImageUrl() != null)
                    Glide.with(mContext).load(modleItem.child.getColorImageUrl()).skipMemoryCache(false).into(childViewHolder.ivBrandImg);

                // Reports the product code with the brand name stored in the row.
                childViewHolder.itemView.setOnClickListener(v -> clickListener.onItemClick(modleItem.child.getProductCode(), modleItem.brandName));
                 break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;

        // Only HEADER and CHILD are handled; any other view type reaches the final return of null.
        switch (viewType) {
            case HEADER:
                // Both branches inflate with attachToRoot false, because RecyclerView attaches
                // rows itself.
                v = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.p_list_hl_03_1, viewGroup, false);
                vh = new HeaderViewHolder(v);
                return vh;
            case CHILD:
                v = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.p_list_hl_03_2, viewGroup, false);
                vh = new ChildViewHolder(v);
                return vh;
        }

        return null;
    }

    public void headerInitUI(HeaderViewHolder holder) {
        // Clearing through Glide cancels a load still pending for the previous row and empties the
        // view, so a late image cannot land on this one.
        Glide.with(mContext).clear(holder.ivProduct);
        holder.ivColor1.setVisibility(View.GONE);
        holder.ivColor2.setVisibility(View.GONE);
        holder.ivColor3.setVisibility(View.GONE);
        holder.ivColor4.setVisibility(View.GONE);
        holder.ivColor5.setVisibility(View.GONE);
        holder.ivColorPlus.setVisibility(View.GONE);
    }

    public void childInitUI(ChildViewHolder holder) {
        Glide.with(mContext).clear(holder.ivBrandImg);
        holder.ivSpring.setVisibility(View.GONE);
        holder.ivSummer.setVisibility(View.GONE);
        holder.ivAutumn.setVisibility(View.GONE);
        holder.ivWinter.setVisibility(View.GONE);
        holder.ivBadgeNew.setVisibility(View.GONE);
    }

    /**
     * Maps each season name to an index from 0 to 3 and shows the matching icon, so ["SUMMER",
     * "WINTER"] shows the summer and winter icons. Matching is exact and case-sensitive: any other
     * string keeps index -1 and shows nothing, and a repeated name shows the same icon again. A
     * null entry makes the string switch throw NullPointerException.
     */
    private void setPersonalColor(ChildViewHolder holder, ItemV4_Product product) {
        List<String> personalColorList = product.getProductPersonalColors();

        if (personalColorList != null) {
            for (String color:personalColorList) {
                int index = -1;
                switch (color) {
                    case "SPRING":
                        index= 0;
                        break;
                    case "SUMMER":
                        index = 1;
                        break;
                    case "AUTUMN":
                        index = 2;
                        break;
                    case "WINTER":
                        index = 3;
                        break;
                }
                switch (index) {
                    case 0:
                        holder.ivSpring.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.ivSummer.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.ivAutumn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.ivWinter.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
