/*
 * Wraps a list of CommentV4 under data, which starts as an empty ArrayList so that getData returns
 * a non-null list unless setData receives null.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentListV4Object implements Serializable {
    public List<CommentV4> data = new ArrayList();

    public List<CommentV4> getData() {
        return this.data;
    }

    public void setData(List<CommentV4> list) {
        this.data = list;
    }
}
