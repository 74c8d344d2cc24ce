// Stand-in for LoadSir (not served): lets callers change a state's view after it is built.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
