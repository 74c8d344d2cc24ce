// Stand-in for XPopup (not served): obfuscated name of XPopupCallback (package c = interfaces).
package com.lxj.xpopup.c;

import com.lxj.xpopup.interfaces.XPopupCallback;

public interface i_2 extends XPopupCallback {
}
