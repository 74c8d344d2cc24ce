// Stand-in for ARouter's IProvider (com.alibaba:arouter-api); see launcher/ARouter for why.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service reachable through ARouter; init runs once, when it is first looked up. */
public interface IProvider {
    void init(Context context);
}
