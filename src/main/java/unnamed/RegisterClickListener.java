/*
 * Opens the product register page through SearchingProductFragment.showRegisterPage. The clicked
 * view is not used.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.search.fragments.SearchingProductFragment;

/**
 * 제품 등록 요청 배너 클릭.
 */
public class RegisterClickListener implements View.OnClickListener {
    public final SearchingProductFragment fragment;

    public RegisterClickListener(SearchingProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchingProductFragment.showRegisterPage(fragment);
    }
}
