/*
 * Groups a named list of SearchFilterData. getSearchFilterList returns that list as a raw
 * ArrayList, so callers must cast each element back to SearchFilterData.
 */
package com.alvobex.colortailor.vo;

import java.util.ArrayList;

public class SearchFilterInfo {
    public String groupName;
    public ArrayList<SearchFilterData> filters;

    public String getGroupName() {
        return groupName;
    }

    public ArrayList getSearchFilterList() {
        return filters;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSearchFilterList(ArrayList<SearchFilterData> filters) {
        this.filters = filters;
    }
}
