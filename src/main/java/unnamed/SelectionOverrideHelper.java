/*
 * Static bridge that builds an ExoPlayer track-selection override through the given creator for
 * one track index in the track groups, passing null as the third argument.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.brightcove.player.render.SelectionOverrideCreator;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class SelectionOverrideHelper {

    @Deprecated
    @NonNull
    public static DefaultTrackSelector.SelectionOverride createSelectionOverride(
            SelectionOverrideCreator creator, TrackGroupArray groups, int track) {
        return creator.create(groups, track, null);
    }
}
