/*
 * Static helpers that take an AnalyticsListener, an EventTime and event-specific data. Every
 * method body is empty, so each call returns at once without touching the listener or any
 * argument. A null for any parameter therefore has no effect, and no event ever reaches the
 * listener. The class holds no state, and its calls need no particular order.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

public final class EventNotifier {

    /**
     * The notify* methods share one shape: the listener and the event time come first, then the
     * event's own values, and all of them are ignored.
     */
    public static void notifyStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyIndexed(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int windowOffset) {
    }

    public static void notifyRange(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int duration, long currentPosition, long timeline) {
    }

    public static void notifyDecoderDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int currentPosition, DecoderCounters decoderCounters) {
    }

    public static void notifyLoadCompleted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    public static void notifyUpstreamChange(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    public static void notifyLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void notifyStopped(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyRepeat(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int repeatMode) {
    }

    public static void notifyLoadCanceled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    public static void notifyIdle(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean seekProcessed) {
    }

    public static void notifyDrmKeys(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifySeekProcessed(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    public static void notifySeek(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyAudioSession(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int audioSessionId) {
    }

    public static void notifyDrmSessionAcquired(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyPrepared(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyFrameRendered(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyFirstFrame(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The dispatch* methods follow the same pattern. Their parameter lists differ only in the
     * payload that follows the event time, and nothing is forwarded.
     */
    public static void dispatchTimeOnly(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void dispatchVolume(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, float audioVolume) {
    }

    public static void dispatchIntState(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int playbackState) {
    }

    public static void dispatchIntPair(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int first, int second) {
    }

    public static void dispatchVideoSize(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    public static void dispatchLongValue(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int bandwidthMeterBitrateEstimate, long elapsedMs) {
    }

    public static void dispatchLongPair(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int bufferedDurationMs, long totalBytesLoaded, long timeSinceLastUpdateMs) {
    }

    public static void dispatchFormat(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, Format format) {
    }

    public static void dispatchDecoderCounters(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    public static void dispatchDecoderInit(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    public static void dispatchSurface(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Surface surface) {
    }

    /**
     * The ExoPlaybackException passed here is neither rethrown nor logged, so the error goes no
     * further than this call.
     */
    public static void dispatchPlaybackError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, ExoPlaybackException playbackError) {
    }

    public static void dispatchPlaybackParameters(
            AnalyticsListener listener,
            AnalyticsListener.EventTime eventTime,
            PlaybackParameters playbackParameters) {
    }

    public static void dispatchAudioAttributes(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public static void dispatchMetadata(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    public static void dispatchLoadStarted(
            AnalyticsListener listener,
            AnalyticsListener.EventTime eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    /**
     * The IOException and the wasCanceled flag are not acted on. A load error passed here does not
     * propagate to the caller or to the listener.
     */
    public static void dispatchLoadError(
            AnalyticsListener listener,
            AnalyticsListener.EventTime eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled) {
    }

    public static void dispatchUpstreamDiscarded(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    public static void dispatchTracks(
            AnalyticsListener listener,
            AnalyticsListener.EventTime eventTime,
            TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections) {
    }

    /**
     * The exception argument is dropped in the same way as the playback and load errors above.
     */
    public static void dispatchException(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception e) {
    }

    public static void dispatchBooleanState(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean timelineChangeReason) {
    }

    public static void dispatchBooleanInt(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isPlaying, int oldPosition) {
    }
}
