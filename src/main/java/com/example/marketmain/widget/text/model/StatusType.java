package com.example.marketmain.widget.text.model;

/**
 * State of an expandable text: shown in full or cut to its collapsed lines.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
