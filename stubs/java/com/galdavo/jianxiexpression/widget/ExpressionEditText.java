// Stand-in for ExpressionEditText of the expression (emoji) library com.galdavo.jianxiexpression (not served):
// the text input of the live and intelligence talk boxes. The callers use it as a plain EditText (text and
// text-change listeners); the expression images are not available, so expression codes stay as typed text.
package com.galdavo.jianxiexpression.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ExpressionEditText extends AppCompatEditText {

    public ExpressionEditText(Context context) {
        super(context);
    }

    public ExpressionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
