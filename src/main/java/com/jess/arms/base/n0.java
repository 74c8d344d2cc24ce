package com.jess.arms.base;

/**
 * PageHelper under the name most pages use.
 */
public class n0 extends PageHelper {

    public n0() {
    }

    public n0(int pageSize) {
        super(pageSize);
    }
}
