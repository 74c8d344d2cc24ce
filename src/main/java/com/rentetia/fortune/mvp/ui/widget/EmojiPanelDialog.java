/*
 * A DialogFragment built in code. onCreateView lays out a horizontal row with an EditText and a
 * send button. onStart, once the dialog window exists, pins it to the bottom at full width and
 * asks for the keyboard. A send trims the text, posts EventSendMsg through EventBusManager with
 * the category read from the arguments, clears the box and dismisses the panel. show(manager) adds
 * the fragment under the fixed tag that both getters return.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.integration.EventBusManager;
import com.rentetia.fortune.mvp.model.entity.EventSendMsg;

/**
 * Input panel of the live rooms, shown at the bottom: a text box and a send button. Sending posts
 * EventSendMsg with the text and the room kind the page put in the arguments under
 * BUNDLE_CATEGORY_TYPE (0 interaction, 2 small note, ...) and closes the panel; empty text is not
 * sent.
 */
public class EmojiPanelDialog extends DialogFragment {
    public static final String BUNDLE_CATEGORY_TYPE = "BUNDLE_CATEGORY_TYPE";
    private static final String TAG = "EmojiPanelDialog";

    private EditText input;

    public String getDialogTag() {
        return TAG;
    }

    public String getFragmentTag() {
        return TAG;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    /**
     * Missing arguments and a missing key both give category 0.
     */
    private int categoryType() {
        Bundle args = getArguments();
        return args == null ? 0 : args.getInt(BUNDLE_CATEGORY_TYPE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // 8 dp in pixels, truncated; for example, density 3 gives 24 px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        input = new EditText(requireContext());
        input.setMaxLines(4);
        // Width 0 with weight 1 lets the input take all the width the button leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void send() {
        // input is null until onCreateView runs. Trimming means whitespace-only text counts as
        // empty; for example, "  hi " is sent as "hi".
        String text = input == null ? null : input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EventBusManager.getInstance().post(new EventSendMsg(text, categoryType()));
        input.setText("");
        // Unlike dismiss, this does not throw if the host's state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is not shown as a dialog, and the window is only
        // reachable once the dialog exists, which is by onStart.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Asks for the soft keyboard to show when the window gets focus, so typing can start
            // at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
