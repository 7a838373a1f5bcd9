package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_Brand;
import com.alvobex.colortailor.ui.activity.home.adapter.MainBrandAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BrandItemClickListener implements View.OnClickListener {
    public final MainBrandAdapter adapter;
    public final int position;
    public final MainDataV4_Brand brand;

    public BrandItemClickListener(MainBrandAdapter adapter, int position, MainDataV4_Brand brand) {
        this.adapter = adapter;
        this.position = position;
        this.brand = brand;
    }

    @Override
    public void onClick(View view) {
        // The startEvent and endEvent keys must stay identical so the measured span closes around
        // the call.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainBrandAdapter$1", "onClick");
        // The adapter's clickListener must be set before any click; position and brand are the values
        // captured when this listener was built.
        this.adapter.clickListener.onItemClick(this.position, this.brand, view);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainBrandAdapter$1", "onClick");
    }
}
