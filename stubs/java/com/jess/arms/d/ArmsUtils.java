// Stand-in for MVPArms (com.jess.arms): utils.ArmsUtils under its obfuscated package d.
package com.jess.arms.d;

public class ArmsUtils extends com.jess.arms.utils.ArmsUtils {
    private ArmsUtils() {
    }
}
