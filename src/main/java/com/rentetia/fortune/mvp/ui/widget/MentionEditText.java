/*
 * An EditText keeps a list of mention ranges that refreshMentions rebuilds from the whole text
 * after every change. onSelectionChanged moves a caret or selection that cuts into a mention out
 * to the mention's edges. The wrapped InputConnection turns backspace inside a mention into two
 * steps: the first selects the whole mention and the second deletes it. pendingMentionDelete and
 * activeMention carry that two-step state between the key handler and the selection callback.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑框, 把 "$名称 六位代码$" 形式的提及作为整体进行选择和删除
 */
class MentionEditText extends AppCompatEditText {

    /**
     * Group 1 captures the six digits; [^$] with the lazy +? keeps each match from running past
     * the next dollar, e.g. "$abc 600000$" matches alone.
     */
    public static final String MENTION_PATTERN = "\\$[^\\$]+? (\\d{6})\\$";

    /**
     * Ranges in text order, start inclusive and end exclusive, since end = start + match length.
     */
    protected List<MentionSpan> mentions;
    /**
     * The mention selected by the first backspace; onSelectionChanged leaves that exact selection
     * alone.
     */
    private MentionSpan activeMention;
    protected Pattern mentionPattern;

    /**
     * True between the first and second backspace on a mention; any text change or a delete
     * outside a mention clears it.
     */
    private boolean pendingMentionDelete;

    public MentionEditText(Context context) {
        super(context);
        initState();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }


    private void initState() {
        // onTextChanged can run from the super constructor before initState, and refreshMentions
        // calls initState then; this guard keeps that list from being replaced.
        if (this.mentions != null) return;
        this.mentions = new ArrayList<>();
        this.mentionPattern = Pattern.compile(MENTION_PATTERN);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every IME connection is wrapped so its deletes pass through MentionInputConnection.
        return new MentionInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Without this early return, the reversed whole-mention selection made by sendKeyEvent
        // would be pulled back to one edge.
        if (activeMention != null && activeMention.isSameRange(selStart, selEnd)) {
            return;
        }

        MentionSpan nestedMentionABSpan = findContainingMention(selStart, selEnd);

        if (nestedMentionABSpan != null) {
            // 如果选择在span区域的末尾, 那么pending可以终止状态
            if (nestedMentionABSpan.end == selEnd) {
                pendingMentionDelete = false;
            }
        }

        // Only the first mention that the selection cuts into is adjusted.
        MentionSpan overLappingMentionABSpan = findOverlappingMention(selStart, selEnd);

        if (overLappingMentionABSpan == null) {
            return;
        }

        // Example for a mention at 3..10: caret 5 gives d1 = 2, d2 = 5, so it snaps to 3; caret 7
        // gives 4 and 3, so it snaps to 10; a tie goes to the end.
        if (selStart == selEnd) {
            // 对齐最靠近的边缘
            setSelection(overLappingMentionABSpan.nearestEdge(selStart));
        } else {
            // Each inner endpoint is pushed out to the mention's edge; every setSelection call
            // re-enters this method with the new range.
            if (selEnd < overLappingMentionABSpan.end) {
                setSelection(selStart, overLappingMentionABSpan.end);
            }

            if (selStart > overLappingMentionABSpan.start) {
                setSelection(overLappingMentionABSpan.start, selEnd);
            }
        }

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        refreshMentions();
    }

    /**
     * intersects needs an endpoint strictly inside, so a selection that only touches a mention's
     * edge is not adjusted.
     */
    private MentionSpan findOverlappingMention(int selStart, int selEnd) {
        if (mentions == null) return null;

        for (MentionSpan span : mentions) {
            if (span.intersects(selStart, selEnd)) {
                return span;
            }
        }

        return null;
    }

    /**
     * Edges are inclusive, so a caret just after a mention, at its end, still counts as contained.
     */
    protected MentionSpan findContainingMention(int selStart, int selEnd) {
        if (mentions == null) return null;

        for (MentionSpan span : mentions) {
            if (span.contains(selStart, selEnd)) {
                return span;
            }
        }

        return null;
    }

    /**
     * Example: "a $x 123456$ b" yields one span 2..12, since the match has 10 characters.
     */
    private void refreshMentions() {
        pendingMentionDelete = false;

        if (mentions == null) {
            initState();
        }
        mentions.clear();

        Editable content = getText();
        if (content == null || TextUtils.isEmpty(content.toString())) return;

        String text = content.toString();
        final Matcher matcher = mentionPattern.matcher(text);

        int search = -1;
        while (matcher.find()) {
            final String matchedMention = matcher.group();

            int start;
            int end;

            // Searching from the previous end gives a repeated identical mention its own later
            // position instead of the first one again.
            if (search != -1) {
                start = text.indexOf(matchedMention, search);
            } else {
                start = text.indexOf(matchedMention);
            }

            end = start + matchedMention.length();
            search = end;

            mentions.add(new MentionSpan(start, end));
        }
    }

    private class MentionSpan {
        int start, end;

        public MentionSpan(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public boolean contains(int selStart, int selEnd) {
            return start <= selStart && end >= selEnd;
        }

        /**
         * Matches in either order, because the whole-mention selection is set from end to start.
         */
        public boolean isSameRange(int selStart, int selEnd) {
            return (start == selStart && end == selEnd) || (start == selEnd && end == selStart);
        }

        public boolean intersects(int selStart, int selEnd) {
            return (selStart > start && selStart < end) || (selEnd > start && selEnd < end);
        }

        public int nearestEdge(int cur) {
            int d1 = cur - start;
            int d2 = end - cur;

            if (d1 - d2 >= 0) {
                return end;
            } else {
                return start;
            }
        }
    }

    private class MentionInputConnection extends InputConnectionWrapper {

        private EditText editText;

        public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backspace from the IME becomes DEL key events so sendKeyEvent's
            // mention handling applies; it returns true only if both events are accepted.
            if (beforeLength == 1 && afterLength == 0) {
                boolean result = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                return result;
            }

            if (beforeLength < 0 && afterLength == 0) {
                final int selStart = editText.getSelectionStart();
                final int selEnd = editText.getSelectionEnd();

                if (selStart != selEnd)  {
                    return super.deleteSurroundingText(beforeLength, afterLength);
                } else {
                    // With a caret, a negative count moves it forward that far and deletes that
                    // many characters before it, e.g. caret 5 with -2 moves to 7 and removes 5..7.
                    int beforePos = selStart - beforeLength;
                    setSelection(beforePos, beforePos);
                    super.deleteSurroundingText(-beforeLength, afterLength);
                }
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            // Only DEL key-down is inspected; key-up and other keys pass straight through.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                final int selStart = editText.getSelectionStart();
                final int selEnd = editText.getSelectionEnd();
                final MentionSpan mention = findContainingMention(selStart, selEnd);

                if (mention == null) {
                    pendingMentionDelete = false;
                } else {
                    // A second backspace, or a caret at the mention's start (which deletes the
                    // character before the mention), goes through as a normal delete.
                    if (pendingMentionDelete || selStart == mention.start) {
                        pendingMentionDelete = false;
                        return super.sendKeyEvent(event);
                    } else {
                        // 第一次删除时先选中整个提及, 再次删除才真正删掉
                        pendingMentionDelete = true;
                        activeMention = mention;
                        // Consumes the key: the whole mention becomes selected from end to start,
                        // and the next DEL removes it.
                        setSelection(mention.end, mention.start);
                        return true;
                    }
                }
            }

            return super.sendKeyEvent(event);
        }

    }

}
