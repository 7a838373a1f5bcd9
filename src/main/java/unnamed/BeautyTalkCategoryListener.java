package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;

public class BeautyTalkCategoryListener implements CategoryItemClickListener {
    public final BeautyTalkListFragment fragment;

    public BeautyTalkCategoryListener(BeautyTalkListFragment beautyTalkListFragment) {
        this.fragment = beautyTalkListFragment;
    }

    @Override
    public void clickCategoryItem(int i) {
        // The category is selected before the reload, so the load sees the new selection.
        BeautyTalkListFragment.callSelectCategory(this.fragment, i);
        BeautyTalkListFragment.callLoadTalkList(this.fragment, false);
    }
}
