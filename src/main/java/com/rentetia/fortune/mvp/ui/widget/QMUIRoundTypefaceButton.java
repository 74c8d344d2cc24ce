/*
 * A QMUIRoundButton that sets the DIN-Medium.otf typeface from FontLoader in every constructor,
 * after the superclass has applied its attributes. The attribute-set constructor passes
 * QMUIButtonStyle as the default style attribute.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evvovik.android.stock.style.FontLoader;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rentetia.fortune.R;

public class QMUIRoundTypefaceButton extends QMUIRoundButton{
    public QMUIRoundTypefaceButton(Context context) {
        super(context);
        applyTypeface();
    }

    private void applyTypeface(){
        // Called after super in each constructor, so this typeface replaces any typeface set
        // through style attributes.
        setTypeface(FontLoader.getTypeface("DIN-Medium.otf", getContext()));
    }

    public QMUIRoundTypefaceButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.QMUIButtonStyle);
        applyTypeface();
    }

    public QMUIRoundTypefaceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

}
