/*
 * Base type for a JSON tree. Each typed getAs accessor returns this node cast to the requested
 * subtype, or reports a mismatch through JsonElementHelper with a prefix naming the expected kind.
 * The scalar getters throw UnsupportedOperationException unless a subclass overrides them.
 * toString serialises the node by streaming it through a lenient JsonWriter into a StringBuilder.
 */
package unnamed;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonElement2 {
    @Deprecated
    public JsonElement2() {
    }

    public int getAsInt() {
        // The message holds only the runtime subclass name, for example JsonArray2, not the value.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final JsonArray2 getAsJsonArray() {
        if (!(this instanceof JsonArray2)) {
            JsonElementHelper.throwTypeMismatch(this, "Not a JSON Array: ");
            // Reached only if throwTypeMismatch returns normally, in which case the caller gets
            // null.
            return null;
        }
        return (JsonArray2) this;
    }

    public final JsonObjectElement getAsJsonObject() {
        if (!(this instanceof JsonObjectElement)) {
            JsonElementHelper.throwTypeMismatch(this, "Not a JSON Object: ");
            return null;
        }
        return (JsonObjectElement) this;
    }

    public final JsonPrimitive2 getAsJsonPrimitive() {
        if (!(this instanceof JsonPrimitive2)) {
            JsonElementHelper.throwTypeMismatch(this, "Not a JSON Primitive: ");
            return null;
        }
        return (JsonPrimitive2) this;
    }

    public long getAsLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public abstract JsonElement2 deepCopy();

    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonWriter jsonWriter = new JsonWriter(new JsonStreams.AppendableWriter(sb));
            // Lenient mode lets the writer accept values that a strict writer would reject.
            jsonWriter.setStrictness(JsonStrictness.LENIENT);
            TypeAdapters.B.getClass();
            JsonElementWriter.write(this, jsonWriter);
            return sb.toString();
        } catch (IOException e) {
            // An IOException is reported here, and toString then returns null instead of throwing.
            ErrorReporter.report(e);
            return null;
        }
    }
}
