// Stand-in for BRVAH v2 (not served): obfuscated name of the v2 MultiItemEntity (getItemType); it extends
// the served v3 MultiItemEntity, which has the same one method.
package com.chad.library.adapter.base.entity;

public interface c_2 extends MultiItemEntity {
}
