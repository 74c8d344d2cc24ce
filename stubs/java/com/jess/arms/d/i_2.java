// Stand-in for MVPArms (com.jess.arms): obfuscated name of utils.ArmsUtils.
package com.jess.arms.d;

public class i_2 extends com.jess.arms.utils.ArmsUtils {
    private i_2() {
    }
}
