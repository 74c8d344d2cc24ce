package com.rentetia.fortune.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.rentetia.fortune.R;

/**
 * Base of the app's Builder-made dialogs (LogoutDialog, CustomerlDialog): a dialog under the app's
 * dialog theme whose window position and size the caller sets with setProperty.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    /**
     * Places the window: x/y offset from the centre and width/height in pixels.
     */
    public void setProperty(int x, int y, int width, int height) {
        setProperty(getWindow(), x, y, width, height);
    }

    /** Places a dialog's window as setProperty does (UsualDialog, which is no BaseDialog, places its own so). */
    public static void setProperty(Window window, int x, int y, int width, int height) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.x = x;
        params.y = y;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }
}
