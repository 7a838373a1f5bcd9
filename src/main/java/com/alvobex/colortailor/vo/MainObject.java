/*
 * Wraps a list of SimpleUser entries. The constructor and setter store the given list reference
 * directly, without copying it.
 */
package com.alvobex.colortailor.vo;

import java.util.List;

public class MainObject {
    public MainObject(List<SimpleUser> similars) {
        this.similars = similars;
    }

    public List<SimpleUser> similars;

    public List<SimpleUser> getSimilars() {
        return similars;
    }

    public void setSimilars(List<SimpleUser> similars) {
        this.similars = similars;
    }
}
