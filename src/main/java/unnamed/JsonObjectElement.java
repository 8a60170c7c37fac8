/*
 * JSON object node backed by an OrderedTreeMap from names to elements. Every write goes through
 * put, which swaps null for the shared JsonNullElement, so no stored value is null; equality and
 * hashing depend only on that map.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class JsonObjectElement extends JsonElement2 {
    public final OrderedTreeMap<String, JsonElement2> members;

    public JsonObjectElement() {
        Comparator comparator = OrderedTreeMap.NATURAL_ORDER;
        this.members = new OrderedTreeMap<>(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this) || ((obj instanceof JsonObjectElement) && ((JsonObjectElement) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }

    public final void put(String str, JsonElement2 jsonElement2) {
        JsonElement2 value = jsonElement2;
        if (jsonElement2 == null) {
            value = JsonNullElement.INSTANCE;
        }
        OrderedTreeMap<String, JsonElement2> map = this.members;
        OrderedTreeMap<String, JsonElement2> target = map;
        target.put(str, value);
    }

    public final void addNumber(Number number, String str) {
        put(str, new JsonPrimitiveElement(number));
    }

    public final void addBoolean(String str, Boolean bool) {
        put(str, new JsonPrimitiveElement(bool));
    }

    public final void addString(String str, String str2) {
        // A null string is stored as JsonNullElement rather than wrapped in a primitive.
        put(str, str2 == null ? JsonNullElement.INSTANCE : new JsonPrimitiveElement(str2));
    }

    @Override
    public final JsonObjectElement deepCopy() {
        // The copy is filled through put, calling deepCopy on each value; the string keys are
        // reused as they are.
        JsonObjectElement copy = new JsonObjectElement();
        for (Map.Entry<String, JsonElement2> entry : this.members.entrySet()) {
            copy.put((String) entry.getKey(), ((JsonElement2) entry.getValue()).deepCopy());
        }
        return copy;
    }

    public final JsonElement2 get(String str) {
        return (JsonElement2) this.members.get(str);
    }

    /**
     * The cast is unchecked, so a name mapped to a non-object element throws ClassCastException.
     */
    public final JsonObjectElement getObject(String str) {
        return (JsonObjectElement) this.members.get(str);
    }
}
