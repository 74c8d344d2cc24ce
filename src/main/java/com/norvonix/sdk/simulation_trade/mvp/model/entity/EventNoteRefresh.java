/*
 * Empty class with no fields or methods; only its type sets it apart from other objects.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

public class EventNoteRefresh {
}
