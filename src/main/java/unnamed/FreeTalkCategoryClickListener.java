package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.FreeTalkListFragment;

/**
 * A free-talk category chip selects the category and reloads the list.
 */
public class FreeTalkCategoryClickListener implements CategoryItemClickListener {
    public final FreeTalkListFragment fragment;

    public FreeTalkCategoryClickListener(FreeTalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickCategoryItem(int position) {
        fragment.selectCategory(position);
        fragment.loadTalks(false);
    }
}
