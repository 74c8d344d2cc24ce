package com.rentetia.fortune.mvp.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable link in a text (the user agreement and privacy links): its own text and background
 * colours, other colours while pressed, no underline. The page says what a tap does in
 * onSpanClick.
 */
public abstract class ProtocolSpan extends ClickableSpan {
    private final int textColor;
    private final int pressedTextColor;
    private final int backgroundColor;
    private final int pressedBackgroundColor;
    private boolean pressed;

    public ProtocolSpan(int textColor, int pressedTextColor, int backgroundColor, int pressedBackgroundColor) {
        this.textColor = textColor;
        this.pressedTextColor = pressedTextColor;
        this.backgroundColor = backgroundColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onClick(@NonNull View widget) {
        onSpanClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(pressed ? pressedTextColor : textColor);
        ds.bgColor = pressed ? pressedBackgroundColor : backgroundColor;
        ds.setUnderlineText(false);
    }
}
