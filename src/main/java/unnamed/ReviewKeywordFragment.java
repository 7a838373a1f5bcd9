/*
 * Fragment that shows a vertical keyword list, or, when the list is hidden, either a search prompt
 * or a tip layout. onCreate reads the selected keyword and an optional "isCallPersonalColor" flag
 * from the arguments. onCreateView inflates the layout and stores the context. onViewCreated binds
 * the views and builds ReviewKeywordAdapter, then installs it through setKeywordAdapter.
 * setKeywordListView alone decides which of the three views is visible.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.web.adapter.ReviewKeywordAdapter;

import java.util.ArrayList;

public class ReviewKeywordFragment extends ScreenTrackingFragment {
    public View mView;
    public Context mContext;
    public RecyclerView keywordList;
    public ReviewKeywordAdapter keywordAdapter;
    public TextView pleaseSearchView;
    /**
     * Filled directly on the instance by the factory, not through the Bundle, so a fragment
     * recreated from its arguments starts with this empty list.
     */
    public ArrayList<KeywordItem> keywords = new ArrayList<>();
    public String keyword = null;
    /**
     * When the list is hidden, true shows the tip layout and false shows the search prompt.
     */
    public boolean callPersonalColor = false;
    public TextView tipMiddleView;
    public LinearLayout tipLayout;

    /**
     * Uses the two-argument fromHtml with legacy mode on API 24 and later, and the single-argument
     * form below that.
     */
    public final Spanned toSpanned(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    public static ReviewKeywordFragment newInstance() {
        return new ReviewKeywordFragment();
    }

    public static ReviewKeywordFragment newInstance(ArrayList<KeywordItem> keywords, String kw) {
        ReviewKeywordFragment fragment = new ReviewKeywordFragment();

        // With a null list no arguments are set at all, so kw is dropped and keyword stays null in
        // onCreate.
        if (keywords != null) {
            Bundle args = new Bundle();
            args.putString("keyword", kw);
            fragment.keywords = keywords;
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                keyword = getArguments().getString("keyword");

                // Defaults to false when absent; neither newInstance overload puts this key.
                callPersonalColor = getArguments().getBoolean("isCallPersonalColor", false);
            }
        } catch (ClassCastException e) {
            NetworkLog.e(e.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_search_pouch_keyword, container, false);
        // Stored here because onViewCreated and setKeywordAdapter need it, and onViewCreated runs
        // only after this method returns.
        mContext = inflater.getContext();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mView = view;

        pleaseSearchView = mView.findViewById(R.id.please_search_view);
        tipLayout = mView.findViewById(R.id.llPersonalColorPouchTip);
        tipMiddleView = mView.findViewById(R.id.tvTipMiddle);

        // The tip string resource holds HTML and is shown as styled text through toSpanned.
        tipMiddleView.setText(toSpanned(getActivity().getResources().getString(R.string.personalcolor_pouch_tip_middle_desc)));

        keywordList = mView.findViewById(R.id.keyword_list);

        // Built here, after keywordList is found, because setKeywordAdapter dereferences
        // keywordList.
        keywordAdapter = new ReviewKeywordAdapter(mContext, keywords, keyword);
        setKeywordAdapter(keywordAdapter);
    }

    public void setKeywordAdapter(ReviewKeywordAdapter keywordAdapter) {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setAutoMeasureEnabled(true);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // Fixed size tells RecyclerView that adapter changes do not alter the list's own size,
            // which saves a relayout of the parent.
            keywordList.setHasFixedSize(true);
            keywordList.setLayoutManager(manager);
            keywordList.setAdapter(keywordAdapter);

            // 콜백
            keywordAdapter.setOnItemClickListener(new ReviewKeywordItemClickListener(this));

            // Shows the list and hides the prompt and tip, even when the keyword list is empty.
            setKeywordListView(true);
        } catch (Exception e) {
            // Any setup exception is only logged, and the views keep their previous visibility.
            NetworkLog.e(e.getMessage());
        }
    }

    public void setKeywordListView(Boolean setView) {
        // Returns early before onViewCreated has run, because the child views are still null then.
        if (mView == null) return;
        // The Boolean is unboxed, so a null argument throws NullPointerException.
        if (setView) {
            keywordList.setVisibility(View.VISIBLE);
            pleaseSearchView.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
        } else {
            keywordList.setVisibility(View.GONE);
            // Example: setView false with callPersonalColor true leaves the list GONE, the prompt
            // GONE and the tip VISIBLE.
            if (callPersonalColor) {
                pleaseSearchView.setVisibility(View.GONE);
                tipLayout.setVisibility(View.VISIBLE);
            } else {
                pleaseSearchView.setVisibility(View.VISIBLE);
                tipLayout.setVisibility(View.GONE);
            }
        }
    }

}
