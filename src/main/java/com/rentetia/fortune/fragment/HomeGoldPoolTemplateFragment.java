/*
 * Shows one record, picked by index from a list of gold-pool records, as a summary card with up to
 * three stock rows. newInstance stores the index and the whole list in the arguments, and onCreate
 * reads them back into mIndex and mResult. onCreateView inflates the layout and binds the text
 * views. onResume needs both of those earlier steps: it reads the chosen record, fills the summary
 * and rows, and makes the container open a web detail page for that record.
 */
package com.rentetia.fortune.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.module.AskBitNumModel;
import com.rentetia.lib.bean.HomeGoldPoolResult;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGoldPoolTemplateFragment extends Fragment {

    private View mView;
    /**
     * Position in mResult of the record this page shows.
     */
    private int mIndex;

    /**
     * Views come in three row groups: the unsuffixed name/date/rate/fff show list element 0, the
     * "2" set shows element 1 and the "3" set shows element 2.
     */
    TextView tvStockNum;
    TextView tvAllRate;
    TextView name2;
    TextView date2;
    TextView rate2;
    TextView fff2;
    TextView name3;
    TextView date3;
    TextView rate3;
    TextView fff3;
    TextView name;
    TextView date;
    TextView rate;
    TextView fff;

    /**
     * Each page gets the full list and picks its own record with mIndex.
     */
    private ArrayList<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO> mResult;
    LinearLayout ll;

    public HomeGoldPoolTemplateFragment() {

    }

    /**
     * The values go into the arguments Bundle so the framework can rebuild the fragment through
     * the empty constructor and still find them. The list is stored as a Serializable, so its
     * elements must be serializable too.
     */
    public static HomeGoldPoolTemplateFragment newInstance(int index, ArrayList<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO> result) {
        HomeGoldPoolTemplateFragment fragment = new HomeGoldPoolTemplateFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIndex = getArguments().getInt("index");
            LogUtils.e("-------index=", String.valueOf(mIndex));
            // getSerializable returns Serializable, so the list type is restored with an unchecked
            // cast.
            mResult = (ArrayList<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO>) getArguments().getSerializable("result");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        mView = inflater.inflate(R.layout.fragment_home_gold_pool_template, container, false);

        ll = mView.findViewById(R.id.ll);
        ll = mView.findViewById(R.id.ll);

        tvStockNum = mView.findViewById(R.id.tv_num);
        tvAllRate = mView.findViewById(R.id.tv_all_rate);

        name = mView.findViewById(R.id.name);
        date = mView.findViewById(R.id.date);
        rate = mView.findViewById(R.id.rate);
        fff = mView.findViewById(R.id.fff);

        name2 = mView.findViewById(R.id.name2);
        date2 = mView.findViewById(R.id.date2);
        rate2 = mView.findViewById(R.id.rate2);
        fff2 = mView.findViewById(R.id.fff2);

        name3 = mView.findViewById(R.id.name3);
        date3 = mView.findViewById(R.id.date3);
        rate3 = mView.findViewById(R.id.rate3);
        fff3 = mView.findViewById(R.id.fff3);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so all texts and the click listener are set again each time
        // the page comes back to the foreground.
        HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO dto = mResult.get(mIndex);
        tvStockNum.setText("今日入选共" + dto.entryNum + "只");

        // When the composite rate is null, tvAllRate keeps the text it already has.
        if (dto.compWinningRate != null) {
            AskBitNumModel.askBitNum(tvAllRate, dto.compWinningRate.doubleValue());
        }


        List<HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO.StockPoolResponseListDTO> dtos = dto.stockPoolResponseList;

        // Rows are filled only as far as the list goes. With two stocks, only the first two row
        // groups change and the third keeps its layout text.
        if (dtos.size() > 0) {
            HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO.StockPoolResponseListDTO dto1 = dto.stockPoolResponseList.get(0);
            name.setText(dto1.secName);
            AskBitNumModel.askBitNum(rate, dto1.changeRatio);


            String date0 = dto1.entryTime;
            // Takes entryTime as shaped "yyyy-MM-dd...": substring(5,7) gives MM and
            // substring(8,10) gives dd, so the label reads "MM/dd" followed by the fixed suffix.
            date.setText(date0.substring(5, 7) + "/" + date0.substring(8, 10) + "入选");

            fff.setText(dto1.content);
        }

        if (dtos.size() > 1) {

            HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO.StockPoolResponseListDTO dto1 = dto.stockPoolResponseList.get(1);
            name2.setText(dto1.secName);
            AskBitNumModel.askBitNum(rate2, dto1.changeRatio);


            String date0 = dto1.entryTime;
            date2.setText(date0.substring(5, 7) + "/" + date0.substring(8, 10) + "入选");

            fff2.setText(dto1.content);
        }

        if (dtos.size() > 2) {

            HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO.StockPoolResponseListDTO dto1 = dto.stockPoolResponseList.get(2);
            name3.setText(dto1.secName);
            AskBitNumModel.askBitNum(rate3, dto1.changeRatio);


            String date0 = dto1.entryTime;
            date3.setText(date0.substring(5, 7) + "/" + date0.substring(8, 10) + "入选");

            fff3.setText(dto1.content);
        }


        // Built once per resume from the record's id and productCategoryId. The click listener
        // below captures it.
        String url = UrlConstantH5.H5_GOLD_POOL_DETAIL + "?id=" + dto.id + "&productCategoryId=" + dto.productCategoryId;

        // The whole ll container is the tap target for the detail page.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.e("---------------------setOnClickListener1---------------------------");

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // WebViewActivity reads both extras: a type code and the page URL.
                intent.putExtra("key_type", "1013");
                intent.putExtra("key_url", url);
                startActivity(intent);
            }

        });




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
