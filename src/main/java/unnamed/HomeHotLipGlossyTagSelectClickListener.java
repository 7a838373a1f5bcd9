/*
 * Applies a glossy tag selection on the home hot-lip tab. It stores the tag code and name in the
 * fragment, highlights the position, may send an analytics event, and requests the weekly list for
 * that tag code.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipGlossyFragment;

public class HomeHotLipGlossyTagSelectClickListener implements TagItemListener {
    public final HotLipGlossyFragment fragment;

    public HomeHotLipGlossyTagSelectClickListener(HotLipGlossyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickTagItem(int position, String tagCode, String tagName) {
        // The code and name are stored first, because the event below and the request read them
        // back through the accessors.
        HotLipGlossyFragment.accessSetSelectedTagCode(fragment, tagCode);
        HotLipGlossyFragment.accessSetSelectedTagName(fragment, tagName);
        HotLipGlossyFragment.accessHighlightTag(fragment, position);
        // While isMainFirst is set, the tag event is not sent. The flag is cleared right after, so
        // every later tap is reported.
        if(!GlobalApplication.isMainFirst){
            GlobalApplication.getmGaUtils().sendEventName(fragment.getString(R.string.category_home_14), fragment.getString(R.string.action_home_10), HotLipGlossyFragment.accessSelectedTagName(fragment));
        }
        GlobalApplication.isMainFirst = false;
        // The request uses the code just stored, so it matches the highlighted tag.
        fragment.requestWeeklyHotLip(HotLipGlossyFragment.accessSelectedTagCode(fragment), false);
    }
}
