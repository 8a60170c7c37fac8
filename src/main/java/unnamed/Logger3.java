/*
 * Logging facade whose nested LogcatLogger forwards to android.util.Log when a message's level
 * reaches a minimum set at construction. getInstance lazily creates one shared LogcatLogger while
 * holding LOCK. createTag builds tags with a fixed prefix.
 */
package unnamed;

import android.util.Log;

public abstract class Logger3 {
    public static final Object LOCK = new Object();
    public static volatile LogcatLogger instance = null;

    public static final class LogcatLogger extends Logger3 {
        /**
         * Compared with Log's priority numbers: 3 debug, 4 info, 5 warn, 6 error. A call logs only
         * when minLevel is at or below its level, so a minLevel of 5 drops debug and info and
         * keeps warn and error.
         */
        public final int minLevel;

        public LogcatLogger(int i) {
            super();
            this.minLevel = i;
        }

        @Override // unnamed.Logger3
        public final void debug(String str, String str2) {
            if (this.minLevel <= 3) {
                Log.d(str, str2);
            }
        }

        @Override // unnamed.Logger3
        public final void error(String str, String str2) {
            if (this.minLevel <= 6) {
                Log.e(str, str2);
            }
        }

        @Override // unnamed.Logger3
        public final void errorWithThrowable(String str, String str2, Throwable th) {
            if (this.minLevel <= 6) {
                Log.e(str, str2, th);
            }
        }

        @Override // unnamed.Logger3
        public final void info(String str, String str2) {
            if (this.minLevel <= 4) {
                Log.i(str, str2);
            }
        }

        @Override // unnamed.Logger3
        public final void warn(String str, String str2) {
            if (this.minLevel <= 5) {
                Log.w(str, str2);
            }
        }
    }

    public abstract void debug(String str, String str2);

    public abstract void error(String str, String str2);

    public abstract void errorWithThrowable(String str, String str2, Throwable th);

    public abstract void info(String str, String str2);

    public abstract void warn(String str, String str2);

    public static Logger3 getInstance() {
        LogcatLogger logcatLogger;
        // Holding the lock means concurrent first calls create a single logger; later calls still
        // take the lock before reading.
        synchronized (LOCK) {
            if (instance == null) {
                // The default minimum of 3 lets debug, info, warn and error all through.
                instance = new LogcatLogger(3);
            }
            logcatLogger = instance;
        }
        return logcatLogger;
    }

    /**
     * Prefixes WM- and keeps at most the first 20 characters of str, so a tag is at most 23
     * characters, the builder's capacity. A 25-character name keeps its first 20, giving a
     * 23-character tag. A null str throws.
     */
    public static String createTag(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }
}
