/*
 * Declares integer ids of binding variables; DataBinderMapperImpl maps each back to its name.
 */
package com.example.marketmain;

public class BR {
    public static final int _all = 0;

    public static final int onClick = 1;
}
