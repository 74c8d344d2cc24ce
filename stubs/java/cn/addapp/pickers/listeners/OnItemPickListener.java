// Stand-in for AndroidPicker (cn.addapp.pickers), whose coordinate is unknown. Written from the callers in
// this repo: the single-choice picker is shown as a platform list dialog.
package cn.addapp.pickers.listeners;

/** Called with the picked item and its index. */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
