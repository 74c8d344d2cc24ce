/*
 * Declares no members; an instance carries only its type.
 */
package com.rentetia.fortune.mvp.model.entity;

public class EventRefreshMarket {
}
