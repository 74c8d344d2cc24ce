// Stand-in for VerifyCodeView (com.github.gongw), coordinate unknown. Written from the callers in this repo:
// a row of cells for a fixed-length code typed on the keyboard; the listener gets the code when every
// cell is filled.
package com.github.gongw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import com.github.gongw.wrapper.VerifyCodeWrapper;

/** A code input of six cells. */
public class VerifyCodeView extends View {
    /** Called with the code once all cells are filled. */
    public interface OnAllFilledListener {
        void onAllFilled(String code);
    }

    private final StringBuilder mCode = new StringBuilder();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCell = new RectF();
    private final RectF mTextRect = new RectF();
    private int mLength = 6;
    private OnAllFilledListener mListener;
    private VerifyCodeWrapper mWrapper;

    public VerifyCodeView(Context context) { this(context, null); }
    public VerifyCodeView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub reads no XML attributes: the text size, colours, six-cell count and frame are
        // fixed here or come from the setters, while the library's view can also be styled through
        // its own XML attributes.
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.GRAY);
        mFramePaint.setStrokeWidth(2f);
        setOnClickListener(v -> {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public void setOnAllFilledListener(OnAllFilledListener listener) { mListener = listener; }
    public void setVcWrapper(VerifyCodeWrapper wrapper) { mWrapper = wrapper; invalidate(); }
    public void setVcTextCount(int count) { mLength = Math.max(1, count); invalidate(); }
    public String getVcText() { return mCode.toString(); }

    /** Replaces the code (cut to the cell count). */
    public void setVcText(String text) {
        mCode.setLength(0);
        if (text != null) mCode.append(text, 0, Math.min(text.length(), mLength));
        invalidate();
        if (mCode.length() == mLength && mListener != null) mListener.onAllFilled(mCode.toString());
    }

    private void append(char c) {
        if (mCode.length() >= mLength) return;
        mCode.append(c);
        invalidate();
        if (mCode.length() == mLength && mListener != null) mListener.onAllFilled(mCode.toString());
    }

    @Override
    public boolean onCheckIsTextEditor() { return true; }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) append(text.charAt(i));
                return true;
            }
            @Override public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (mCode.length() > 0) { mCode.setLength(mCode.length() - 1); invalidate(); }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (mCode.length() > 0) { mCode.setLength(mCode.length() - 1); invalidate(); }
            return true;
        }
        int ch = event.getUnicodeChar();
        if (ch != 0 && Character.isLetterOrDigit(ch)) { append((char) ch); return true; }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (float) mLength;
        for (int i = 0; i < mLength; i++) {
            mCell.set(i * w, 0, (i + 1) * w, getHeight());
            float th = mTextPaint.descent() - mTextPaint.ascent();
            mTextRect.set(mCell.left, mCell.centerY() - th / 2f, mCell.right, mCell.centerY() + th / 2f);
            if (mWrapper != null) mWrapper.drawWrapper(canvas, mFramePaint, new RectF(mCell), new RectF(mTextRect));
            else canvas.drawRect(mCell.left + 4, mCell.top + 4, mCell.right - 4, mCell.bottom - 4, mFramePaint);
            boolean covered = mWrapper != null && mWrapper.isCovered();
            if (i < mCode.length() && !covered) {
                canvas.drawText(String.valueOf(mCode.charAt(i)), mCell.centerX(),
                        mCell.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);
            }
        }
    }
}
