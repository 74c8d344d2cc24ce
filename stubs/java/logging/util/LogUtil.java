// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: log lines through android.util.Log.
package logging.util;

import android.util.Log;

/** Log lines under a tag. */
public final class LogUtil {
    private LogUtil() {}

    public static void log(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
