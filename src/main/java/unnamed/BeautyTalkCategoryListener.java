/*
 * Reacts to a category tap by selecting that category in the fragment and then reloading its talk
 * list, passing false to the load call.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;

public class BeautyTalkCategoryListener implements CategoryItemClickListener {
    public final BeautyTalkListFragment fragment;

    public BeautyTalkCategoryListener(BeautyTalkListFragment beautyTalkListFragment) {
        this.fragment = beautyTalkListFragment;
    }

    @Override
    public void clickCategoryItem(int position) {
        BeautyTalkListFragment.callSelectCategory(this.fragment, position);
        BeautyTalkListFragment.callLoadTalkList(this.fragment, false);
    }
}
