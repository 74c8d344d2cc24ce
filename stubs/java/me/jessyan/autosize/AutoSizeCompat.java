// Stand-in for AndroidAutoSize (me.jessyan:autosize). The design-size configuration of the library is not
// in the project, so both calls leave the Resources' display metrics as the system set them.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }

    public static void cancelAdapt(Resources resources) {
    }
}
