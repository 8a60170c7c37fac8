/*
 * Reads one JSON object into a TextDocument. Each field name is matched against NAMES, and the
 * index it gets selects which local value to fill. Unknown names are skipped along with their
 * values, so extra fields do not break parsing. Fields absent from the JSON keep the defaults set
 * before the loop, and the document is built only after endObject.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public final class ShapeLayerParser implements ValueReader {
  public static final ShapeLayerParser INSTANCE = new ShapeLayerParser();

  /**
   * Order matters: a name's position here is its case number in readValue's switch, so "tr" is
   * index 4 and fills tracking.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

  /**
   * f scales only the two point fields; size, line height, baseline shift and stroke width are
   * stored unscaled.
   */
  @Override
  public final Object readValue(JsonReader jsonReader, float f) throws IOException {
    jsonReader.beginObject();
    String text = null;
    // Defaults for missing fields are CENTER justification, stroke over fill set to true, zero for
    // numbers and colors, and null for the strings and points.
    TextDocument.Justification defaultJustification = TextDocument.Justification.CENTER;
    float size = 0.0f;
    float lineHeight = 0.0f;
    float baselineShift = 0.0f;
    float strokeWidth = 0.0f;
    TextDocument.Justification justification = defaultJustification;
    int tracking = 0;
    int fillColor = 0;
    int strokeColor = 0;
    boolean strokeOverFill = true;
    String fontName = null;
    PointF boxPosition = null;
    PointF boxSize = null;
    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(NAMES)) {
        case 0: {
          text = jsonReader.nextString();
          break;
        }
        case 1: {
          fontName = jsonReader.nextString();
          break;
        }
        case 2: {
          size = (float) jsonReader.nextDouble();
          break;
        }
        case 3: {
          int n = jsonReader.nextInt();
          // Out-of-range values fall back to the default justification.
          if (n <= 2 && n >= 0) {
            justification = TextDocument.Justification.values()[n];
            break;
          }
          justification = defaultJustification;
          break;
        }
        case 4: {
          tracking = jsonReader.nextInt();
          break;
        }
        case 5: {
          lineHeight = (float) jsonReader.nextDouble();
          break;
        }
        case 6: {
          baselineShift = (float) jsonReader.nextDouble();
          break;
        }
        case 7: {
          fillColor = LottieValueParser.parseColor(jsonReader);
          break;
        }
        case 8: {
          strokeColor = LottieValueParser.parseColor(jsonReader);
          break;
        }
        case 9: {
          strokeWidth = (float) jsonReader.nextDouble();
          break;
        }
        case 10: {
          strokeOverFill = jsonReader.nextBoolean();
          break;
        }
        case 11: {
          jsonReader.beginArray();
          // Reads exactly two numbers and then expects the array to end; with f = 2, [10, 5] gives
          // the point (20, 10).
          boxPosition = new PointF((float) jsonReader.nextDouble() * f, (float) jsonReader.nextDouble() * f);
          jsonReader.endArray();
          break;
        }
        case 12: {
          jsonReader.beginArray();
          boxSize = new PointF((float) jsonReader.nextDouble() * f, (float) jsonReader.nextDouble() * f);
          jsonReader.endArray();
          break;
        }
        // Any other index, such as one for an unlisted name, drops both the name and its value.
        default: {
          jsonReader.skipName();
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    TextDocument document = new TextDocument(0);
    document.text = text;
    document.fontName = fontName;
    document.size = size;
    document.justification = justification;
    document.tracking = tracking;
    document.lineHeight = lineHeight;
    document.baselineShift = baselineShift;
    document.fillColor = fillColor;
    document.strokeColor = strokeColor;
    document.strokeWidth = strokeWidth;
    document.strokeOverFill = strokeOverFill;
    document.boxPosition = boxPosition;
    document.boxSize = boxSize;
    return document;
  }
}
