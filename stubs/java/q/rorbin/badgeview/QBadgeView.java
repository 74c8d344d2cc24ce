// Stand-in for BadgeView (q.rorbin:badgeview), not served by any registry. Written from the callers in
// this repo.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A number badge drawn over a target view. bindTarget(target) puts the target and the badge in one frame in
 * the target's place. A number of 0 hides the badge, a negative number shows a plain dot, more than
 * 99 shows "99+".
 */
public class QBadgeView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX, mOffsetY;
    private boolean mShowShadow = true;
    private View mTarget;

    public QBadgeView(Context context) {
        super(context);
        mBgPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(px(11, true));
    }

    private float px(float v, boolean sp) {
        return TypedValue.applyDimension(sp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Text size. */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? px(size, true) : size);
        invalidate();
        return this;
    }

    /** Corner of the target the badge sits in. */
    public QBadgeView setBadgeGravity(int gravity) { mGravity = gravity; invalidate(); return this; }

    /** Offset from that corner. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? px(offsetX, false) : offsetX;
        mOffsetY = isDpValue ? px(offsetY, false) : offsetY;
        invalidate();
        return this;
    }

    /** Shadow under the badge. */
    public QBadgeView setShowShadow(boolean show) { mShowShadow = show; invalidate(); return this; }

    /** The number shown. */
    public QBadgeView setBadgeNumber(int number) { mNumber = number; invalidate(); return this; }
    public int getBadgeNumber() { return mNumber; }

    /** Shows the badge over the target. */
    public QBadgeView bindTarget(View target) {
        if (target == null) return this;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        mTarget = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.setId(target.getId());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, lp);
        }
        return this;
    }

    public View getTargetView() { return mTarget; }

    /** The badge is as big as its target (measured before it in the frame), so the frame keeps the target's size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTarget == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else setMeasuredDimension(mTarget.getMeasuredWidth(), mTarget.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumber == 0) return;
        String text = mNumber < 0 ? "" : mNumber > 99 ? "99+" : String.valueOf(mNumber);
        float textH = mTextPaint.descent() - mTextPaint.ascent();
        float h = mNumber < 0 ? px(4, false) * 2 : textH + px(2, false);
        float w = mNumber < 0 ? h : Math.max(h, mTextPaint.measureText(text) + h / 2f);
        int hg = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vg = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = hg == Gravity.LEFT ? mOffsetX : hg == Gravity.CENTER_HORIZONTAL ? (getWidth() - w) / 2f : getWidth() - w - mOffsetX;
        float top = vg == Gravity.BOTTOM ? getHeight() - h - mOffsetY : vg == Gravity.CENTER_VERTICAL ? (getHeight() - h) / 2f : mOffsetY;
        if (mShowShadow) mBgPaint.setShadowLayer(px(1, false), 0, px(1, false), 0x33000000);
        else mBgPaint.clearShadowLayer();
        canvas.drawRoundRect(left, top, left + w, top + h, h / 2f, h / 2f, mBgPaint);
        if (!text.isEmpty()) canvas.drawText(text, left + w / 2f, top + h / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);
    }
}
