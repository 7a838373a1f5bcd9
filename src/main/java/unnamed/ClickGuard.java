package unnamed;

import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Drops repeated clicks: a view's click counts only when the given interval has passed since its
 * last counted click.
 */
public class ClickGuard {
    private static final ClickGuard INSTANCE = new ClickGuard();

    private final WeakHashMap<View, Long> lastClicks = new WeakHashMap<>();

    public static ClickGuard getInstance() {
        return INSTANCE;
    }

    public boolean isAvailableClick(View view, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        if (last != null && now - last < interval) {
            return false;
        }
        lastClicks.put(view, now);
        return true;
    }
}
