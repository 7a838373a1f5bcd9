/*
 * Parses Lottie keyframe data and links each keyframe to the next one. parseKeyframes reads the
 * "k" value either as one static value or as an array of keyframes, each built by fc.a, then
 * passes the list to setEndFrames.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser2 {
    public static JsonReader.Options keyframeNameSelector = JsonReader.Options.of(new String[]{"k"});

    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, la composition, float scale, ValueParser<T> valueParser) throws IOException {
        ArrayList keyframes = new ArrayList();
        // A string in place of an object is an expression, so a warning is added to the
        // composition and an empty list is returned.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        } else {
            reader.beginObject();

            while(reader.hasNext()) {
                if (reader.selectName(keyframeNameSelector) != 0) {
                    reader.skipValue();
                } else if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    // A number first means a single static value, not a list of keyframes
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                        keyframes.add(fc.a(reader, composition, scale, valueParser, false));
                    } else {
                        // Array entries are parsed with the last flag true; single static values
                        // use false.
                        while(reader.hasNext()) {
                            keyframes.add(fc.a(reader, composition, scale, valueParser, true));
                        }
                    }

                    reader.endArray();
                } else {
                    keyframes.add(fc.a(reader, composition, scale, valueParser, false));
                }
            }

            reader.endObject();
            // Linking waits until every keyframe has been read, because each keyframe takes values
            // from its successor.
            setEndFrames(keyframes);
            return keyframes;
        }
    }

    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        if (size == 0) {
            return;
        }

        int index;
        for(index = 0; index < size - 1; ++index) {
            Keyframe keyframe = (Keyframe)keyframes.get(index);
            // For example, start frames 0, 10 and 20 give end frames 10 and 20 to the first two;
            // the loop never sets the last one's end frame.
            keyframe.endFrame = ((Keyframe)keyframes.get(index + 1)).startFrame;
            // An end value that is already set is kept. Otherwise the next start value is
            // borrowed, and a path keyframe rebuilds its path.
            if (keyframe.endValue == null) {
                Object nextStartValue = ((Keyframe)keyframes.get(index + 1)).startValue;
                if (nextStartValue != null) {
                    keyframe.endValue = nextStartValue;
                    if (keyframe instanceof PathKeyframe) {
                        ((PathKeyframe)keyframe).createPath();
                    }
                }
            }
        }

        // index is now size - 1. A last keyframe missing either value is dropped, but a keyframe
        // that stands alone is always kept.
        Keyframe lastKeyframe = (Keyframe)keyframes.get(index);
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }

    }
}
