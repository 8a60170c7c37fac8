package unnamed;

import android.os.Trace;

public final class TraceCompat implements AutoCloseable {

    // Section names longer than 127 characters are cut down and marked with "..."
    public static void beginTraceSection(String sectionName) {
        if (sectionName.length() > 127) {
            // 127 is the name limit of Trace.beginSection. Keeping 124 characters and adding "..."
            // gives exactly 127.
            String trimmed = sectionName.substring(0, 124).concat("...");
            sectionName = trimmed;
        }
        Trace.beginSection(sectionName);
    }

    @Override
    public void close() {
        Trace.endSection();
    }
}
