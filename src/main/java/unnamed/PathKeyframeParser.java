/*
 * Reads one path keyframe from Lottie JSON and wraps it, together with the composition, in a
 * PathKeyframe. Points are read through PathParser and scaled by the device dp factor.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public class PathKeyframeParser {

    public static PathKeyframe parse(
            JsonReader reader, LottieComposition composition) throws IOException {
        boolean hasTangents = false;
        // Peek does not consume the token, so KeyframeParser still reads the whole value; only an
        // object form is parsed with tangents.
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            hasTangents = true;
        }
        final Keyframe<PointF> keyframe = KeyframeParser.parse(reader,
                composition, Utils.dpScale(),
                PathParser.INSTANCE, hasTangents);
        return new PathKeyframe(composition, keyframe);
    }
}
