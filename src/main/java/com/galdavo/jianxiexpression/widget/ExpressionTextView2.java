/*
 * Text view that runs its text through ExpressionHelper.addExpressionSpans on each setText,
 * passing an expression size, an alignment and the text size captured at construction. Size and
 * alignment come from the Expression styleable attributes. setExpressionSize re-sets the current
 * text so the new size is used. A SpannableString given through setSpannableString takes over:
 * from then on it gets the spans and is shown in place of the text passed in.
 */
package com.galdavo.jianxiexpression.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galdavo.jianxiexpression.R;
import com.galdavo.jianxiexpression.util.ExpressionHelper;

public class ExpressionTextView2 extends AppCompatTextView {
    private int expressionSize;
    private int originalTextSize;
    /**
     * Defaults to 1 when read from attributes, but stays 0 when the view is built without
     * attributes.
     */
    private int expressionAlignment;
    private SpannableString spannableString;

    public ExpressionTextView2(Context context) {
        super(context);
        initAttributes(null);
    }

    public ExpressionTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ExpressionTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Captured once here, so later text size changes do not reach the spans.
        originalTextSize = (int) getTextSize();
        if (attrs == null) {
            expressionSize = (int) getTextSize();
        } else {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.Expression);
            expressionSize = (int) ta.getDimension(R.styleable.Expression_expressionSize, getTextSize());
            expressionAlignment = ta.getInt(R.styleable.Expression_expressionAlignment, 1);
            ta.recycle();
        }
        // TextView's constructor can set text before these fields are read; setting it again
        // applies spans with the loaded size and alignment.
        setText(getText());
    }

    public void setExpressionSize(int expressionSize) {
        this.expressionSize = expressionSize;
        // super.setText(CharSequence) still goes through the overridden setText(CharSequence,
        // BufferType), so the spans are rebuilt with the new size.
        super.setText(getText());
    }

    public void setSpannableString(SpannableString spannableString) {
        // Nothing is redrawn here; the stored string is only used on the next setText call.
        this.spannableString = spannableString;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text) && spannableString == null) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
            ExpressionHelper.addExpressionSpans(getContext(), stringBuilder, expressionSize, expressionAlignment, originalTextSize);
            text = stringBuilder;
        } else if (spannableString != null) {
            ExpressionHelper.addExpressionSpans(getContext(), spannableString, expressionSize, expressionAlignment, originalTextSize);
            text = spannableString;
        }
        super.setText(text, type);
    }
}
