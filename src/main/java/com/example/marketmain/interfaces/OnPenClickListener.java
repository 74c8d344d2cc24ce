/*
 * Declares a callback with a single no-argument click method.
 */
package com.example.marketmain.interfaces;

public interface OnPenClickListener {
    void onClick();
}
