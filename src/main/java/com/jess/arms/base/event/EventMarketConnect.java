/*
 * An empty class with no state, so only its type can set it apart.
 */
package com.jess.arms.base.event;

public class EventMarketConnect {
}
