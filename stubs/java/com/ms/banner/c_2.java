// Stand-in for the banner library com.ms.banner (coordinate unknown). Written from the one caller in this
// repo; its obfuscated names (Banner.a/b/c/d/e, c_2, e.a_2) are kept.
package com.ms.banner;

/** Page transition kinds (obfuscated Transformer); a = the default slide. */
public enum c_2 {
    a, b, c, d, e
}
