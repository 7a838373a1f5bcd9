/*
 * Page adapter for the home banners. Each position inflates or reuses a banner view, tints its
 * background from the banner's color, loads the image with Picasso, and makes the image open the
 * banner link with the home category label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_MainBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 홈 상단 배너 페이지 adapter: 배너 이미지 한 장씩, 누르면 배너 링크로 이동
 */
public class MainBannerAdapter extends BaseViewAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public List<MainDataV4_MainBanner> banners = new ArrayList<>();

    public MainBannerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDataList(List<MainDataV4_MainBanner> banners) {
        // A null list is ignored and the old banners are kept. A non-null list is stored by
        // reference, not copied.
        if (banners == null) return;
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_main_banner, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.ivMainBanner);
        MainDataV4_MainBanner banner = banners.get(position);

        // The background is reset first because a reused view may still carry the previous
        // banner's color.
        view.setBackgroundColor(Color.TRANSPARENT);
        if (!TextUtils.isEmpty(banner.getBackgroundColor())) {
            try {
                // Every "#" is stripped and a single one added back, so "ff0000" and "#ff0000"
                // both parse. An invalid value is logged and the view stays transparent.
                view.setBackgroundColor(Color.parseColor("#" + banner.getBackgroundColor().replace("#", "")));
            } catch (IllegalArgumentException e) {
                NetworkLog.e(e.toString());
            }
        }
        image.setContentDescription(banner.getTitle());
        Picasso.with(context).load(banner.getImageUrl()).into(image);
        // The lambda captures this position's banner, so a reused view gets a fresh listener on
        // each bind.
        image.setOnClickListener(v -> AppUtils.eventBannerLanding(context, banner.getLink(), context.getString(R.string.category_home_1)));
        return view;
    }
}
