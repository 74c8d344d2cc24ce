/*
 * Holds no fields; an instance carries meaning only through its type.
 */
package com.example.marketmain.entity.event;

public class EventEditChange {
}
