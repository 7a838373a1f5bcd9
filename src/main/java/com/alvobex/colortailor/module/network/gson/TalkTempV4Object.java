/*
 * Wraps a list of TalkTempV4 entries in a data field. The field starts as an empty list, so it
 * stays non-null until null is set.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkTempV4Object implements Serializable {
    public List<TalkTempV4> data = new ArrayList<TalkTempV4>();

    public List<TalkTempV4> getData() {
        return data;
    }

    public void setData(List<TalkTempV4> data) {
        this.data = data;
    }
}
