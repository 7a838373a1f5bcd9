/*
 * Reads a playlist from the URL line by line, picks the variant stream with the smallest
 * BANDWIDTH, and publishes its resolved address on the adapter. lowestVideoURL is written before
 * isParseDoneLowestM3U8, and both are set even when reading fails, in which case the URL stays
 * null.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.home.adapter.WeeklyHotlipContentsAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * HLS 마스터 재생목록에서 가장 낮은 BANDWIDTH 의 재생목록 주소를 골라 adapter 에 넘긴다.
 */
public class M3u8ParseTask implements Runnable {
    public final WeeklyHotlipContentsAdapter adapter;
    public final String url;

    public M3u8ParseTask(WeeklyHotlipContentsAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void run() {
        long lowest = Long.MAX_VALUE;
        String lowestUrl = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
            long bandwidth = -1;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    int at = line.indexOf("BANDWIDTH=");
                    // The value runs from just after "BANDWIDTH=" to the next comma. A tag without
                    // it resets bandwidth to -1, so the URI line that follows is skipped.
                    bandwidth = at < 0 ? -1 : Long.parseLong(line.substring(at + 10).split(",")[0].trim());
                } else if (!line.startsWith("#") && !line.trim().isEmpty() && bandwidth >= 0) {
                    if (bandwidth < lowest) {
                        lowest = bandwidth;
                        // Relative URIs are resolved against the playlist URL, so "low/index.m3u8"
                        // next to a master playlist under /a/ becomes /a/low/index.m3u8 on the
                        // same host.
                        lowestUrl = new URL(new URL(url), line.trim()).toString();
                    }
                    // The reset pairs each bandwidth with exactly one URI line.
                    bandwidth = -1;
                }
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
        adapter.lowestVideoURL = lowestUrl;
        adapter.isParseDoneLowestM3U8 = true;
    }
}
