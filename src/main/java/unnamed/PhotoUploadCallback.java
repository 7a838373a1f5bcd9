/*
 * Retrofit callback that fills ImageSearchResultFragment from a ResearchV4_PhotoPick reply. A
 * successful reply clears the stored photo bitmap and copies the page numbers and history id onto
 * the fragment. If products came back, it colours one chip per returned colour, selects the chip,
 * surface and effect buttons named by the reply, enables paging and hands the products over. With
 * no products, it shows the no-extracted-colour text, disables every chip and filter button and
 * passes null. Both callbacks end by calling progressOFF on the host ImageSearchCameraActivity.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ResearchV4_PhotoPick;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class PhotoUploadCallback implements IResponseRetrofitCallBack {
   public final ImageSearchResultFragment fragment;

   public PhotoUploadCallback(ImageSearchResultFragment imageSearchResultFragment) {
      this.fragment = imageSearchResultFragment;
   }

   public void onResponse(Call call, Response response) throws JSONException {
      if (response.isSuccessful() && response.body() != null) {
         GlobalApplication.getInstance().clearPhotoResultBitmap();
         ResearchV4_PhotoPick researchV4 = (ResearchV4_PhotoPick)response.body();
         // Page fields arrive as strings and go through Integer.parseInt. For example, totalCount
         // "37" is stored through setOrderCode as 37, and a non-numeric value throws
         // NumberFormatException.
         ImageSearchResultFragment.setOrderCode(this.fragment, Integer.parseInt(researchV4.getPage().getTotalCount()));
         ImageSearchResultFragment.setLastOrder(this.fragment, Integer.parseInt(researchV4.getPage().getPageSize()));
         ImageSearchResultFragment.setPageNo(this.fragment, Integer.parseInt(researchV4.getPage().getPageNo()));
         ImageSearchResultFragment.setChipIndex(this.fragment, Integer.parseInt(researchV4.getPage().getTotalPage()));
         // The colours are read here but are used only in the products branch.
         ArrayList<String> colors = researchV4.getColors();
         ImageSearchResultFragment.setPhotoKey(this.fragment, researchV4.getHistoryId());
         if (researchV4.getProducts() != null && researchV4.getProducts().size() > 0) {
            String colorId = researchV4.getColor();

            // The i-th colour goes on the i-th chip button, so there must be at least as many chip
            // buttons as returned colours.
            for(int i = 0; i < colors.size(); ++i) {
               String colorCode = colors.get(i);
               ImageButton btnChip = ImageSearchResultFragment.getColorChipButtons(this.fragment).get(i);
               btnChip.setVisibility(View.VISIBLE);
               // The colour code comes without a '#', so "FF0000" is parsed as "#FF0000". The chip
               // background must be a GradientDrawable for the cast on the next line.
               btnChip.setTag(colorCode);
               ((GradientDrawable)btnChip.getBackground()).setColor(Color.parseColor("#" + colorCode));

               // The match ignores case, so "ff0000" selects a chip tagged "FF0000". Chips that do
               // not match are not deselected.
               if (colorCode.equalsIgnoreCase(colorId)) {
                  btnChip.setSelected(true);
               }
            }

            // glossy is a comma list. For example, "1,3" selects every surface button whose tag
            // string is "1" or "3". Parts are not trimmed, so " 3" would not match.
            for(String surfaceCode : researchV4.getGlossy().split(",")) {
               for(Button b : ImageSearchResultFragment.getSurfaceButtons(this.fragment)) {
                  if (surfaceCode.equals(b.getTag().toString())) {
                     b.setSelected(true);
                  }
               }
            }

            // pearl is matched against the effect button tags in the same way.
            for(String effectCode : researchV4.getPearl().split(",")) {
               for(Button b : ImageSearchResultFragment.getEffectButtons(this.fragment)) {
                  if (effectCode.equals(b.getTag().toString())) {
                     b.setSelected(true);
                  }
               }
            }

            ImageSearchResultFragment.setPagingEnabled(this.fragment, true);
            ImageSearchResultFragment.dispatchShowProducts(this.fragment, researchV4.getProducts());
         } else {
            // No products came back: the filters are switched off and the product list gets null.
            TextView tvExtractedLipColor = ImageSearchResultFragment.getRootView(this.fragment).findViewById(R.id.tvExtractedLipColor);
            tvExtractedLipColor.setText(R.string.picking_no_extracted_lip_color);

            for(ImageButton colorButton : ImageSearchResultFragment.getColorChipButtons(this.fragment)) {
               colorButton.setEnabled(false);
            }

            for(Button surfaceButton : ImageSearchResultFragment.getSurfaceButtons(this.fragment)) {
               surfaceButton.setEnabled(false);
            }

            for(Button effectButton : ImageSearchResultFragment.getEffectButtons(this.fragment)) {
               effectButton.setEnabled(false);
            }

            ImageSearchResultFragment.setPagingEnabled(this.fragment, false);
            ImageSearchResultFragment.dispatchShowProducts(this.fragment, null);
         }
      } else {
         // An unsuccessful reply or an empty body also turns paging off and passes null products.
         ImageSearchResultFragment.setPagingEnabled(this.fragment, false);
         ImageSearchResultFragment.dispatchShowProducts(this.fragment, null);
      }

      ((ImageSearchCameraActivity)this.fragment.requireActivity()).progressOFF();
   }

   public void onFailure(Call call, Throwable t) {
      ((ImageSearchCameraActivity)this.fragment.requireActivity()).progressOFF();
   }
}
