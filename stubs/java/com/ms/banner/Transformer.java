// Stand-in for the banner library com.ms.banner (coordinate unknown). Written from the one caller in this
// repo; members whose real name is not known keep the caller's short names.
package com.ms.banner;

/** Page transition kinds; a = the default slide. */
public enum Transformer {
    a, b, c, d, e
}
