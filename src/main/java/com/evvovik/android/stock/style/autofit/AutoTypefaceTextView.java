/*
 * Text view that applies the DIN-Medium.otf typeface in each constructor and shrinks its text size
 * after each draw, so the whole text, measured as one line, fits the content width. The size is
 * scaled in one step by the ratio of content width to text width. This method never raises the
 * size; text that already fits keeps its current size.
 */
package com.evvovik.android.stock.style.autofit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvovik.android.stock.style.FontLoader;

public class AutoTypefaceTextView extends AppCompatTextView
{

	public AutoTypefaceTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		applyTypeface();
	}

	public AutoTypefaceTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyTypeface();
	}

	public AutoTypefaceTextView(Context context)
	{
		super(context);
		applyTypeface();
	}


	private void applyTypeface() {
		Typeface tf = FontLoader.getTypeface("DIN-Medium.otf", getContext());
		setTypeface(tf);
	}


	// Attributes
	private TextPaint paint;
	private float currentTextSize;

	float baseTextSize = -1f;

	/**
	* Re size the font so the specified text fits in the text box
	* assuming the text box is the specified width.
	*/
	private void fitTextToWidth(String text, int boxWidth) {
		// A null text or an unlaid-out width of 0 leaves the size unchanged.
		if (text == null) {
			return;
		}
		if (boxWidth <= 0) {
			return;
		}
		paint = getPaint();
		this.currentTextSize = getTextSize();
		boxWidth = boxWidth - getPaddingLeft() - getPaddingRight();
		float textWidth = paint.measureText(text);

		if (textWidth > boxWidth) {
			// Example: size 30 px, width 200 with 10 px padding on each side gives 180; text 240
			// px wide becomes 30 × 180 / 240 = 22.5 px. textWidth is a float, so this is not
			// integer division.
			this.currentTextSize *= boxWidth / textWidth;
		}

		setTextSize(TypedValue.COMPLEX_UNIT_PX, this.currentTextSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Runs after drawing at the current size, so a shrunk size shows on the next draw.
		fitTextToWidth(getText().toString(), getWidth());
	}

}
