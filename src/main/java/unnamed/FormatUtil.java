/*
 * Formats a message by replacing each %s in the template, left to right, with the string form of
 * the matching argument. Every argument is first turned into a string and written back into the
 * args array, so the caller's array is changed. A null becomes "null", and a toString that throws
 * is logged at WARNING and replaced by a marker. Surplus arguments are appended at the end, and
 * surplus placeholders stay as literal text.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class FormatUtil {
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder stringBuilder = new StringBuilder(ViewLayoutHelper.offsetByLength(className.length() + 1, hexString));
                    stringBuilder.append(className);
                    stringBuilder.append('@');
                    stringBuilder.append(hexString);
                    String objectName = stringBuilder.toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, objectName.length() != 0 ? "Exception during lenientFormat for ".concat(objectName) : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    // The 9 counts the characters of "<", " threw " and ">".
                    StringBuilder stringBuilder2 = new StringBuilder(((objectName.length() + 9) + exceptionName.length()));
                    stringBuilder2.append("<");
                    stringBuilder2.append(objectName);
                    stringBuilder2.append(" threw ");
                    stringBuilder2.append(exceptionName);
                    stringBuilder2.append(">");
                    arg = stringBuilder2.toString();
                }
            }
            args[i] = arg;
        }
        StringBuilder stringBuilder3 = new StringBuilder((template.length() + (args.length * 16)));
        int start = 0;
        // Example: template "%s + %s" with args {1} gives "1 + %s". With args {1, 2, 3}, the loop
        // stops after two placeholders and 3 is left for the bracket list.
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            stringBuilder3.append(template, start, placeholder);
            stringBuilder3.append(args[argIndex]);
            argIndex++;
            start = placeholder + 2;
        }
        stringBuilder3.append(template, start, template.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < args.length) {
            stringBuilder3.append(" [");
            stringBuilder3.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                stringBuilder3.append(", ");
                stringBuilder3.append(args[i]);
            }
            stringBuilder3.append(']');
        }
        return stringBuilder3.toString();
    }
}
