package com.evvovik.android.stock.style.autofit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose sizing is delegated to AutofitHelper; the methods here forward to it.
 */
public class AutofitTextView extends AppCompatTextView implements
		AutofitHelper.OnTextSizeChangeListener {

	private AutofitHelper autofitHelper;

	public AutofitTextView(Context context) {
		super(context);
		initHelper(context, null, 0);
	}

	public AutofitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHelper(context, attrs, 0);
	}

	public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHelper(context, attrs, defStyle);
	}

	private void initHelper(Context ctx, AttributeSet attrs, int defStyle) {
		// The helper is created after super() returns, and this view registers itself as the
		// helper's text size listener.
		autofitHelper = AutofitHelper.create(this, attrs, defStyle).addOnTextSizeChangeListener(this);
	}

	/**
	 * Turns size-to-fit on.
	 */
	public void enableSizeToFit() {
		setSizeToFit(true);
	}

	/**
	 * Gets the instance of AutofitHelper being used behind the scenes.
	 * @return AutofitHelper instance
	 */
	public AutofitHelper getAutofitHelper() {
		return autofitHelper;
	}

	public float getMaxTextSize() {
		return autofitHelper.getMaxTextSize();
	}

	public float getMinTextSize() {
		return autofitHelper.getMinTextSize();
	}

	/**
	 * Size to the nearest "sp."
	 * @return Size to nearest "sp."
	 */
	public float getPrecision() {
		return autofitHelper.getPrecision();
	}

	public boolean isSizeToFit() {
		return autofitHelper.isSizeToFit();
	}

	/**
	 * Override "setLines" to enable fitting with
	 * max lines.
	 * @param lineCount Line count
	 */
	@Override
	public void setLines(int lineCount) {
		super.setLines(lineCount);
		// This may run inside the superclass constructor, before initHelper assigns the helper;
		// the null check covers that.
		if (autofitHelper != null) {
			autofitHelper.setMaxLines(lineCount);
		}
	}

	/**
	 * Override "setMaxLines" to enable fitting with
	 * max lines.
	 * @param lineCount Line count
	 */
	@Override
	public void setMaxLines(int lineCount) {
		super.setMaxLines(lineCount);
		// Same reason as setLines: this can run before the helper exists.
		if (autofitHelper != null) {
			autofitHelper.setMaxLines(lineCount);
		}
	}

	/**
	 * Sets max text size to be used when auto-sizing the TextView.
	 * @param size The max text size
	 */
	public void setMaxTextSize(float size) {
		autofitHelper.setMaxTextSize(size);
	}

	/**
	 * Sets max text size to be used when auto-sizing the TextView.
	 * @param unit The dimension
	 * @param size The max text size
	 */
	public void setMaxTextSize(int unit, float size) {
		autofitHelper.setMaxTextSize(unit, size);
	}

	/**
	 * Sets min text size to be used when auto-sizing the TextView.
	 * @param size The min text size in sp
	 */
	public void setMinTextSize(int size) {
		autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	/**
	 * Sets min text size to be used when auto-sizing the TextView.
	 * @param unit The dimension
	 * @param size The min text size.
	 */
	public void setMinTextSize(int unit, float size) {
		autofitHelper.setMinTextSize(unit, size);
	}

	/**
	 * Sets precision for sizing.
	 * @param precision The "sp" increment.
	 */
	public void setPrecision(float precision) {
		autofitHelper.setPrecision(precision);
	}

	/**
	 * Turns size-to-fit on or off in the helper.
	 * @param enableSizeToFit Enable SizeToFit.
	 */
	public void setSizeToFit(boolean enableSizeToFit) {
		autofitHelper.setSizeToFit(enableSizeToFit);
	}

	/**
	 * Overrides TextView.setTextSize. Will update internal size values.
	 * @param unit The dimension
	 * @param size The default text size.
	 */
	@Override public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		// May run before initHelper assigns the helper, so the forwarding is guarded.
		if (autofitHelper != null) {
			autofitHelper.setTextSize(unit, size);
		}
	}

	/**
	 * Required by the listener interface; nothing is done on size changes.
	 */
	@Override
	public void onTextSizeChange(float textSize, float oldTextSize) { }

	/**Passes a default width to the helper.*/
	public void setDefaultWidth(int default_width) {
		// Ignored if the helper does not exist yet.
		if (autofitHelper!= null) {
			autofitHelper.setDefaultWidth(default_width);
		}
	}
}
