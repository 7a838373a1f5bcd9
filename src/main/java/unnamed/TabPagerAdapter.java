/*
 * Pager adapter that makes one BannerFragment per entry of tabs, passing the string, "fit" and the
 * position. The title for each page counts from 1. Restore errors are caught so that the pager
 * keeps running.
 */
package unnamed;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public String[] tabs;

    /**
     * This constructor leaves tabs null, so tabs must be assigned before the pager asks for the
     * count.
     */
    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Constructor to the class
    public TabPagerAdapter(FragmentManager fragmentManager, String[] tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        return BannerFragment.newInstance(tabs[position], "fit", position);
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gives "Dummy Tab 1"; the tabs strings are not used for titles.
        return "Dummy Tab " + (position + 1);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // An exception while restoring saved pages is printed and swallowed, so the pager carries
        // on without the restored state.
        try {
            super.restoreState(state, loader);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
