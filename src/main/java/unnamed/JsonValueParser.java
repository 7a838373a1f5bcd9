/*
 * Static helpers that read colors, floats and points from a streaming JsonReader, leaving the
 * reader ready for the caller's next read. parsePoint picks a point form from the next token, and
 * parsePointList applies it to each element of an array of arrays. Wherever parseFloat is used, a
 * value may be a bare number or an array whose first number is taken. Every point coordinate is
 * multiplied by the given scale.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {
    /**
     * Name table for selectName: x maps to index 0, y to index 1, and any other key to -1.
     */
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    @ColorInt
    public static int parseColor(JsonReader reader) throws IOException {
        // Expects an array of at least three fractions in 0..1, each scaled to 0..255 and
        // truncated; for example [1, 0.5, 0] gives r=255, g=127, b=0.
        reader.beginArray();
        int r = (int) (255.0d * reader.nextDouble());
        int g = (int) (255.0d * reader.nextDouble());
        int b = (int) (255.0d * reader.nextDouble());
        // Extra entries, such as a fourth alpha value, are skipped, and alpha is always set to
        // 255.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    // Reads a point given as plain numbers inside an array that is already open.
    public static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
        // The array is not closed here: the remaining values are skipped so that the caller's
        // endArray finds END_ARRAY.
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
        // Keys may come in any order and a missing key leaves its coordinate at 0; for example {x:
        // 2, y: [3, 9]} with scale 2 gives (4, 6).
        reader.beginObject();
        float x = 0.0f;
        float y = 0.0f;
        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = parseFloat(reader);
                    break;
                case 1:
                    y = parseFloat(reader);
                    break;
                // selectName leaves an unmatched name unread, so both the name and its value are
                // skipped here.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        PointF x_y;
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                x_y = parseArrayPoint(reader, scale);
                break;
            // A number means the caller has already opened the surrounding array, as
            // parsePointList does.
            case NUMBER:
                x_y = parseNumberPoint(reader, scale);
                break;
            case BEGIN_OBJECT:
                x_y = parseObjectPoint(reader, scale);
                break;
            // Any other token, such as a string or null, fails with IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
        return x_y;
    }

    public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList();
        reader.beginArray();
        // Stops at the first element that is not an array, and endArray then requires it to be the
        // closing bracket. Each inner array is opened and closed here, so a pair reaches
        // parsePoint as NUMBER; for example [[1,2],[3,4]] with scale 1 gives (1, 2) and (3, 4).
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float parseFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            // For an array only the first number is kept and the rest are skipped; for example [5,
            // 7] gives 5.
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    public static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Equivalent to a hasNext loop: it skips any values after the second coordinate.
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }
}
