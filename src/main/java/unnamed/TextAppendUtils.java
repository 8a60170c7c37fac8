/*
 * Appends the class name that ClassNameCache gives for the type, then the separator, to the given
 * builder.
 */
package unnamed;

public final class TextAppendUtils {
    public static void appendFormatted(KClass type, StringBuilder sb, char sep) {
        String className = ClassNameCache.getClassName(type);
        sb.append(className);
        sb.append(sep);
    }
}
