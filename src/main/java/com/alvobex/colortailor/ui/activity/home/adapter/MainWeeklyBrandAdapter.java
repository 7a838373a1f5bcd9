/*
 * Shows a flat RecyclerView list of brand line headers and product children, where each row is one
 * DataItem and its type picks the layout. getItemViewType reads the item's type,
 * onCreateViewHolder inflates the header or child layout for it, and onBindViewHolder resets the
 * recycled holder and fills it from the item's header or child object. A header row shows a
 * product image, names, count and price, up to five colour swatches and an arrow. The arrow
 * depends on whether the item holds invisibleChildren. A child row shows a colour image, at most
 * one badge and season icons. Row clicks go to HeaderItemClickListener or ChildItemClickListener
 * objects, which are built on each bind with this adapter and the current item.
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
import com.alvobex.colortailor.module.network.gson.ItemV4_BrandLines;
import com.alvobex.colortailor.module.network.gson.ItemV4_BrandProducts;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.HeaderItemClickListener;
import unnamed.ChildItemClickListener;
import com.bumptech.glide.Glide;

public class MainWeeklyBrandAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Context
   */
  public Context mContext;
  public static final int HEADER = 0;
  public static final int CHILD = 1;
  /**
   * Each instance keeps its own listener, and a later set on the same instance replaces it.
   */
  public OnItemClickListener clickListener;

  public interface OnItemClickListener {
    void onItemClick(int position, String brandName, String brandCd, View v);
  }

  public String brandName = "";


  /**
   * Gets a holder appended on its first header bind. A recycled holder that is bound again is not
   * appended again, so the list holds no duplicates.
   */
  public List<HeaderViewHolder> headerViewList = new ArrayList<>();
  public void setOnItemClickListener(OnItemClickListener listener){
    clickListener = listener;
  }


  /**
   * Set only by the first constructor; no method in this class reads these two fields.
   */
  public List<ItemV4_BrandLines> listDataHeader;
  public HashMap<ItemV4_BrandLines, List<ItemV4_BrandProducts>> listDataChild;

  /**
   * The rows, kept as the same list object the caller passed; getItemCount, getItemViewType and
   * onBindViewHolder all index into it.
   */
  public List<DataItem> data;

  /**
   * Leaves data unset and brandName as the empty string.
   */
  public MainWeeklyBrandAdapter(Context mainFrameActivity, List<ItemV4_BrandLines> listDataHeader, HashMap<ItemV4_BrandLines, List<ItemV4_BrandProducts>> listChildData) {
    this.mContext = mainFrameActivity;
    this.listDataHeader = listDataHeader;
    this.listDataChild = listChildData;
  }
  /**
   * The list must be non-empty and its first item must carry a header, because brandName is read
   * from data.get(0).header; an empty list throws IndexOutOfBoundsException here.
   */
  public MainWeeklyBrandAdapter(Context mainFrameActivity, List<DataItem> data) {
    this.mContext = mainFrameActivity;
    this.data = data;
    brandName = data.get(0).header.getBrandName();
  }

  /**
   * type says which of header or child is filled; each two-argument constructor sets only the one
   * that matches.
   */
  public static class DataItem {
    public int type;
    public ItemV4_BrandLines header;
    public ItemV4_BrandProducts child;
    /**
     * Null makes the header arrow ic_up, and any non-null list, even an empty one, makes it
     * ic_down; nothing in this class fills it.
     */
    public List<DataItem> invisibleChildren;

    public DataItem() {
    }

    public DataItem(int type, ItemV4_BrandLines header) {
      this.type = type;
      this.header = header;
    }
    public DataItem(int type, ItemV4_BrandProducts child) {
      this.type = type;
      this.child = child;
    }
  }
  public static class HeaderViewHolder
      extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Reassigned on every header bind, so it always names the item the holder shows now.
     */
    public DataItem refferalItem;
    public ImageView ivProduct;
    public TextView tvBrandName;
    public TextView tvProductName;
    public TextView tvColorPrice;
    public ImageView ivColor1;
    public ImageView ivColor2;
    public ImageView ivColor3;
    public ImageView ivColor4;
    public ImageView ivColor5;
    public ImageView ivColorPlus;
    public ImageView ivUpdown;

    public HeaderViewHolder(View view) {
      super(view);
      ivProduct = view.findViewById(R.id.ivProduct);
      tvBrandName = view.findViewById(R.id.tvBrandName);
      tvProductName = view.findViewById(R.id.tvProductName);
      tvColorPrice = view.findViewById(R.id.tvColorPrice);
      ivColor1 = view.findViewById(R.id.ivColor1);
      ivColor2 = view.findViewById(R.id.ivColor2);
      ivColor3 = view.findViewById(R.id.ivColor3);
      ivColor4 = view.findViewById(R.id.ivColor4);
      ivColor5 = view.findViewById(R.id.ivColor5);
      ivColorPlus = view.findViewById(R.id.ivColorPlus);
      ivUpdown = view.findViewById(R.id.ivUpdown);
    }

    /**
     * Records the start and the end of one agent event under this holder's class path, with no
     * work between them.
     */
    @Override
    public void onClick(View v) {
      IMQAMpmAgent.getInstance()
          .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainWeeklyBrandAdapter$HeaderViewHolder",
              "onClick");
      IMQAMpmAgent.getInstance()
          .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainWeeklyBrandAdapter$HeaderViewHolder",
              "onClick");
    }
  }
  private static class ChildViewHolder
      extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The same view as itemView; the child click handler is set on it.
     */
    public View rootView;

    public ImageView ivBrandImg;
    public ImageView ivBadgeNew;
    public ImageView ivBadgeHot;
    public ImageView ivBadgeBest;
    public ImageView ivSpring;
    public ImageView ivSummer;
    public ImageView ivAutumn;
    public ImageView ivWinter;

    public TextView tvColorName;
    public ChildViewHolder(View view) {
      super(view);
      rootView = view;
      ivBrandImg = view.findViewById(R.id.ivBrandImg);
      ivSpring = view.findViewById(R.id.ivSpring);
      ivSummer = view.findViewById(R.id.ivSummer);
      ivAutumn = view.findViewById(R.id.ivAutumn);
      ivWinter = view.findViewById(R.id.ivWinter);
      tvColorName = view.findViewById(R.id.tvColorName);
      ivBadgeNew = view.findViewById(R.id.ivBadgeNew);
      ivBadgeHot = view.findViewById(R.id.ivBadgeHot);
      ivBadgeBest = view.findViewById(R.id.ivBadgeBest);
    }

    public static View getRootView(ChildViewHolder holder) {
      return holder.rootView;
    }

    @Override
    public void onClick(View v) {
      IMQAMpmAgent.getInstance()
          .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainWeeklyBrandAdapter$ChildViewHolder",
              "onClick");
      IMQAMpmAgent.getInstance()
          .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainWeeklyBrandAdapter$ChildViewHolder",
              "onClick");
    }
  }


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final DataItem item = data.get(position);
    switch (item.type) {
      case HEADER:
        final HeaderViewHolder header = (HeaderViewHolder)holder;
        // Holders are recycled, so views a previous bind made visible must be hidden first, and a
        // pending image load must be cancelled.
        headerInitUI(header);
        header.refferalItem = item;
        Glide.with(mContext)
                   .load(item.header.getProductImageUrl())
                   .skipMemoryCache(false)
                   .into(header.ivProduct);

        header.tvBrandName.setText(item.header.getBrandName());
        header.tvProductName.setText(item.header.getLineName());
        // Combines the formatted colour-count resource string, " | " and the price, for example
        // "<count text> | 12000".
        header.tvColorPrice.setText(mContext.getString(R.string.product_color_count, item.header.getColorCount())
            + " | " + item.header.getPrice());
        // Only indices 0 to 4 fill a swatch, and later colours are skipped. Color.parseColor
        // throws IllegalArgumentException if "#" plus the value is not a colour it can parse.
        for (int i = 0; i < item.header.getColors().size(); i++) {
          switch(i) {
            case 0:
              header.ivColor1.setBackgroundColor(Color.parseColor("#"+item.header.getColors().get(i)
                  .toString()));
              header.ivColor1.setVisibility(View.VISIBLE);
              break;
            case 1:
              header.ivColor2.setBackgroundColor(Color.parseColor("#"+item.header.getColors().get(i)
                  .toString()));
              header.ivColor2.setVisibility(View.VISIBLE);
              break;
            case 2:
              header.ivColor3.setBackgroundColor(Color.parseColor("#"+item.header.getColors().get(i)
                  .toString()));
              header.ivColor3.setVisibility(View.VISIBLE);
              break;
            case 3:
              header.ivColor4.setBackgroundColor(Color.parseColor("#"+item.header.getColors().get(i)
                  .toString()));
              header.ivColor4.setVisibility(View.VISIBLE);
              break;
            case 4:
              header.ivColor5.setBackgroundColor(Color.parseColor("#"+item.header.getColors().get(i)
                  .toString()));
              header.ivColor5.setVisibility(View.VISIBLE);
              break;
          }
        }
        // With 7 colours, swatches 1 to 5 are filled by the loop and the plus icon appears; with
        // exactly 5, no plus is shown.
        if(item.header.getColors().size() > 5 ) {
          header.ivColorPlus.setVisibility(View.VISIBLE);
        }
        // ivUpdown is not reset in headerInitUI, but this branch sets it on every bind.
        if (item.invisibleChildren == null) {
          header.ivUpdown.setImageResource(R.drawable.ic_up);
        } else {
          header.ivUpdown.setImageResource(R.drawable.ic_down);
        }
        // A new listener is made on each bind, so it always carries this bind's item and holder.
        header.itemView.setOnClickListener(new HeaderItemClickListener(this, item, header));
        // contains uses holder identity, because ViewHolder does not override equals.
        if (!headerViewList.contains(header)) {
          headerViewList.add(header);
        }
        break;
      case CHILD:
        final ChildViewHolder child = (ChildViewHolder)holder;
        // Hides all badges and season icons and clears the image, so a recycled row keeps nothing
        // from its previous item.
        childInitUI(child);
        child.tvColorName.setText(item.child.getProductName());

        // only one badge is shown: best, then hot, then new
        boolean isExit = false;

        // For best "N", hot "Y" and new "Y", only the hot badge shows; the null checks keep equals
        // from being called on a missing flag.
        if(item.child.getBestYn() != null && item.child.getBestYn().equals("Y")) {
          child.ivBadgeBest.setVisibility(View.VISIBLE);
          isExit = true;
        }
        if(item.child.getHotYn() != null && !isExit && item.child.getHotYn().equals("Y")) {
          child.ivBadgeHot.setVisibility(View.VISIBLE);
          isExit = true;
        }
        if(item.child.getNewYn() != null && !isExit && item.child.getNewYn().equals("Y")) {
          child.ivBadgeNew.setVisibility(View.VISIBLE);
        }
        // Icons for seasons not in the list stay hidden from childInitUI.
        if(item.child.getProductPersonalColors() != null && item.child.getProductPersonalColors().size() > 0)
          setPersonalColor(child, item.child);

        // With no URL the image view stays as childInitUI cleared it.
        if(item.child.getColorImageUrl() != null) {
          Glide.with(mContext)
                     .load(item.child.getColorImageUrl())
                     .skipMemoryCache(false)
                     .into(child.ivBrandImg);
        }
        // The listener gets the adapter position from this bind, so a later shift in data leaves
        // it stale until the row is bound again.
        ChildViewHolder.getRootView(child).setOnClickListener(new ChildItemClickListener(this, position, item));

        break;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view;
    // The layout choice must match getItemViewType, since onBindViewHolder casts the holder by the
    // item's type.
    switch (viewType) {
      case HEADER:
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.p_list_hl_03_1, parent, false);
        return new HeaderViewHolder(view);
      case CHILD:
        LayoutInflater inflater1 = (LayoutInflater) parent.getContext().getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);
        view = inflater1.inflate(R.layout.p_list_hl_03_2, parent, false);
        return new ChildViewHolder(view);
    }
    // Only HEADER and CHILD produce a holder, so every DataItem.type must be one of those two
    // values.
    return null;
  }

  @Override
  public int getItemViewType(int position) {
    return data.get(position).type;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * The null check repeats the caller's; matching is exact and case-sensitive, and any other
   * string, such as "spring", shows nothing.
   */
  private void setPersonalColor(ChildViewHolder holder, ItemV4_BrandProducts item) {
    if(item.getProductPersonalColors() != null) {
      for (String color : item.getProductPersonalColors()) {
        switch(color) {
          case "SPRING":
            holder.ivSpring.setVisibility(View.VISIBLE);
            break;
          case "SUMMER":
            holder.ivSummer.setVisibility(View.VISIBLE);
            break;
          case "WINTER":
            holder.ivWinter.setVisibility(View.VISIBLE);
            break;
          case "AUTUMN":
            holder.ivAutumn.setVisibility(View.VISIBLE);
            break;

        }
      }
    }
  }

  /**
   * Resets only what a header bind may turn on; text fields need no reset because every header
   * bind overwrites them.
   */
  public void headerInitUI(HeaderViewHolder view) {
    Glide.with(mContext).clear(view.ivProduct);

    view.ivColor1.setVisibility(View.GONE);
    view.ivColor2.setVisibility(View.GONE);
    view.ivColor3.setVisibility(View.GONE);
    view.ivColor4.setVisibility(View.GONE);
    view.ivColor5.setVisibility(View.GONE);
    view.ivColorPlus.setVisibility(View.GONE);
  }
  /**
   * Clearing through Glide cancels any pending request for this view, so a late image from an
   * earlier item cannot appear in a reused row.
   */
  public void childInitUI(ChildViewHolder view) {
    Glide.with(mContext).clear(view.ivBrandImg);

    view.ivBadgeNew.setVisibility(View.GONE);
    view.ivBadgeHot.setVisibility(View.GONE);
    view.ivBadgeBest.setVisibility(View.GONE);
    view.ivSpring.setVisibility(View.GONE);
    view.ivSummer.setVisibility(View.GONE);
    view.ivAutumn.setVisibility(View.GONE);
    view.ivWinter.setVisibility(View.GONE);
  }
}
