/*
 * Parses a Lottie text-properties JSON object. Only its "a" key is read; that nested object is
 * parsed into fill color, stroke color, stroke width and an offset value. Each selector's index
 * order defines the switch case numbers in its parser, so reordering the names changes which field
 * each key fills.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextPropertiesParser {
    public static JsonReader.Options nameSelector;
    public static JsonReader.Options strokeSelector;

    static {
        nameSelector = JsonReader.Options.of("a");
        // Index order matches the cases: fc is 0, sc is 1, sw is 2, t is 3.
        strokeSelector = JsonReader.Options.of("fc", "sc", "sw", "t");
    }

    public static TextPropertyValues parseStroke(JsonReader reader, AnimationComposition composition) throws IOException {
        AnimatableColorValue color = null;
        AnimatableColorValue strokeColor = null;
        AnimatableFloatValue width = null;
        AnimatableFloatValue offset = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // An unmatched name returns -1; the default branch then skips the name and its value,
            // so unknown keys are ignored without breaking the read.
            switch (reader.selectName(strokeSelector)) {
                case 0:
                    color = FloatParser.parseColor(reader, composition);
                    break;
                case 1:
                    strokeColor = FloatParser.parseColor(reader, composition);
                    break;
                case 2:
                    width = FloatParser.parseFloat(reader, composition);
                    break;
                case 3:
                    offset = FloatParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Keys absent from the JSON leave their fields null. For example, an object with only fc
        // and sw yields a color and a width, and null stroke color and offset.
        return new TextPropertyValues(color, strokeColor, width, offset);
    }

    /**
     * Reads the outer object, delegating the "a" value to parseStroke and skipping every other
     * key. If "a" appears more than once, the last one wins.
     */
    public static TextPropertyValues parse(JsonReader reader, AnimationComposition composition) throws IOException {
        TextPropertyValues stroke = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(nameSelector)) {
                case 0:
                    stroke = parseStroke(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Without an "a" key, the result still holds a non-null TextPropertyValues with all four
        // fields null, so callers need not check for null.
        if (stroke == null) {
            stroke = new TextPropertyValues(null, null, null, null);
        }

        return stroke;
    }
}
