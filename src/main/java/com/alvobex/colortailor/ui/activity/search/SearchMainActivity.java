/*
 * Drives a search screen with four tabs, each backed by a fragment declared in the layout and
 * swapped by hiding the other three and showing one. onCreate picks the first tab from an intent
 * extra. Every tab click then runs through onClick into a select method, which restyles the four
 * tab headers, and a show method, which swaps fragments and logs analytics. The image tab is gated
 * in turn by login, a stored sensitive-terms agreement and a permission check, with the agreement
 * dialog and its upload in sendPrivacyAgreement. The paused flag links onPause and onResume so
 * screen views are logged again only when the screen returns.
 */
package com.alvobex.colortailor.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.BrandFragment;
import com.alvobex.colortailor.ui.activity.search.fragments.ColorChipFragment;
import com.alvobex.colortailor.ui.activity.search.fragments.ImageSearchFragment;
import com.alvobex.colortailor.ui.activity.search.fragments.RecommendKeywordFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppUtils;
import unnamed.AppConstants;
import unnamed.PermissionUtils;
import unnamed.UserSession;
import unnamed.AgreeClickListener;
import unnamed.LaterClickListener;
import unnamed.SearchTermsSaveCallback;

public class SearchMainActivity extends BaseCompatActivity implements View.OnClickListener {
    /**
     * Public, static and mutable; passed to showLoginPopup as the request code when a user who is
     * not logged in taps the image tab.
     */
    public static int loginRequestCode = 1;
    /**
     * Set to this activity in onCreate, so it is null before then; the dialog, the permission
     * checks and the searching intent all use it.
     */
    public Context mContext;
    /**
     * Set by onPause and cleared by onResume, so onResume can tell a return to the screen from the
     * first resume after onCreate, whose screen view onCreate already logged.
     */
    public boolean paused = false;

    /**
     * Tab header containers and their labels; each select method restyles all four pairs, so none
     * of them may be null after onCreate.
     */
    public LinearLayout recommendTab;
    public LinearLayout colorChipTab;
    public LinearLayout brandTab;
    public LinearLayout imageTab;
    public ImageView menuSearch;
    public TextView tvSearch;
    public TextView recommendTabText;
    public TextView colorChipTabText;
    public TextView brandTabText;
    public TextView imageTabText;

    /**
     * Looked up by id in onCreate; the show methods hide and show these without null checks, while
     * onResume checks each for null before testing visibility.
     */
    public RecommendKeywordFragment recommendKeywordFragment;
    public ColorChipFragment colorChipFragment;
    public BrandFragment brandFragment;
    public ImageSearchFragment imageSearchFragment;

    /**
     * Static forwarders to the instance methods of the given activity; a null instance throws
     * NullPointerException.
     */
    public static void saveSearchTerms(SearchMainActivity instance, String request) {
        instance.sendPrivacyAgreement(request);
    }

    public static void selectImageTab(SearchMainActivity instance) {
        instance.selectImageTab();
    }

    /**
     * Runs the gated entry to the image tab, unlike selectImageTab above, which switches without
     * any checks.
     */
    public static void handleImageTab(SearchMainActivity instance) {
        instance.handleImageTab();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing for the created phase starts before super.onCreate and ends after the
        // first tab is set up, so it covers layout inflation and fragment setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);

        mContext = this;

        menuSearch = findViewById(R.id.menuSearch);
        menuSearch.setOnClickListener(this);
        tvSearch = findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(this);
        recommendTab = findViewById(R.id.llTab1);
        recommendTab.setOnClickListener(this);
        colorChipTab = findViewById(R.id.llTab2);
        colorChipTab.setOnClickListener(this);
        brandTab = findViewById(R.id.llTab3);
        brandTab.setOnClickListener(this);
        imageTab = findViewById(R.id.llTab4);
        imageTab.setOnClickListener(this);
        recommendTabText = findViewById(R.id.tvTabText1);
        colorChipTabText = findViewById(R.id.tvTabText2);
        brandTabText = findViewById(R.id.tvTabText3);
        imageTabText = findViewById(R.id.tvTabText4);

        // The casts assume the layout declares these ids with these fragment classes; a wrong
        // class fails here with ClassCastException, and a missing id leaves a null field that
        // later tab switching dereferences.
        recommendKeywordFragment = (RecommendKeywordFragment)getSupportFragmentManager().findFragmentById(R.id.recommendKeywordFragment);
        colorChipFragment = (ColorChipFragment)getSupportFragmentManager().findFragmentById(R.id.colorChipFragment);
        brandFragment = (BrandFragment)getSupportFragmentManager().findFragmentById(R.id.brandFragment);
        imageSearchFragment = (ImageSearchFragment)getSupportFragmentManager().findFragmentById(R.id.imageSearchFragment);

        initBottomNav();

        // An unknown show type leaves every tab as it is
        int showTabType = -1;
        // A missing or empty extra falls back to the recommend tab; for example "show_brand"
        // yields type 2, while any unlisted string keeps -1.
        String exShowTabType = TextUtils.isEmpty(getIntent().getStringExtra("intent_search_show_type")) ? "show_recommend" : getIntent().getStringExtra("intent_search_show_type");
        switch(exShowTabType){
            case "show_color_pick":
                showTabType = 1;
                break;
            case "show_brand":
                showTabType = 2;
                break;
            case "show_photo_pick":
                showTabType = 3;
                break;
            case "show_recommend":
                showTabType = 0;
                break;
            default:
                break;
        }
        // Each case first hides and shows fragments directly and logs the screen name, then fires
        // the matching tab's click, so onClick restyles its header through the same path as a user
        // tap.
        switch (showTabType){
            case 0:
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_125), getString(R.string.page_125));
                getSupportFragmentManager().beginTransaction().hide(colorChipFragment).hide(brandFragment).hide(imageSearchFragment).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().show(recommendKeywordFragment).commitAllowingStateLoss();
                recommendTab.callOnClick();
                break;
            case 1:
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_126), getString(R.string.page_125));
                getSupportFragmentManager().beginTransaction().hide(recommendKeywordFragment).hide(brandFragment).hide(imageSearchFragment).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().show(colorChipFragment).commitAllowingStateLoss();
                colorChipTab.callOnClick();
                break;
            case 2:
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_127), getString(R.string.page_125));
                getSupportFragmentManager().beginTransaction().hide(recommendKeywordFragment).hide(colorChipFragment).hide(imageSearchFragment).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().show(brandFragment).commitAllowingStateLoss();
                brandTab.callOnClick();
                break;
            case 3:
                // The image fragment is shown only when all three gates already pass, otherwise
                // the recommend fragment is shown; in both cases the click below runs
                // handleImageTab, which may open the login popup or the terms dialog instead of
                // selecting the tab.
                if(UserSession.getInstance().isLogin()
                        && AppConstants.YES.equalsIgnoreCase(preference.getData("user_terms_sensitive"))
                        && PermissionUtils.hasSelfPermission(mContext, AppConstants.PERMISSIONS_GALLERY)){
                    GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_128), getString(R.string.page_125));
                    getSupportFragmentManager().beginTransaction().hide(recommendKeywordFragment).hide(colorChipFragment).hide(brandFragment).commitAllowingStateLoss();
                    getSupportFragmentManager().beginTransaction().show(imageSearchFragment).commitAllowingStateLoss();
                } else {
                    GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_125), getString(R.string.page_125));
                    getSupportFragmentManager().beginTransaction().hide(colorChipFragment).hide(brandFragment).hide(imageSearchFragment).commitAllowingStateLoss();
                    getSupportFragmentManager().beginTransaction().show(recommendKeywordFragment).commitAllowingStateLoss();
                }
                imageTab.callOnClick();
                break;
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onBackPressed() {

        // CLEAR_TOP removes any activities above an existing HomeActivity in the task, and finish
        // closes this screen either way; super is not called, so the default back handling never
        // runs.
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Start and end markers bracket the whole dispatch, so the agent times each click under
        // this class path and method name.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/SearchMainActivity", "onClick");
        switch (v.getId()) {
            case R.id.llTab1:
                selectRecommendTab();
                break;
            case R.id.llTab2:
                selectColorChipTab();
                break;
            case R.id.llTab3:
                selectBrandTab();
                break;
            case R.id.llTab4:
                handleImageTab();
                break;
            // Both search entry points log the same event and open the searching screen without a
            // preset keyword.
            case R.id.menuSearch:
            case R.id.tvSearch:
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_257));
                moveSearchingActivity(null);
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/SearchMainActivity", "onClick");
    }

    public final void initBottomNav(){
        // 하단 Navigation 구성
        setupNavigationView();
        // Marks index 1 of the bottom bar menu as checked; it must follow setupNavigationView,
        // which builds the bar.
        getBottomBar().getMenu().getItem(1).setChecked(true);
    }

    /**
     * Resets the other three headers to no background (resource 0 clears it), grey text and normal
     * weight. It then gives this header the underline box, dark text and bold type before swapping
     * fragments. The other three select methods follow the same pattern.
     */
    public final void selectRecommendTab(){
        colorChipTab.setBackgroundResource(0);
        brandTab.setBackgroundResource(0);
        imageTab.setBackgroundResource(0);
        colorChipTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        colorChipTabText.setTypeface(null, Typeface.NORMAL);
        brandTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        brandTabText.setTypeface(null, Typeface.NORMAL);
        imageTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        imageTabText.setTypeface(null, Typeface.NORMAL);

        recommendTab.setBackgroundResource(R.drawable.bottom_line_box_8f);
        recommendTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
        recommendTabText.setTypeface(null, Typeface.BOLD);

        showRecommendFragment();
    }

    public final void selectColorChipTab(){
        recommendTab.setBackgroundResource(0);
        brandTab.setBackgroundResource(0);
        imageTab.setBackgroundResource(0);
        recommendTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        recommendTabText.setTypeface(null, Typeface.NORMAL);
        brandTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        brandTabText.setTypeface(null, Typeface.NORMAL);
        imageTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        imageTabText.setTypeface(null, Typeface.NORMAL);

        colorChipTab.setBackgroundResource(R.drawable.bottom_line_box_8f);
        colorChipTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
        colorChipTabText.setTypeface(null, Typeface.BOLD);

        showColorChipFragment();
    }

    public final void selectBrandTab(){
        recommendTab.setBackgroundResource(0);
        colorChipTab.setBackgroundResource(0);
        imageTab.setBackgroundResource(0);
        recommendTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        recommendTabText.setTypeface(null, Typeface.NORMAL);
        colorChipTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        colorChipTabText.setTypeface(null, Typeface.NORMAL);
        imageTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        imageTabText.setTypeface(null, Typeface.NORMAL);

        brandTab.setBackgroundResource(R.drawable.bottom_line_box_8f);
        brandTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
        brandTabText.setTypeface(null, Typeface.BOLD);

        showBrandFragment();
    }

    /**
     * Checks the gates in order and stops at the first one that fails. Without login it logs an
     * event and opens the login popup. If the stored agreement does not equal AppConstants.YES,
     * ignoring case, it opens the terms dialog. Otherwise the permission check runs with request
     * code 45586, and only a true result selects the tab at once.
     */
    public final void handleImageTab() {
        if (!UserSession.getInstance().isLogin()){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.search_category_image));
            showLoginPopup(mContext, loginRequestCode);
        } else if(!AppConstants.YES.equalsIgnoreCase(preference.getData("user_terms_sensitive"))){
            showSensitiveTermsDialog();
        } else if(AppUtils.checkReadWritePermission(this, 45586)){
            selectImageTab();
        }
    }

    /**
     * Switches without any gate, so callers must have checked login, agreement and permission
     * first, as handleImageTab and onRequestPermissionsResult do.
     */
    public final void selectImageTab() {
        recommendTab.setBackgroundResource(0);
        colorChipTab.setBackgroundResource(0);
        brandTab.setBackgroundResource(0);
        recommendTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        recommendTabText.setTypeface(null, Typeface.NORMAL);
        colorChipTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        colorChipTabText.setTypeface(null, Typeface.NORMAL);
        brandTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        brandTabText.setTypeface(null, Typeface.NORMAL);

        imageTab.setBackgroundResource(R.drawable.bottom_line_box_8f);
        imageTabText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
        imageTabText.setTypeface(null, Typeface.BOLD);

        showImageFragment();
    }

    /**
     * Acts only when the target is hidden, so repeated taps on the current tab log no duplicate
     * event or screen view. It hides the other three in one transaction and shows the target in a
     * second. commitAllowingStateLoss lets this run after state is saved, at the cost that the
     * change may be lost if the activity is recreated. The other show methods differ only in
     * target and labels.
     */
    public final void showRecommendFragment(){
        if(recommendKeywordFragment.isHidden()){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_205), getString(R.string.category_250), getString(R.string.search_category_recommend_keyword));
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_125), getString(R.string.page_125));
            getSupportFragmentManager().beginTransaction().hide(colorChipFragment).hide(brandFragment).hide(imageSearchFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(recommendKeywordFragment).commitAllowingStateLoss();
        }
    }

    public final void showColorChipFragment(){
        if(colorChipFragment.isHidden()){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_205), getString(R.string.category_250), getString(R.string.search_category_color_chip));
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_126), getString(R.string.page_125));
            getSupportFragmentManager().beginTransaction().hide(recommendKeywordFragment).hide(brandFragment).hide(imageSearchFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(colorChipFragment).commitAllowingStateLoss();
        }
    }

    public final void showBrandFragment(){
        if(brandFragment.isHidden()){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_205), getString(R.string.category_250), getString(R.string.search_category_brand));
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_127), getString(R.string.page_125));
            getSupportFragmentManager().beginTransaction().hide(colorChipFragment).hide(recommendKeywordFragment).hide(imageSearchFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(brandFragment).commitAllowingStateLoss();
        }
    }

    public final void showImageFragment(){
        if(imageSearchFragment.isHidden()){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_205), getString(R.string.category_250), getString(R.string.search_category_image));
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_128), getString(R.string.page_125));
            getSupportFragmentManager().beginTransaction().hide(colorChipFragment).hide(recommendKeywordFragment).hide(brandFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(imageSearchFragment).commitAllowingStateLoss();
        }
    }

    /**
     * A null or empty query adds no extra, so the searching screen opens without a keyword;
     * onClick always passes null.
     */
    public void moveSearchingActivity(String queryString){
        Intent intent = new Intent(mContext, SearchingActivity.class);
        if(!TextUtils.isEmpty(queryString))
            intent.putExtra("intent_searching_keyword", queryString);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the code that handleImageTab passes is handled. When verifyPermissions accepts the
        // grants, the tab is selected and the image fragment is told to update. Denied grants and
        // other codes do nothing, and super is not called.
        if(requestCode == 45586) {
            if (PermissionUtils.verifyPermissions(grantResults)){
                selectImageTab();
                imageSearchFragment.update();
            }
        }
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // After a pause, every visible fragment logs its screen name again, and the null checks
        // skip fragments missing from the layout. Clearing the flag keeps a later resume that
        // follows no pause from logging twice.
        if(paused) {
            if(recommendKeywordFragment != null && recommendKeywordFragment.isVisible())
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_125), getString(R.string.page_125));
            if(colorChipFragment != null && colorChipFragment.isVisible())
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_126), getString(R.string.page_125));
            if(brandFragment != null && brandFragment.isVisible())
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_127), getString(R.string.page_125));
            if(imageSearchFragment != null && imageSearchFragment.isVisible())
                GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_128), getString(R.string.page_125));
            paused = false;
        }
        // Runs on every resume, whether or not the screen was paused.
        updateMyMenuIcon();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    public final void showSensitiveTermsDialog() {
        // Skipped while finishing, since showing a dialog on a finishing activity can fail with a
        // bad window token.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the builder's dialog window hosts the view and no parent
            // layout params are applied.
            View dialogView = inflater.inflate(R.layout.dialog_personal_color_sensitive_terms, null);

            builder.setView(dialogView);
            builder.setCancelable(true);

            TextView tvSensitiveTermsTitle = dialogView.findViewById(R.id.tvSensitiveTermsTitle);
            TextView tvSensitiveTermsDesc = dialogView.findViewById(R.id.tvSensitiveTermsDesc);

            TextView tvLater = dialogView.findViewById(R.id.tvSensitiveTermsLater);
            TextView tvAgree = dialogView.findViewById(R.id.tvSensitiveTermsAgree);

            tvSensitiveTermsTitle.setText(getString(R.string.title_picking_sensitive_terms_popup));
            // The message resource is parsed as HTML through toSpanned, so its markup renders as
            // styled text.
            tvSensitiveTermsDesc.setText(toSpanned(getString(R.string.message_picking_sensitive_terms_popup)));

            final AlertDialog dialog = builder.create();
            // A transparent window background lets only the inflated layout's own background show;
            // getWindow is usable here because create has already run.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
            // The font change is applied after show, once the dialog's views exist.
            GlobalApplication.getInstance().changeDialogFont(dialog);

            // Both listeners receive this activity and the dialog; because the dialog is
            // cancelable, back can dismiss it without either listener running.
            tvLater.setOnClickListener(new LaterClickListener(this, dialog));
            tvAgree.setOnClickListener(new AgreeClickListener(this, dialog));
        }
    }

    /**
     * Calls progressON, then wraps termsResult under the key "receive", so "abc" becomes
     * {"receive":"abc"}, and posts it under the "callUserAgreePrivacyV4" key. The callback gets
     * this activity and the same termsResult to act on the reply.
     */
    public final void sendPrivacyAgreement(String termsResult) {

        progressON();

        JsonObject json = new JsonObject();
        json.addProperty("receive", termsResult);

        Gson gson = new GsonBuilder().create();
        String data = gson.toJson(json);

        // Sent as an application/json body; this create overload takes the media type first and
        // the string second.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);

        NetworkHelper.getInstance().connect("callUserAgreePrivacyV4", new SearchTermsSaveCallback(this, termsResult), body);
    }

    @SuppressWarnings("deprecation")
    public final Spanned toSpanned(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }
}
