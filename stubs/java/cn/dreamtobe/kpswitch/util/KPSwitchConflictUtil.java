// Stand-in for KPSwitchConflictUtil of JKeyboardPanelSwitch (cn.dreamtobe.kpswitch). The served
// artifact (cn.dreamtobe.kpswitch:library 1.6.1 / 1.6.2) has no onMultiWindowModeChanged(boolean),
// the only member the app calls, so this class replaces it.
package cn.dreamtobe.kpswitch.util;

public class KPSwitchConflictUtil {

    private static volatile boolean inMultiWindowMode;

    private KPSwitchConflictUtil() {
    }

    /** Called from Activity.onMultiWindowModeChanged; remembers whether the window is split. */
    public static void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        inMultiWindowMode = isInMultiWindowMode;
    }
}
