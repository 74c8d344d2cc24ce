/*
 * Collects a code of up to six entries typed into one EditText and displays them across six
 * TextViews. Each text change moves the typed text into the codes list and clears the field, and
 * the delete key removes the last entry. After every change the six slots are redrawn, the divider
 * under the next empty slot is highlighted, and the InputListener is told whether the code is
 * complete. The codes list is the only state; the views are always rebuilt from it.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentetia.fortune.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneCode extends RelativeLayout {
    /**
     * Holds the entries in typing order, capped at six by the text watcher; an entry is whatever
     * text arrived in one change, so a paste of several characters fills a single slot.
     */
    private List<String> codes = new ArrayList<>();
    private TextView codeText1;
    private TextView codeText2;
    private TextView codeText3;
    private TextView codeText4;
    private TextView codeText5;
    private TextView codeText6;
    private EditText codeInput;
    private Context context;
    private View divider1;
    private View divider2;
    private View divider3;
    private View divider4;
    private View divider5;
    private View divider6;
    private InputMethodManager inputMethodManager;
    private InputListener inputListener;

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Fetched once here and used later by showKeyboard, which checks it for null.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflates with this view as parent, so bindViews can find every child by id.
        View v = LayoutInflater.from(context).inflate(R.layout.phone_code, this);
        bindViews(v);
        setupListeners();
    }

    private void bindViews(View root) {
        codeText1 = root.findViewById(R.id.tv_code1);
        codeText2 = root.findViewById(R.id.tv_code2);
        codeText3 = root.findViewById(R.id.tv_code3);
        codeText4 = root.findViewById(R.id.tv_code4);
        codeText5 = root.findViewById(R.id.tv_code5);
        codeText6 = root.findViewById(R.id.tv_code6);
        codeInput = root.findViewById(R.id.et_code);
        divider1 = root.findViewById(R.id.v1);
        divider2 = root.findViewById(R.id.v2);
        divider3 = root.findViewById(R.id.v3);
        divider4 = root.findViewById(R.id.v4);
        divider5 = root.findViewById(R.id.v5);
        divider6 = root.findViewById(R.id.v6);
    }

    private void setupListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field below fires this callback again with empty text, and this
                // length check stops that second call from adding anything.
                if (s != null && s.length() > 0) {
                    // The field is cleared even when six entries are already held, so extra input
                    // is thrown away.
                    codeInput.setText("");
                    if (codes.size() < 6) {
                        codes.add(s.toString());
                        updateCodeTexts();
                    }
                }
            }
        });

        // Deletion is handled on key down only, so one press removes one entry rather than two.
        codeInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Returns true to consume the key only when an entry was removed; with nothing to
                // remove, the EditText handles the key as usual.
                if (codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    updateCodeTexts();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Slots past the current entry count keep an empty string, so the slot of a deleted entry is
     * cleared. For example, with 3 entries, slots 4 to 6 are set to "".
     */
    private void updateCodeTexts() {
        String s1 = "";
        String s2 = "";
        String s3 = "";
        String s4 = "";
        String s5 = "";
        String s6 = "";
        int i = 0;
        for (String code : codes) {
            if (i == 0) {
                s1 = code;
            } else if (i == 1) {
                s2 = code;
            } else if (i == 2) {
                s3 = code;
            } else if (i == 3) {
                s4 = code;
            } else if (i == 4) {
                s5 = code;
            } else if (i == 5) {
                s6 = code;
            }
            i++;
        }
        codeText1.setText(s1);
        codeText2.setText(s2);
        codeText3.setText(s3);
        codeText4.setText(s4);
        codeText5.setText(s5);
        codeText6.setText(s6);
        updateDividers();
        notifyInputListener();
    }

    /**
     * Resets all six dividers to the base color, then highlights the one under the next slot to
     * fill. For example, with 2 entries divider3 is highlighted; with 5 or 6 entries it stays on
     * divider6.
     */
    private void updateDividers() {
        int color = Color.parseColor("#999999");
        int colorPrimary = Color.parseColor("#F44336");
        divider1.setBackgroundColor(color);
        divider2.setBackgroundColor(color);
        divider3.setBackgroundColor(color);
        divider4.setBackgroundColor(color);
        divider5.setBackgroundColor(color);
        divider6.setBackgroundColor(color);
        if (codes.size() == 0) {
            divider1.setBackgroundColor(colorPrimary);
        }
        if (codes.size() == 1) {
            divider2.setBackgroundColor(colorPrimary);
        }
        if (codes.size() == 2) {
            divider3.setBackgroundColor(colorPrimary);
        }
        if (codes.size() == 3) {
            divider4.setBackgroundColor(colorPrimary);
        }
        if (codes.size() == 4) {
            divider5.setBackgroundColor(colorPrimary);
        }
        if (codes.size() >= 5) {
            divider6.setBackgroundColor(colorPrimary);
        }
    }

    /**
     * Exposes the underlying input so callers can, for example, give it focus or change its input
     * type.
     */
    public EditText getEtCode() {
        return codeInput;
    }

    /**
     * Called after every addition and deletion, so a listener can get onIncomplete after an
     * earlier onComplete once an entry is deleted.
     */
    private void notifyInputListener() {
        if (inputListener == null) {
            return;
        }

        // onComplete fires only at exactly six entries, with the entries joined as by
        // getPhoneCode.
        if (codes.size() == 6) {
            inputListener.onComplete(getPhoneCode());
        } else {
            inputListener.onIncomplete();
        }
    }

    /**
     * Does not request focus itself; the request to show the keyboard is posted on the input with
     * a 200 ms delay.
     */
    public void showKeyboard() {
        if (inputMethodManager != null && codeInput != null) {
            codeInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(codeInput, 0);
                }
            }, 200);
        }
    }

    /**
     * Joins the entries in order; it returns an empty string when nothing has been entered.
     */
    public String getPhoneCode() {
        StringBuilder result = new StringBuilder();
        for (String code : codes) {
            result.append(code);
        }
        return result.toString();
    }

    /**
     * Replaces any earlier listener; null turns notifications off.
     */
    public void setOnInputListener(InputListener listener) {
        inputListener = listener;
    }

    public interface InputListener {
        /**
         * 输入完成事件
         */
        void onComplete(String code);

        /**
         * 输入未完成事件
         */
        void onIncomplete();
    }
}
