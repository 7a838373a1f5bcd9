/*
 * List adapter that shows similar products as rows of brand, line name, product name, price and
 * image. Each row reads its ItemV4_Product from the shared items list by position. The image URL
 * is NetworkConst.IMAGE_HOST followed by the product's image path and is loaded with Glide.
 * updateResults swaps in a new list and tells the widget to redraw. getCount, getItem and
 * getSimilarItem all read the same list, so they stay in step after a swap.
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

public class SimilarItemAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference. updateResults replaces it, and changes made to the caller's list show up
     * at the next redraw.
     */
    public List<ItemV4_Product> items;

    public SimilarItemAdapter(Context context, List<ItemV4_Product> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    public ItemV4_Product getSimilarItem(int position) {
        return items.get(position);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A recycled row is reused and only a new one is inflated. Views are looked up again on
        // every call, since no holder is kept.
        if(view==null)
            view = mInflater.inflate(R.layout.item_product_detail_similar, parent, false);


        TextView priceView= view.findViewById(R.id.product_price);
        TextView productLogoView= view.findViewById(R.id.brand_logo_text);


        TextView textView= view.findViewById(R.id.product_text);
        TextView textView2= view.findViewById(R.id.product_text2);

            ImageView imageView= view.findViewById(R.id.lip_colorImage);



        ItemV4_Product item=items.get(position);


        // A relative path is joined to the host. A null path gives a URL ending in "null".
        String pUrl= NetworkConst.IMAGE_HOST+item.getProductImageUrl();

        ConvertUtils.DpToPixel(context, 160);


        // An exception from Glide is printed and swallowed, so the text fields below are still
        // filled.
        try{


            com.bumptech.glide.Glide.with(context).load(pUrl).fitCenter().dontAnimate().skipMemoryCache(false).into(imageView);



        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Every text field is set on each call, so a recycled row does not keep the previous
        // product's values.
        productLogoView.setText(item.getBrandName());
        textView.setText(item.getLineName());
        textView2.setText(item.getProductName());
        priceView.setText(item.getPrice());


        return view;


    }

    /**
     * isOrder does not affect the result. The list is replaced and the adapter redraws at once.
     */
    public void updateResults(List<ItemV4_Product> results, boolean isOrder) {

        items = results;
        notifyDataSetChanged();
    }

}
