// Stand-in for the Brightcove player SDK (its own repository, needs an account): the sources of one delivery type.
package com.brightcove.player.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class SourceCollection {
    private final Set<Source> sources = new LinkedHashSet<>();

    public SourceCollection(Source... sources) {
        Collections.addAll(this.sources, sources);
    }

    public Set<Source> getSources() {
        return sources;
    }
}
