/*
 * Reads one animation keyframe from JSON. parseKeyframe either reads a full keyframe object or
 * wraps a bare value as a static keyframe. For a full object, the bezier control points are
 * clamped and hashed, and the hash is looked up in a class-wide cache of weakly held
 * interpolators, so equal curves share one instance. On a miss, a path interpolator is built and
 * stored. The cache is created lazily, and every access goes through the class lock.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Parses keyframes, caching path interpolators by the hash of their control points.
 */
public class KeyframeParser {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * The option order defines the switch cases below. t is 0, the start frame; s and e are 1 and
     * 2, the start and end values; o and i are 3 and 4, the easing points; h is 5, hold; to and ti
     * are 6 and 7, the path points.
     */
    public static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of(
            "t", "s", "e", "o", "i", "h", "to", "ti"
    );

    /**
     * Keys are control-point hashes. Values are weak references, so an unused interpolator can be
     * collected and is then rebuilt on the next miss.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache = null;

    /**
     * Not synchronized itself; both callers in this class call it while holding the class lock.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArrayCompat<>();
        }
        return interpolatorCache;
    }

    @Nullable
    public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeParser.class) {
            return getInterpolatorCache().get(hash);
        }
    }

    /**
     * Writes to the field directly, so the cache must already exist. This holds here because
     * parsing always looks up an entry before storing one.
     */
    public static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }

    /**
     * True means the reader is at a full keyframe object. False means it is at a bare value, which
     * becomes a keyframe with no interpolation.
     */
    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, la composition,
                                         float scale, ValueParser<T> valueParser, boolean isLottieFile) throws IOException {
        if (isLottieFile) {
            return parseKeyframeWithInterpolator(composition, reader, scale, valueParser);
        }
        return parseValueKeyframe(reader, scale, valueParser);
    }

    public static <T> Keyframe<T> parseKeyframeWithInterpolator(
            la composition, JsonReader reader, float scale,
            ValueParser<T> valueFactory) throws IOException {
        T startValue = null;
        T endValue = null;

        PointF pathCp1 = null, pathCp2 = null, cp1 = null, cp2 = null;
        float startFrame = 0;

        boolean hold = false;

        // Keys can arrive in any order and unknown keys are skipped, so the interpolator is chosen
        // only after the object is closed.
        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueFactory.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueFactory.parse(reader, scale);
                    break;
                case 3:
                    cp1 = JsonValueParser.parsePoint(reader, scale) ;
                    break;
                case 4:
                    cp2 = JsonValueParser.parsePoint(reader, scale) ;
                    break;
                case 5:
                    // Only the exact value 1 turns hold on.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonValueParser.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonValueParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();

        Interpolator interpolator;
        // A hold keyframe copies the start value into the end value, so the value stays constant.
        // The linear interpolator is used, and any easing points are ignored.
        if (hold) {
            interpolator = LINEAR_INTERPOLATOR;
            @SuppressWarnings("unchecked") T singleItem = (T) startValue;
            endValue = singleItem;
        } else if (cp1 != null && cp2 != null) {
            // x is clamped to plus or minus scale and y to plus or minus 100 before hashing. With
            // scale 2, an x of 5 becomes 2.
            cp1.x = MathUtils.clamp(cp1.x, -scale, scale);
            cp1.y = MathUtils.clamp(cp1.y, -100f, 100f);
            cp2.x = MathUtils.clamp(cp2.x, -scale, scale);
            cp2.y = MathUtils.clamp(cp2.y, -100f, 100f);

            // The hash is taken from the clamped points before they are divided by scale.
            int hash = InterpolatorHasher.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
            WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
            interpolator = interpolatorRef != null ? interpolatorRef.get() : null;
            // A miss means either no entry exists or the entry's referent has been collected.
            if (interpolatorRef == null || interpolator == null) {
                // Dividing by scale brings x into [-1, 1]. For example, with scale 3, an x of 1.5
                // becomes 0.5.
                cp1.x /= scale;
                cp1.y /= scale;
                cp2.x /= scale;
                cp2.y /= scale;

                try {
                    interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
                } catch (IllegalArgumentException e) {
                    // If the path loops back on itself, the build is retried with the first x
                    // capped at 1 and the second x raised to at least 0. Any other
                    // IllegalArgumentException falls back to a new linear interpolator.
                    if (e.getMessage().equals("The Path cannot loop back on itself.")) {
                        interpolator = PathInterpolatorCompat.create(Math.min(cp1.x, 1), cp1.y,
                                Math.max(cp2.x, 0), cp2.y);
                    } else {
                        interpolator = new LinearInterpolator();
                    }
                }

                // If storing throws ArrayIndexOutOfBoundsException, the interpolator is still used
                // but stays uncached.
                try {
                    cacheInterpolator(hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Caching is best-effort; a failure here is ignored.
                }
            }
        } else {
            // Without hold and without both easing points, the keyframe interpolates linearly.
            interpolator = LINEAR_INTERPOLATOR;
        }

        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue,
                interpolator, startFrame, null);
        // The path points are kept as parsePoint returned them, without clamping or division.
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    public static <T> Keyframe<T> parseValueKeyframe(JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        T value = valueParser.parse(reader, scale);
        return new Keyframe<>(value);
    }
}
