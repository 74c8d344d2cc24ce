/*
 * Binds system messages into quick-adapter rows with load-more support. A message with state 0
 * gets a small red dot in front of its title and darker text; any other state shows the plain
 * title in paler colours. MyImageSpan draws the dot centred on the title's line by resizing the
 * line's font metrics in getSize and translating the canvas in draw.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.SystemMessageListResult;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageListResult.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {

    public SystemMessageAdapter() {
        super(R.layout.item_system_mess);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageListResult.DataDTO.RecordsDTO item) {

        TextView tvTitle = holder.getView(R.id.title);
        TextView tvTime = holder.getView(R.id.time);
        TextView tvContent = holder.getView(R.id.content);
        tvTime.setText(item.ctime);
        tvContent.setText(item.content);

        if (item.state == 0) {
            //使用SpannableString对象动态地显示圆点
            SpannableString mSpannableString = new SpannableString("  " + item.title);
            //通过ContextCompat.getDrawable()方法获取要显示的红色圆点Drawable
            Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_red);
            // These 20-pixel bounds set both how the dot is drawn and the width
            // MyImageSpan.getSize returns for it.
            mDrawable.setBounds(0, 0, 20, 20);
            //设置要显示的指定Drawable，第二个参数是对齐方式，这里为居中对齐
            ImageSpan mImageSpan = new MyImageSpan(mDrawable, ImageSpan.ALIGN_CENTER);
            //最后设置第二个参数的范围，由于第一个参数就是一个占位符，所以我这出设置start是0，而end要设置为1

            mSpannableString.setSpan(mImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(mSpannableString);

            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.system_message_color_txt_all_33));
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.system_message_color_txt_all_33_af));
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.system_message_color_txt_all_22));

        } else {
            // Setting the plain title drops the dot span a recycled row may still carry from an
            // unread message.
            tvTitle.setText(item.title);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.system_message_color_txt_all_b0));
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.system_message_color_txt_all_b0_3e));
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.system_message_color_txt_all_b0_4c));
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(this);
    }

    /**
     * ImageSpan whose drawable is centred on the text line instead of following the base class's
     * alignment.
     */
    public class MyImageSpan extends ImageSpan {

        public MyImageSpan(Context context, int verticalAlignment) {
            super(context, verticalAlignment);
        }

        public MyImageSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = bounds.bottom - bounds.top;
                int centerY = fontHeight / 2;
                int dyAscent = - (drHeight / 2 + centerY / 2);
                int dyDescent = drHeight / 2 - centerY / 2;
                fm.ascent = dyAscent;
                fm.top = dyAscent;
                fm.descent = dyDescent;
                fm.bottom = dyDescent;
            }
            return bounds.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            // Saving and restoring the canvas keeps the translation from shifting the text drawn
            // after the span.
            canvas.save();
            // Centres the drawable between the line's top and bottom. For example, top 0, bottom
            // 40 and a drawable bottom of 20 give transY 10.
            int transY = top + (bottom - top - b.getBounds().bottom) / 2;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

}
