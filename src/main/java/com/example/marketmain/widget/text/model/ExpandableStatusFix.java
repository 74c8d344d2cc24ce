package com.example.marketmain.widget.text.model;

/**
 * Keeps the expand state of an expandable text outside the view, so a recycled row gets back the
 * state its text had.
 */
public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
