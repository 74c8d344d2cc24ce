// Stand-in for MVPArms (com.jess.arms): obfuscated name of di.scope.ActivityScope.
package com.jess.arms.b.c;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
}
