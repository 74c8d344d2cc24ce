/*
 * Stand-in for io.rong.imkit.model.ConversationProviderTag from RongCloud IMKit / IMLib 2.x (io.rong, not served): marks a conversation item
 * provider with its conversation type and portrait position (1 left, 2 right, 3 none).
 */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType();

    int portraitPosition() default 1;
}
