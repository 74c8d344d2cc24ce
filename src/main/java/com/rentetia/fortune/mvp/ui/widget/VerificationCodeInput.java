/*
 * Builds a row of single-character EditText boxes, one per code character, and reports the joined
 * code once every box holds a character. The constructor reads the count, size, margins,
 * backgrounds, color and input type from attributes, then creates the boxes. Typing moves focus to
 * the first empty box and checks for completion; delete moves focus back to the last filled box.
 * Custom measure and layout passes spread the boxes evenly across the width. After a complete code
 * is reported, every box is disabled.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.style.FontLoader;
import com.rentetia.fortune.R;

public class VerificationCodeInput extends ViewGroup {


    private static final String TAG = "VerificationCodeInput";
    private static final String NUMBER_TYPE = "number";
    private static final String TEXT_TYPE = "text";
    private static final String PASSWORD_TYPE = "password";
    private static final String PHONE_TYPE = "phone";

    /**
     * Number of boxes. checkAndCommit reads this many children, so it must match the children
     * created in initViews.
     */
    private int codeLength = 4;

    /**
     * Box size in pixels, used as the default when the size attributes are absent.
     */
    private int boxWidth = 120;

    private int boxHeight = 190;

    /**
     * Gap before, between and after boxes. onMeasure may overwrite it to spread the boxes across
     * the width.
     */
    private int horizontalMargin = 14;

    private int verticalMargin = 14;

    private String inputType = PASSWORD_TYPE;

    private Drawable focusBackground = null;

    private Drawable normalBackground = null;

    private int textColor = 0;


    private OnCompleteListener completeListener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        // Four boxes are created when no length attribute is given.
        codeLength = typedArray.getInt(0, 4);
        horizontalMargin = (int) typedArray.getDimension(3, 0f);
        verticalMargin = (int) typedArray.getDimension(5, 0f);

        focusBackground = typedArray.getDrawable(1);
        normalBackground = typedArray.getDrawable(2);
        textColor = typedArray.getColor(9, ContextCompat.getColor(getContext(), R.color.blk_a));
        // getString returns null when the attribute is missing. Null matches none of the type
        // branches in initViews, so the boxes keep EditText's default input type.
        inputType = typedArray.getString(7);
        boxWidth = (int) typedArray.getDimension(6, boxWidth);
        boxHeight = (int) typedArray.getDimension(4,  boxHeight);

        typedArray.recycle();

        initViews();
    }

    private void initViews() {
        // One watcher and one key listener are shared by all boxes, since each one scans every box
        // rather than only the one that changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only reacts when text was entered. Clearing a box neither moves focus nor
                // triggers completion.
                boolean hasInput = s.length() != 0;
                if (hasInput) {
                    focusFirstEmpty();
                    checkAndCommit();
                }

            }
        };

        View.OnKeyListener onKeyListener = new OnKeyListener() {
            @Override
            public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {

                // On delete, focus moves to the last box holding a character. Returning false
                // leaves the key to the box's normal handling.
                if (KeyEvent.KEYCODE_DEL == keyCode) {
                    focusLastInput();
                }
                return false;
            }
        };

        // The typeface is loaded once and shared by all boxes.
        Typeface typeface = FontLoader.getTypeface("", getContext());
        for (int i = 0; i < codeLength; i++) {

            EditText editText = new EditText(getContext());
            // LinearLayout params let each box carry margins and gravity. generateLayoutParams
            // returns the same type for children declared in XML.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            params.topMargin = params.bottomMargin = verticalMargin;
            params.rightMargin = params.leftMargin = horizontalMargin;
            params.gravity = Gravity.CENTER;
            editText.setTypeface(typeface);
            editText.setCursorVisible(false);
            editText.setOnKeyListener(onKeyListener);

            applyBackground(editText, false);

            editText.setTextColor(textColor);
            editText.setLayoutParams(params);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            editText.setGravity(Gravity.CENTER);
            // Each box accepts at most one character.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

            if (NUMBER_TYPE.equals(inputType)) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (PASSWORD_TYPE.equals(inputType)) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if (TEXT_TYPE.equals(inputType)) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (PHONE_TYPE.equals(inputType)) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            }

            // Box ids are their indexes, 0 to codeLength - 1.
            editText.setId(i);
            editText.setEms(1);
            editText.addTextChangedListener(textWatcher);
            addView(editText, i);
        }
    }


    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(VerificationCodeInput.class.getName(), "onLayout width = " + getMeasuredWidth());
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every child is made visible again on each layout pass.
            child.setVisibility(VISIBLE);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Boxes step left to right by width plus margin. For example, with width 120 and
            // margin 14, box 0 starts at 14, box 1 at 148 and box 2 at 282. All boxes share the
            // top margin.
            int rectLeft = horizontalMargin + (childWidth + horizontalMargin) * i;
            int rectTop = verticalMargin;

            child.layout(rectLeft, rectTop, rectLeft + childWidth, rectTop + childHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int screenWidth = getMeasuredWidth();
        if (screenWidth == LayoutParams.MATCH_PARENT) {
            screenWidth = getScreenWidth();
        }
        Log.d(VerificationCodeInput.class.getName(), "onMeasure width " + screenWidth);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Children are measured first so their widths are known for the spacing below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if (count > 0) {
            View child = getChildAt(0);
            int availableWidth = child.getMeasuredWidth();
            // spread the remaining width evenly as margins between the boxes
            if (screenWidth != LayoutParams.WRAP_CONTENT) {
                // For example, a 1080px width with four 120px boxes leaves 600px, split into 5
                // gaps of 120px.
                horizontalMargin = (screenWidth - availableWidth * count) / (count + 1);
            }
            int desiredHeight = child.getMeasuredHeight() + verticalMargin * 2;
            int desiredWidth = availableWidth * count + horizontalMargin * (count + 1);
            // resolveSize fits the desired size to the parent's constraints. With no children, the
            // size set by super.onMeasure stands.
            setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
        }
    }

    /**
     * Enables or disables all input boxes.
     */
    @Override
    public void setEnabled(boolean flag) {
        // Passes the flag to each box. The group's own enabled state is left as it was.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setEnabled(flag);
        }
    }

    public void setOnCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Moves the focus to the last filled box.
     */
    private void focusLastInput() {
        // Scans from the last box backwards, stops at the first one holding a character, and puts
        // the cursor after that character. If all boxes are empty, focus stays where it is.
        int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            EditText editText = (EditText) getChildAt(i);
            int n = editText.getText().length();
            boolean flag = n == 1;
            if (flag) {
                editText.requestFocus();
                editText.setSelection(1);
                break;
            }
        }
    }

    /**
     * Reports the code once all boxes are filled.
     */
    private void checkAndCommit() {
        // Joins box texts in order and stops at the first empty box. For example, boxes holding 1,
        // 2, nothing, 4 are not full, so nothing is reported.
        StringBuilder builder = new StringBuilder();
        boolean isInputFull = true;
        for (int i = 0; i < codeLength; i++) {
            EditText editText = (EditText) getChildAt(i);
            String text = editText.getText().toString();
            boolean isEmpty = text.length() == 0;
            if (isEmpty) {
                isInputFull = false;
                break;
            } else {
                builder.append(text);
            }
        }
        Log.d(TAG, "checkAndCommit:" + builder.toString());
        // Without a listener, a full code is neither reported nor locks the boxes. Disabling after
        // the report stops further edits from reporting again.
        if (isInputFull && completeListener != null) {
            completeListener.onComplete(builder.toString());
            setEnabled(false);
        }
    }

    /**
     * Focuses the leftmost empty box, so typing in any box jumps to the next gap. With all boxes
     * filled, focus stays put.
     */
    private void focusFirstEmpty() {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            EditText child = (EditText) getChildAt(index);
            boolean needFocus = child.getText().length() < 1;
            if (needFocus) {
                child.requestFocus();
                break;
            }
        }
    }

    /**
     * Sets the normal or focused background only when that drawable was given; otherwise the box
     * keeps its default background.
     */
    private void applyBackground(EditText child, boolean focus) {
        if (normalBackground != null && !focus) {
            child.setBackground(normalBackground);
        } else if (focusBackground != null && focus) {
            child.setBackground(focusBackground);
        }
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
