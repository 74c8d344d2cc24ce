// Stand-in for XPopup (not served): popup lifecycle callbacks, under the obfuscated method names the
// callers implement: a = created, b = back pressed (true = handled), c = before show, d = shown,
// e = before dismiss; onDismiss = dismissed.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void a();

    boolean b();

    void c();

    void d();

    void e();

    void onDismiss();
}
