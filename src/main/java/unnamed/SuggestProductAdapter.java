/*
 * Adapter for the suggested-products list. It holds the list it is given without copying it and
 * binds each row's image, brand, line, product name and price. Rows are recycled through
 * convertView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;

import java.util.List;

public class SuggestProductAdapter extends BaseAdapter {
   /**
    * Both fields are public and assigned without copying, so outside changes to the list show up
    * on the next redraw.
    */
   public Context context;
   public List<ItemV4_Product> items;

   public SuggestProductAdapter(Context c, List<ItemV4_Product> items) {
      this.context = c;
      this.items = items;
   }

   /**
    * Swaps the list reference and redraws; the old list is dropped, not merged.
    */
   public void updateResults(List<ItemV4_Product> items, boolean isLoadMore) {
      this.items = items;
      this.notifyDataSetChanged();
   }

   public int getCount() {
      // items must not be null, or every count and lookup throws.
      return this.items.size();
   }

   public Object getItem(int position) {
      return this.items.get(position);
   }

   public long getItemId(int position) {
      // Row ids are positions, so they change whenever the list is replaced.
      return (long)position;
   }

   /**
    * Same lookup as getItem, returned with its concrete type for click handling.
    */
   public ItemV4_Product getBrandItem(int position) {
      return this.items.get(position);
   }

   @SuppressLint({"SetTextI18n"})
   public View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
      // A layout is inflated only for a new row. Recycled rows are rebound fully, so no old values
      // remain.
      if (convertView == null) {
         convertView = layoutInflater.inflate(R.layout.item_product_detail_similar, parent, false);
      }

      TextView textPrice = convertView.findViewById(R.id.product_price);
      TextView textBrand = convertView.findViewById(R.id.brand_logo_text);
      TextView textLine = convertView.findViewById(R.id.product_text);
      TextView textProductName = convertView.findViewById(R.id.product_text2);
      ImageView imageViewProduct = convertView.findViewById(R.id.lip_colorImage);
      ItemV4_Product brandItem = this.items.get(position);
      // The product image path is relative and is joined to IMAGE_HOST.
      String imageUrl = NetworkConst.IMAGE_HOST + brandItem.getProductImageUrl();

      ConvertUtils.DpToPixel(this.context, 160);

      // A failure while starting the image load is only printed, and the text fields are still
      // bound.
      try {
         com.bumptech.glide.Glide.with(this.context).load(imageUrl).fitCenter().dontAnimate().skipMemoryCache(false).into(imageViewProduct);
      } catch (Exception e) {
         e.printStackTrace();
      }

      textBrand.setText(brandItem.getBrandName());
      textLine.setText(brandItem.getLineName());
      textProductName.setText(brandItem.getProductName());
      textPrice.setText(brandItem.getPrice());
      return convertView;
   }
}
