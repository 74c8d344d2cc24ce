/*
 * Stand-in for com.taobao.sophix.SophixEntry from Alibaba Sophix hot-fix
 * (com.aliyun.ams:alicloud-android-hotfix, not served): names the app's real Application class.
 */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
