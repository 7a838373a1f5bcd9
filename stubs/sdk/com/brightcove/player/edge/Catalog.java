// Stand-in for the Brightcove player SDK (its own repository, needs an account): the catalog cannot be reached offline, so every look-up by id answers with an error.
package com.brightcove.player.edge;

public class Catalog {
    public Catalog(Object eventEmitter, String accountId, String policyKey) {
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        listener.onError("Brightcove catalog is not available: " + videoId);
    }
}
