/*
 * Text view that loads the DIN-Medium.otf typeface through FontLoader when it is built. When the
 * isAutoSize attribute allows it (default true), it shrinks the text 1 px at a time until the text
 * fits the measured width. Every constructor ends in the three-argument one, which reads the
 * attribute before applying the typeface. setAutoSizeText restarts from the base size captured on
 * its first call, so a shorter text gets the larger size back.
 */
package com.evvovik.android.stock.style.autofit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvovik.android.stock.style.FontLoader;
import com.evvovik.android.stock.style.R;

public class AutoSizeTypefaceTextView extends AppCompatTextView
{

	float baseTextSize = -1f;
	private boolean autoSizeEnabled;

	public AutoSizeTypefaceTextView(Context context)
	{
		// Null attrs pass down the chain, so autoSizeEnabled takes its default of true.
		this(context,null);
	}

	private void applyTypeface() {
		Typeface tf = FontLoader.getTypeface("DIN-Medium.otf", getContext());
		setTypeface(tf);
	}


	/**
	 * 设置可自动大小的文本
	 * @param text
	 */
	public void setAutoSizeText(CharSequence text) {
		if(autoSizeEnabled){
			//自动调整文本大小以适应屏幕
			Paint paint = this.getPaint();
			int width = this.getMeasuredWidth();
			if(baseTextSize == -1f) {
				baseTextSize = paint.getTextSize();
			}
			float currTextSize = baseTextSize;
			//重新设置基础大小,用于下次计算
			paint.setTextSize(currTextSize);
			//控件第一次不测量,画不出来,第一次就放弃测量
			if(width != 0) {
				float textWidth = paint.measureText(text.toString());
				while (textWidth > width){
					currTextSize -=1;
					this.setTextSize(TypedValue.COMPLEX_UNIT_PX,currTextSize);
					textWidth = paint.measureText(text.toString());
					if(currTextSize<5){
						break;
					}
				}
			}
		}
		setText(text, BufferType.NORMAL);
	}

	public AutoSizeTypefaceTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTypefaceTextView);
		// Read before applyTypeface; when autoSizeEnabled is false, setAutoSizeText only sets the
		// text.
		autoSizeEnabled = a.getBoolean(R.styleable.AutoSizeTypefaceTextView_isAutoSize,true);
		a.recycle();
		applyTypeface();
	}

	public AutoSizeTypefaceTextView(Context context, AttributeSet attrs)
	{
		this(context,attrs,0);
	}
}
