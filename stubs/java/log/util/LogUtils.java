// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: log lines through android.util.Log.
package log.util;

import android.util.Log;

/** Log lines: log(msg), e/error(tag, msg), and tag(tag).d(msg). */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {}

    /** Lines under one tag. */
    public static final class Printer {
        private final String tag;
        Printer(String tag) { this.tag = tag; }
        public void d(String msg) { Log.d(tag, String.valueOf(msg)); }
        public void i(String msg) { Log.i(tag, String.valueOf(msg)); }
        public void w(String msg) { Log.w(tag, String.valueOf(msg)); }
        public void e(String msg) { Log.e(tag, String.valueOf(msg)); }
    }

    public static Printer tag(String tag) { return new Printer(tag); }
    public static void log(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
