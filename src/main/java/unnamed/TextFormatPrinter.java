/*
 * Renders a message as indented text by reflection. appendMessage scans the message class's
 * declared methods for getters, has-methods and setters and decides which fields are set. It hands
 * each set field to appendField, which writes one "name: value" line or recurses into nested
 * messages, map entries and list elements. Unknown fields follow, named by field number. Each
 * nesting level adds two spaces, taken from the shared spaces buffer, and fields come out in
 * getter-name order because the getters sit in a TreeMap.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TextFormatPrinter {
    /**
     * Eighty spaces filled once; appendIndent copies from it in chunks, so indents deeper than 80
     * still work.
     */
    public static final char[] spaces;

    static {
        char[] chars = new char[80];
        spaces = chars;
        Arrays.fill(chars, ' ');
    }

    public static void appendField(StringBuilder sb, int level, String name,
            Object obj) {
        // A list is flattened into one line per element, each under the same name, as repeated
        // fields are printed.
        if (obj instanceof List) {
            for (Object value : (List) obj) {
                appendField(sb, level, name, value);
            }
            return;
        } else if (obj instanceof Map) {
            // Each map entry becomes its own name { key value } block through the Map.Entry branch
            // below.
            Iterator<Map.Entry<?, ?>> it = ((Map) obj)
                    .entrySet().iterator();
            while (it.hasNext()) {
                appendField(sb, level, name, it.next());
            }
            return;
        } else {
            // Every scalar, message or entry starts on a fresh line at the current indent.
            sb.append('\n');
            appendIndent(level, sb);
            // Convert the camel-case name to snake case.
            if (!name.isEmpty()) {
                // The first character is lowercased without an underscore, and each later capital
                // gets one; for example "phoneNumber" becomes "phone_number" and "Id" becomes
                // "id". Digits pass through unchanged.
                StringBuilder sb2 = new StringBuilder();
                sb2.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(ch));
                }
                name = sb2.toString();
            }
            sb.append(name);
            if (!(obj instanceof String)) {
                // Byte fields are quoted and escaped through ByteEscaper.
                if (obj instanceof ProtoBytes) {
                    sb.append(": \"");
                    sb.append(ByteEscaper.escape(((ProtoBytes) obj).toByteArray()));
                    sb.append('\"');
                    return;
                } else if (obj instanceof LiteMessage) {
                    sb.append(" {");
                    // The nested message is printed two spaces deeper, and its closing brace goes
                    // on its own line at this field's indent.
                    appendMessage((LiteMessage) obj, sb, level + 2);
                    sb.append("\n");
                    appendIndent(level, sb);
                    sb.append("}");
                    return;
                } else if (obj instanceof Map.Entry) {
                    sb.append(" {");
                    Map.Entry entry = (Map.Entry) obj;
                    // Key and value print as child fields named "key" and "value", one level
                    // deeper.
                    int childLevel = level + 2;
                    appendField(sb, childLevel, "key", entry.getKey());
                    appendField(sb, childLevel, "value", entry.getValue());
                    sb.append("\n");
                    appendIndent(level, sb);
                    sb.append("}");
                    return;
                } else {
                    // Everything else, such as numbers, booleans and enums, prints through
                    // toString without quotes.
                    sb.append(": ");
                    sb.append(obj);
                    return;
                }
            }
            sb.append(": \"");
            String str = (String) obj;
            int index = 0;
            // The scan only notes which characters occur; the replacements happen once the scan
            // ends.
            boolean hasBackslash = false;
            boolean hasSingleQuote = false;
            boolean hasDoubleQuote = false;
            while (true) {
                if (index >= str.length()) {
                    if (hasBackslash) {
                        // Backslashes are doubled first so the backslashes added before quotes
                        // aren't doubled again; for example it's becomes it\'s.
                        str = str.replace("\\", "\\\\");
                    }
                    if (hasSingleQuote) {
                        str = str.replace("'", "\\'");
                    }
                    if (hasDoubleQuote) {
                        str = str.replace("\"", "\\\"");
                    }
                    break;
                }
                char ch = str.charAt(index);
                // Printable ASCII is the range from space (0x20) to tilde (0x7E); tab and newline
                // fall outside it.
                if (ch >= ' ' && ch <= '~') {
                    if (ch == '\"') {
                        hasDoubleQuote = true;
                    } else if (ch == '\'') {
                        hasSingleQuote = true;
                    } else if (ch == '\\') {
                        hasBackslash = true;
                    }
                    index++;
                } else {
                    // Non-printable text is written as escaped UTF-8 bytes.
                    str = ByteEscaper.escape(str.getBytes(StandardCharsets.UTF_8));
                    // The whole string, including characters already scanned, is replaced by the
                    // ByteEscaper output, and the quote and backslash replacements above are
                    // skipped.
                    break;
                }
            }
            sb.append(str);
            sb.append('\"');
        }
    }

    /**
     * A count of zero or less appends nothing; 170 appends 80, 80 and then 10 spaces.
     */
    public static void appendIndent(int count, StringBuilder sb) {
        while (count > 0) {
            char[] chars = spaces;
            int length = chars.length;
            int chunk = count <= length ? count : length;
            sb.append(chars, 0, chunk);
            count -= chunk;
        }
    }

    /**
     * indent is the indent of this message's fields; appendField adds two more for each nested
     * message.
     */
    public static void appendMessage(LiteMessage messageLite,
            StringBuilder sb, int indent) {
        boolean hasValue;
        // Setters are kept by name only, to test whether a field is settable; has-methods are
        // looked up by name, and getters are sorted by name.
        HashSet setters = new HashSet();
        HashMap hazzers = new HashMap();
        TreeMap getters = new TreeMap();
        // Only methods declared on the message's own class are seen; inherited ones are not
        // scanned.
        for (Method method : messageLite.getClass().getDeclaredMethods()) {
            // Setters count at any visibility and arity, but has- and get-methods must be public
            // and take no arguments.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName()
                    .length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers())
                        && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hazzers.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            // Drops the "get" prefix; appendField turns the rest into snake case.
            String fieldName = ((String) entry.getKey()).substring(3);
            // A getter like getItemsList that returns List prints as repeated "items". A name
            // ending in List whose getter returns another type falls through to the ordinary
            // checks.
            if (fieldName.endsWith("List") && !fieldName.endsWith(
                    "OrBuilderList") && !fieldName.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, indent, fieldName.substring(0,
                            fieldName.length() - 4),
                            LiteMessage.invokeGetter(listGetter,
                                    messageLite));
                    continue;
                }
            }
            // Map fields work the same way: getValuesMap prints as "values", but only for a
            // public, non-deprecated getter returning Map.
            if (fieldName.endsWith("Map")
                    && !fieldName.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(
                        Deprecated.class) && Modifier.isPublic(
                                mapGetter.getModifiers())) {
                    appendField(sb, indent, fieldName.substring(0,
                            fieldName.length() - 3),
                            LiteMessage.invokeGetter(
                                    mapGetter, messageLite));
                    continue;
                }
            }
            // Getters without a matching setter, such as derived counts, are not printed.
            if (!setters.contains("set" + fieldName)) {
                continue;
            }
            // A getXBytes getter is skipped when getX also exists, so a string field isn't printed
            // twice; getNameBytes beside getName is skipped.
            if (!fieldName.endsWith("Bytes") || !getters
                    .containsKey("get" + fieldName.substring(0,
                            fieldName.length() - 5))) {
                Method getter = (Method) entry.getValue();
                Method hasMethod = (Method) hazzers.get("has" + fieldName);
                if (getter != null) {
                    Object value = LiteMessage.invokeGetter(getter, messageLite);
                    // Without a has-method, a field counts as set when it differs from its default.
                    if (hasMethod == null) {
                        // Booleans count when true and ints when nonzero. Floats and doubles are
                        // tested by raw bits, so -0.0 counts as set and 0.0 doesn't. Empty strings
                        // and ProtoBytes.EMPTY are unset, a message is unset when it is its own
                        // default instance, and an enum is unset at ordinal 0. Any other type,
                        // such as Long, always counts as set.
                        if (value instanceof Boolean) {
                            hasValue = ((Boolean) value).booleanValue();
                        } else if (value instanceof Integer) {
                            hasValue = ((Integer) value)
                                    .intValue() != 0;
                        } else if (value instanceof Float) {
                            hasValue = Float
                                    .floatToRawIntBits(((Float) value)
                                            .floatValue()) != 0;
                        } else if (value instanceof Double) {
                            hasValue = Double
                                    .doubleToRawLongBits(((Double) value)
                                            .doubleValue()) != 0;
                        } else if (value instanceof String) {
                            hasValue = !value.equals("");
                        } else if (value instanceof ProtoBytes) {
                            hasValue = !value.equals(
                                    ProtoBytes.EMPTY);
                        } else if (value instanceof DefaultInstanceProvider) {
                            hasValue = value != ((DefaultInstanceProvider) value)
                                    .getDefaultInstance();
                        } else {
                            hasValue = value instanceof Enum ? ((Enum) value)
                                    .ordinal() != 0 : true;
                        }
                    } else {
                        // The has-method's result is cast to Boolean, so it must return a boolean.
                        hasValue = ((Boolean) LiteMessage.invokeGetter(
                                hasMethod, messageLite))
                                        .booleanValue();
                    }
                    if (hasValue) {
                        appendField(sb, indent, fieldName, value);
                    }
                }
            }
        }
        if (messageLite instanceof ExtendableLiteMessage) {
            Iterator iterator = ((ExtendableLiteMessage) messageLite).extensions.iterator();
            if (iterator.hasNext()) {
                ExtensionField extensionDescriptor = (ExtensionField) ((Map.Entry) iterator.next()).getKey();
                throw null;
            }
        }
        UnknownFieldData unknownFields = messageLite.unknownFields;
        if (unknownFields != null) {
            // Each of the first count tag and value pairs is printed under its field number; for
            // example, tag 26 gives 26 >>> 3 = 3, printed as "3".
            for (int index = 0; index < unknownFields.count; index++) {
                // Dropping the low three bits of the tag leaves the field number.
                appendField(sb, indent, String.valueOf(unknownFields
                        .tags[index] >>> 3), unknownFields.values[index]);
            }
        }
    }
}
