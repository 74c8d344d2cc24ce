/*
 * Text view that shrinks its text 1 px at a time until the text's measured width fits the view's
 * measured width, and then sets the text. The first call records the paint's size as the base
 * size. Every later call starts again from that base, so a shorter text can grow back.
 */
package com.evvovik.android.stock.style.autofit;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextView extends AppCompatTextView
{

	float baseTextSize = -1f;

	public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public AutoSizeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AutoSizeTextView(Context context)
	{
		super(context);
	}

	/**
	 * 设置可自动大小的文本
	 * @param text
	 */
	public void setAutoSizeText(CharSequence text) {
		Paint paint = this.getPaint();
		int width = this.getMeasuredWidth();
		if(baseTextSize == -1f) {
			baseTextSize = paint.getTextSize();
		}
		float currTextSize = baseTextSize;
		paint.setTextSize(currTextSize);
		float textWidth = paint.measureText(text.toString());
		// A width of 0 (not yet measured) skips shrinking. Example: width 100, base 20 px, text
		// 120 px wide; the size steps to 19, 18 and lower until the text fits or the size drops
		// below 5.
		while (width > 0 && textWidth > width){
			currTextSize -=1;
			// TextView.setTextSize changes the same paint that getPaint returned, so the next
			// measureText sees the new size.
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX,currTextSize);
			textWidth = paint.measureText(text.toString());
			if(currTextSize<5){
				break;
			}
		}
		setText(text, BufferType.NORMAL);
	}

}
