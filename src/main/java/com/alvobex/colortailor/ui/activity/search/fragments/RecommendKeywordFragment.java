/*
 * Shows the search screen's suggestions and sends a tapped one to the host activity. After the
 * view is built, onViewCreated binds the keyword rows, the tag box and the season and lip
 * shortcuts, then calls loadResearch to request data from the network. updateResearch fills up to
 * three numbered keyword rows and rebuilds the tag box from the reply. Every tap reads the search
 * word stored as the tapped view's tag, logs it under a category for that group and passes it to
 * SearchMainActivity.moveSearchingActivity. The lifecycle methods and onClick are wrapped in start
 * and end calls to a performance agent.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.ResearchV4Object;
import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;
import com.google.android.flexbox.FlexboxLayout;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ConvertUtils;
import unnamed.RecommendKeywordCallback;
import unnamed.TagClickListener;

public class RecommendKeywordFragment extends Fragment implements View.OnClickListener {

    // 추천 검색어 레이아웃
    public ArrayList<LinearLayout> keywordLayouts = new ArrayList<>();
    // 추천 검색어 텍스트
    public ArrayList<TextView> keywordTexts = new ArrayList<>();
    // 최근 검색어 태그 박스
    public FlexboxLayout recentTagBox;
    // 계절 톤별 레이아웃
    public LinearLayout springLayout, summerLayout, fallLayout, winterLayout;
    // 립 제품별 레이아웃
    public LinearLayout lipStickLayout, lipTintLayout, lipGlossLayout, lipPencilLayout, lipBalmLayout;


    /**
     * Set in onCreateView from the inflater and used by addSearchTags to build tag views, so it
     * holds a value before loadResearch runs.
     */
    public Context context;
    /**
     * Root view kept from onViewCreated; onClick looks up the season and lip shortcuts under it by
     * id.
     */
    public View mView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The render timing wraps the super call and is keyed by the class name with dots turned
        // into slashes, for example
        // "com/alvobex/colortailor/ui/activity/search/fragments/RecommendKeywordFragment".
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(RecommendKeywordFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(RecommendKeywordFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(RecommendKeywordFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Must be set here, because onViewCreated, which starts the load whose data reaches
        // addSearchTags, runs only after this method returns.
        context = inflater.getContext();

        // Passing false leaves attaching the view to the fragment manager.
        View view = inflater.inflate(R.layout.fragment_recommend_keyword,container,false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(RecommendKeywordFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView = view;
        // Index i in keywordLayouts and keywordTexts must refer to the same row, because
        // updateResearch and onClick look up both lists by the same index.
        keywordLayouts.add(0, (LinearLayout) view.findViewById(R.id.llKeyword1));
        keywordLayouts.add(1, (LinearLayout) view.findViewById(R.id.llKeyword2));
        keywordLayouts.add(2, (LinearLayout) view.findViewById(R.id.llKeyword3));
        keywordTexts.add(0, (TextView) view.findViewById(R.id.tvKeyword1));
        keywordTexts.add(1, (TextView) view.findViewById(R.id.tvKeyword2));
        keywordTexts.add(2, (TextView) view.findViewById(R.id.tvKeyword3));
        recentTagBox = view.findViewById(R.id.recentTagBox);
        springLayout = view.findViewById(R.id.llSpring);
        summerLayout = view.findViewById(R.id.llSummer);
        fallLayout = view.findViewById(R.id.llFall);
        winterLayout = view.findViewById(R.id.llWinter);
        lipStickLayout = view.findViewById(R.id.llLipStick);
        lipTintLayout = view.findViewById(R.id.llLipTint);
        lipGlossLayout = view.findViewById(R.id.llLipGloss);
        lipPencilLayout = view.findViewById(R.id.llLipPencil);
        lipBalmLayout = view.findViewById(R.id.llLipBalm);
        for (TextView textView : keywordTexts) {
            textView.setOnClickListener(this);
        }
        springLayout.setOnClickListener(this);
        summerLayout.setOnClickListener(this);
        fallLayout.setOnClickListener(this);
        winterLayout.setOnClickListener(this);
        lipStickLayout.setOnClickListener(this);
        lipTintLayout.setOnClickListener(this);
        lipGlossLayout.setOnClickListener(this);
        lipPencilLayout.setOnClickListener(this);
        lipBalmLayout.setOnClickListener(this);

        // Starts the request only once every view above is bound, since the returned data is
        // written straight into them.
        loadResearch();
    }

    @Override
    public void onClick(View v) {
        // The event key is a fixed slash-separated class name, the same form the lifecycle methods
        // build from getName().
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/search/fragments/RecommendKeywordFragment",
                "onClick");
        // Every branch reads the search word from the view's tag, not its visible text; for a
        // keyword row the text carries a number prefix such as "1. ".
        switch (v.getId()) {
            case R.id.tvKeyword1:
                // The tag is set by updateResearch, and a keyword row is shown only after its tag
                // has been set.
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_253), keywordTexts.get(0).getTag().toString());
                ((SearchMainActivity) getActivity()).moveSearchingActivity(keywordTexts.get(0).getTag().toString());
                break;
            case R.id.tvKeyword2:
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_253), keywordTexts.get(1).getTag().toString());
                ((SearchMainActivity) getActivity()).moveSearchingActivity(keywordTexts.get(1).getTag().toString());
                break;
            case R.id.tvKeyword3:
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_253), keywordTexts.get(2).getTag().toString());
                ((SearchMainActivity) getActivity()).moveSearchingActivity(keywordTexts.get(2).getTag().toString());
                break;
            case R.id.llSpring:
            case R.id.llSummer:
            case R.id.llFall:
            case R.id.llWinter:
                // All four season shortcuts share one branch and one event category and differ
                // only by the tag on the tapped view.
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_255), mView.findViewById(v.getId()).getTag().toString());
                ((SearchMainActivity) getActivity()).moveSearchingActivity(mView.findViewById(v.getId()).getTag().toString());
                break;
            case R.id.llLipStick:
            case R.id.llLipTint:
            case R.id.llLipGloss:
            case R.id.llLipPencil:
            case R.id.llLipBalm:
                // The lip shortcuts log under a separate category from the seasons, but their tags
                // lead to the same search call.
                GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_256), mView.findViewById(v.getId()).getTag().toString());
                ((SearchMainActivity) getActivity()).moveSearchingActivity(mView.findViewById(v.getId()).getTag().toString());
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/search/fragments/RecommendKeywordFragment",
                "onClick");
    }

    /**
     * 추천 검색어 불러오기 API
     */
    public final void loadResearch() {
        String method = "callResearchSuggest";
        // The callback gets this fragment so that the reply can be applied to these views.
        NetworkHelper.getInstance().connect(method, new RecommendKeywordCallback(this));
    }

    /**
     * 주어진 프래그먼트에 추천 검색어 데이터 적용
     */
    public static void onResearchLoaded(RecommendKeywordFragment fragment, ResearchV4Object data) {
        // Forwards to the instance method, so the null checks in updateResearch apply here as
        // well.
        fragment.updateResearch(data);
    }

    /**
     * 추천 검색어 서버 데이터를 이용하여 텍스트에 적용
     */
    public final void updateResearch(ResearchV4Object data) {
        // A null reply leaves the rows and tags from any earlier load as they were.
        if (data == null) {
            return;
        }

        // 추천 검색어
        for (LinearLayout keywordLayout : keywordLayouts) {
            // Hiding every row first means a shorter list leaves the extra rows hidden; a null or
            // empty list hides all three.
            keywordLayout.setVisibility(View.GONE);
        }
        ArrayList<String> keywords = data.getPopularKeywords();
        if (keywords != null) {
            for (int i = 0; i < keywords.size(); i++) {
                keywordTexts.get(i).setTag(keywords.get(i));
                // For ["a","b","c","d"], the rows read "1. a", "2. b" and "3. c", while each tag
                // holds only the bare word.
                keywordTexts.get(i).setText(String.format(Locale.getDefault(), "%d. %s", i + 1, keywords.get(i)));
                keywordLayouts.get(i).setVisibility(View.VISIBLE);
                // 표시할 수 있는 검색어는 최대 3개
                if (i >= 2) {
                    // With only three rows, going on to i = 3 would make keywordTexts.get(3)
                    // throw, so a fourth keyword such as "d" is dropped.
                    break;
                }
            }
        }

        // 검색 태그
        addSearchTags(data.getSearchTags(), recentTagBox);
    }

    /**
     * flexBox에 태그 추가
     */
    public final void addSearchTags(ArrayList<String> tags, FlexboxLayout tagBox) {
        // Returning early keeps any tags already in the box.
        if (tags == null || tagBox == null) {
            return;
        }

        // 폰트 설정
        Typeface typeface = GlobalApplication.getInstance().getFontNotoSansDemiLight();

        // Clearing first keeps a second load from adding the same tags again.
        tagBox.removeAllViews();
        // Tags are added in list order, and the flexbox wraps them onto new lines as needed.
        for (int i = 0; i < tags.size(); i++) {
            TextView tv = new TextView(context);
            tv.setText(tags.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The 8 dp gaps to the right and below are turned into pixels for this device's screen
            // density.
            lp.rightMargin = ConvertUtils.DpToPixel(context, 8);
            lp.bottomMargin = ConvertUtils.DpToPixel(context, 8);
            tv.setLayoutParams(lp);
            tv.setBackgroundResource(R.drawable.tag_bg);
            // The size is given in dip units, so it does not follow the user's font-scale setting
            // the way sp would.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tagBox.addView(tv);
            // Every tag shares one listener, which must work out the tapped tag from the view it
            // receives.
            tv.setOnClickListener(tagClickListener);
            tv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
            tv.setTypeface(typeface);
        }
    }

    @Override
    public void onResume() {
        // Uses the same timing pattern as onCreate, with "onResume" as the step name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(RecommendKeywordFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(RecommendKeywordFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        // Uses the same timing pattern, with "onStart" as the step name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(RecommendKeywordFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(RecommendKeywordFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    // tag keyword click event handler
    public View.OnClickListener tagClickListener = new TagClickListener(this);
}
