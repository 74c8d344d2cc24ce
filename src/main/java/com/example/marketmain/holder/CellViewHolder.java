/*
 * Binds one table cell: column 0 shows the cell's raw data as text, other columns show its
 * filterable keyword, and either may take a per-cell color. A missing cell or missing data shows
 * "--" in the default rank color. setAmountTen scales an amount into plain, 万 or 亿 form.
 */
package com.example.marketmain.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.model.CellEntity;
import com.example.marketmain.R;
import com.market.marketlibrary.chart.util.FigureFormatUtil;
import com.market.sdk.tcp.utils.NumberUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CellViewHolder extends AbstractViewHolder {
    private final TextView tv_value;

    public CellViewHolder(View itemView) {
        super(itemView);
        tv_value = itemView.findViewById(R.id.tv_value);
    }

    public void setCell(int columnPosition ,CellEntity cellEntity){
        if (cellEntity!=null&&cellEntity.getData()!=null){

            // Column 0 needs getData() to be a String, since the cast below throws otherwise; when
            // its color is 0, the text keeps whatever color the view already had.
            if (columnPosition != 0){
                tv_value.setText(cellEntity.getFilterableKeyword());
                //判断颜色
                if (cellEntity.getIsNeedColor()!=0){
                    tv_value.setTextColor(cellEntity.getIsNeedColor());
                }else {
                    tv_value.setTextColor(ContextCompat.getColor(tv_value.getContext(), R.color.market_rank_color_txt_all_32));
                }
            }else {
                if (cellEntity.getIsNeedColor()!=0){
                    tv_value.setTextColor(cellEntity.getIsNeedColor());
                }

                String key = (String) cellEntity.getData();
                tv_value.setText(key);
            }

        }else {
            tv_value.setText("--");
            tv_value.setTextColor(ContextCompat.getColor(tv_value.getContext(), R.color.market_rank_color_txt_all_32));
        }

        // Asks for a new layout pass after the text and color change so the cell is measured
        // against its new content.
        tv_value.requestLayout();
    }

    /**
     * 数字字段转化
     */
    private void setAmountTen(TextView textView,long amount) {
        // Integer division by 100 drops the remainder first. Example: 1234567890 becomes 12345678,
        // which is at least 1万 and below 1亿. It is then divided by 10000 with half-up rounding to
        // 1234.57 and passed to formatNumData as "1234.57万".
        BigDecimal myBigd = new BigDecimal(amount/100);
        BigDecimal tenThousand = new BigDecimal(10000);
        BigDecimal tenMillion  = new BigDecimal(100000000);
        if (myBigd.compareTo(tenThousand) == -1) {
            //myBigd小于10000
            textView.setText(NumberUtil.getNumA(Double.valueOf(myBigd.doubleValue()), 2));
        } else if (myBigd.compareTo(tenThousand) != -1 && myBigd.compareTo(tenMillion) == -1) {
            //myBigd大于等于1万并且小于1亿
            myBigd = myBigd.divide(tenThousand, 2, RoundingMode.HALF_UP);
            if (textView!=null)
                textView.setText(FigureFormatUtil.formatNumData(myBigd.toString() + "万"));
        } else {//其余按亿显示
            myBigd = myBigd.divide(tenMillion, 2, RoundingMode.HALF_UP);
            textView.setText(FigureFormatUtil.formatNumData(myBigd.toString() + "亿"));

        }

    }


}
