/*
 * Pairs one Page with a list of TalkV4 entries; data starts as an empty ArrayList, so getDataList
 * returns a non-null list unless setDataList is given null. Java serialization of an instance also
 * requires Page and TalkV4 to be serializable.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeautyTalkListV4Object implements Serializable {
    public Page page;
    public List<TalkV4> data = new ArrayList();

    public List<TalkV4> getDataList() {
        return this.data;
    }

    public Page getPage() {
        return this.page;
    }

    public void setDataList(List<TalkV4> list) {
        this.data = list;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
