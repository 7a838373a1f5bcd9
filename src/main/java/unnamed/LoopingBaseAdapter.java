/*
 * Makes a base adapter report fifty times its real item count, then maps each looped position back
 * onto a real item by modulo. This lets a list scroll through the same items again and again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class LoopingBaseAdapter extends BaseViewAdapter {
    private static final int MAX_READ_TO_LOOP = 50;

    @Override
    public final int getCount() {
        return getItemCount() * MAX_READ_TO_LOOP;
    }

    public abstract int getItemCount();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    @Deprecated
    public View getLoopedView(int position, View convertView, ViewGroup parent) {
        if (getItemCount() == 0) {
            return null;
        }

        // With 3 items, position 7 maps to item 1. Empty data returns null before the modulo could
        // divide by zero.
        return getView(position % getItemCount(), convertView, parent);
    }
}
