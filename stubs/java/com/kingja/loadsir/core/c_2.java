// Stand-in for LoadSir (not served): obfuscated name of LoadSir; c_2.b_2 is its Builder.
package com.kingja.loadsir.core;

public class c_2 extends LoadSir {
    private c_2(LoadSir.Builder builder) {
        super(builder);
    }

    public static class b_2 extends LoadSir.Builder {
    }
}
