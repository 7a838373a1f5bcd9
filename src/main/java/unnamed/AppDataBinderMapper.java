/*
 * Data-binding mapper with no layouts of its own. It lists the base adapters mapper as its one
 * dependency, names only BR id 0, and resolves no layout names. Both lookup tables sit in nested
 * holder classes, so each is built the first time it is used.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    public static final SparseIntArray layoutIdFlags = new SparseIntArray(0);
    
    public AppDataBinderMapper() {
        super();
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public String convertBrIdToString(int i) {
        // Returns "_all" for id 0 and null for any id not in the table.
        return BrIdLookup.brIdNames.get(i);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get yields 0 for an absent key, so only ids given a positive flag require
        // a tagged root view; the result is null either way.
        int i0 = AppDataBinderMapper.layoutIdFlags.get(i);
        if (i0 > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // A null or empty array skips the check, and only the first view's tag is examined.
        if (views != null && views.length != 0 && (AppDataBinderMapper.layoutIdFlags.get(i) > 0 && views[0].getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public int getLayoutId(String s) {
        int i = 0;
        // Null names and unknown names both map to 0.
        if (s == null) {
            i = 0;
        } else {
            Integer id = LayoutIdLookup.layoutIdsByName.get(s);
            i = (id != null) ? id.intValue() : 0;
        }
        return i;
    }

    private static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    private static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<>(2);

        static {
            brIdNames.put(0, "_all");
        }
    }
}
