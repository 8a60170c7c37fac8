/*
 * JSON adapter that reads an array into a LinkedHashSet by converting each element with the
 * inherited elementAdapter. It writes any Collection back as an array in the collection's
 * iteration order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class SetJsonAdapter extends CollectionAdapter {
    public SetJsonAdapter(ValueAdapter adapter) {
        super(adapter);
    }

    @Override
    public final Object fromJson(JsonSource reader) throws IOException {
        // A LinkedHashSet keeps first-seen order and drops repeats, so [1, 2, 1] reads back as a
        // two-element set {1, 2}.
        Collection linkedHashSet = new LinkedHashSet();
        reader.beginArray();
        while (reader.hasNext()) {
            linkedHashSet.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        return linkedHashSet;
    }

    @Override
    public final void toJson(JsonSink writer, Object obj) throws IOException {
        Collection collection = (Collection) obj;
        writer.beginArray();
        for (Object element : collection) {
            elementAdapter.toJson(writer, element);
        }
        writer.endArray();
    }
}
