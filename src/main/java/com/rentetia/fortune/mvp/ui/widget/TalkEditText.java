/*
 * Colors pattern matches in its own text and keeps its parent link across detach. Each text change
 * reruns refreshMentions over the whole text. A static reflected handle to View's mParent lets
 * onDetachedFromWindow stash the parent in a weak reference and clear the field.
 * onAttachedToWindow restores it when the view comes back without a parent.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rentetia.fortune.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TalkEditText extends MentionEditText {

    public TalkEditText(Context context) {
        // Every constructor swaps in the application context before reaching the superclass.
        this(context.getApplicationContext(), null);
    }

    public TalkEditText(Context context, AttributeSet attrs) {
        this(context.getApplicationContext(), attrs, 0);
    }

    public TalkEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }

    private void refreshMentions() {
        // 高亮话题
        Pattern patternTopic = Pattern.compile("\\$[^\\$]+? (\\d{6})\\$");
        Matcher matcherTopic = patternTopic.matcher(getText());
        // Each time the text changes, every match in the full text gets a new span.
        while (matcherTopic.find())
            getText().setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gold_bule_color)), matcherTopic.start(), matcherTopic.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Stays null if the field lookup fails; both window callbacks then skip reflection and run
     * only the superclass code.
     */
    private static Field parentField;

    private WeakReference<Object> detachedParent;

    static {
        try {
            parentField = View.class.getDeclaredField("mParent");
            parentField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        try {
            // The stashed parent is restored only when the view has no parent now and the weak
            // reference still holds a value.
            if (parentField != null && detachedParent != null && getParent() == null) {
                Object parent = detachedParent.get();
                if (parent != null) {
                    parentField.set(this, parent);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Cleared in every case, so a stashed parent is never reused on a later attach.
        detachedParent = null;
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            if (parentField != null) {
                // The parent is read before the field is cleared and is held only weakly.
                detachedParent = new WeakReference<>(parentField.get(this));
                parentField.set(this, null);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refreshMentions();
    }
}
