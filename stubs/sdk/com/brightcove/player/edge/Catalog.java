// Stand-in for the Brightcove player SDK (its own repository, needs an account): the catalog looks a video id up in the
// stand-in backend's small catalog (GET {colortailor.host}/brightcove/videos/{id}, the clip's url on that server), off the
// main thread, and hands the listener that video on the main thread; an id the catalog doesn't hold answers with an error.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Video;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Catalog {
    public Catalog(Object eventEmitter, String accountId, String policyKey) {
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        String host = System.getProperty("colortailor.host");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Reader in = new InputStreamReader(new URL(host + "/brightcove/videos/" + videoId).openStream(), StandardCharsets.UTF_8)) {
                String url = host + JsonParser.parseReader(in).getAsJsonObject().get("url").getAsString();
                main.post(() -> listener.onVideo(Video.createVideo(url, DeliveryType.MP4)));
            } catch (Exception e) {
                main.post(() -> listener.onError("Brightcove catalog has no video " + videoId + ": " + e));
            }
        }).start();
    }
}
