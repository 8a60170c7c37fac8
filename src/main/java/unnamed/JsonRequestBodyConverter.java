/*
 * Turns a value into a JSON request payload. The adapter writes the value into an in-memory
 * buffer, all the buffered bytes are read out, and they are wrapped with one shared JSON media
 * type that is parsed when the class loads.
 */
package unnamed;

import java.io.IOException;

import kotlin.text.Regex;

public final class JsonRequestBodyConverter<T> implements BodyConverter {
    public static final ContentType MEDIA_TYPE;

    public final JsonTypeAdapter<T> adapter;

    static {
        Regex regex = ContentType.PATTERN;
        MEDIA_TYPE = ((ContentType.Companion) null).parse("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(JsonTypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        WriteBuffer buffer = new WriteBuffer();
        BufferJsonWriter jsonWriter = new BufferJsonWriter(buffer);
        // Unchecked cast; a value of the wrong type fails inside the adapter, not here.
        this.adapter.toJson(jsonWriter, (T) obj);
        ByteContent content = buffer.readByteString(buffer.size);

        return RequestPayload.create(MEDIA_TYPE, content);
    }
}
