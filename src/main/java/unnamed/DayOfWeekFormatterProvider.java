/*
 * Builds a new formatter on each call that prints the full English weekday name, such as "Monday",
 * in the time zone that is default at that moment.
 */
package unnamed;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class DayOfWeekFormatterProvider implements Function0 {

    @Override
    public final Object invoke() {
        return DateTimeFormatter.ofPattern("EEEE", Locale.US).withZone(ZoneId.systemDefault());
    }
}
