// Stand-in for SegmentedButton (co.ceryle.segmentedbutton), JitPack-only. Written from the callers in this
// repo: a row of child buttons of which one is selected; a tap reports its index.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A group of segments laid out in a row. */
public class SegmentedButtonGroup extends LinearLayout {
    /** Called with the index of the tapped segment. */
    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    private OnClickedButtonListener mListener;
    private int mPosition;

    public SegmentedButtonGroup(Context context) { this(context, null); }
    public SegmentedButtonGroup(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public SegmentedButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            setPosition(index);
            if (mListener != null) mListener.onClickedButton(index);
        });
        updateSelection();
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) { mListener = listener; }

    public int getPosition() { return mPosition; }

    public void setPosition(int position) {
        mPosition = position;
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == mPosition);
    }
}
