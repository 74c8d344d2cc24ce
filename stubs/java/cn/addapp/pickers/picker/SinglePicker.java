// Stand-in for AndroidPicker (cn.addapp.pickers), whose coordinate is unknown. Written from the callers in
// this repo: the single-choice picker is shown as a platform list dialog.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import cn.addapp.pickers.listeners.OnItemPickListener;
import java.util.Arrays;
import java.util.List;

/** Picks one item of a list; the style setters are kept for the dialog. */
public class SinglePicker<T> {
    private final Activity mActivity;
    private final List<T> mItems;
    private OnItemPickListener<T> mListener;
    private int mBackgroundColor;
    private int mSelectedTextColor;

    public SinglePicker(Activity activity, T[] items) { this(activity, Arrays.asList(items)); }
    public SinglePicker(Activity activity, List<T> items) { mActivity = activity; mItems = items; }

    public void setOnItemPickListener(OnItemPickListener<T> listener) { mListener = listener; }

    public void setItemWidth(int width) { }
    public void setTopHeight(int height) { }
    public void setTitleTextSize(int size) { }
    public void setCanLoop(boolean canLoop) { }
    public void setWheelModeEnable(boolean enable) { }
    public void setBackgroundColor(int color) { mBackgroundColor = color; }
    public void setTopBackgroundColor(int color) { }
    public void setCancelTextColor(int color) { }
    public void setSubmitTextColor(int color) { }
    public void setPressedTextColor(int color) { }
    public void setTopLineColor(int color) { }
    public void setLineColor(int color) { }
    public void setUnSelectedTextColor(int color) { }
    public void setSelectedTextColor(int color) { mSelectedTextColor = color; }

    /** Shows the items; a tap reports that item and closes the list. */
    public void show() {
        CharSequence[] labels = new CharSequence[mItems.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(mItems.get(i));
        new AlertDialog.Builder(mActivity)
                .setItems(labels, (dialog, which) -> {
                    if (mListener != null) mListener.onItemPicked(which, mItems.get(which));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
