/*
 * Lists scanned BLE devices in a RecyclerView and tracks one selected row by its index in
 * mSelectedPos. insertTop and update shift that index so that it keeps pointing at the same device
 * when rows move. A row click records the selection, passes the row's BluetoothDevice to the
 * listener and redraws. The listener must be set before the first row click.
 */
package com.rentetia.fortune.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aispeech.dca.netconfig.scan.ScanResult;
import com.rentetia.fortune.R;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceListAdapter extends RecyclerView.Adapter<BleDeviceListAdapter.ViewHolder> {

    private static final String TAG = "BleDeviceListAdapter";
    /**
     * Index of the selected row in mList. -1 means nothing is selected; clean() restores it.
     */
    private int mSelectedPos = -1;

    private LayoutInflater mInflater;
    private Context mContext;

    private final ArrayList<ScanResult> mList = new ArrayList<>();

    /**
     * Returns the live backing list, not a copy. Changes made through it do not adjust
     * mSelectedPos or notify the view.
     */
    public ArrayList<ScanResult> getAllList() {
        return mList;
    }

    public BleDeviceListAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public interface OnItemClickListener {
        void onItemClick(BluetoothDevice dev);
    }

    /**
     * Entries already present, as judged by contains, are ignored. A new entry goes to index 0.
     */
    public void insertTop(ScanResult result) {
        if (!mList.contains(result)) {
            mList.add(0, result);
            // Every row moves down by one. A selection at 2 becomes 3 so that it stays on the same
            // device.
            if (mSelectedPos >= 0) {
                mSelectedPos++;
            }
            notifyDataSetChanged();
        }
    }

    public void clean() {
        mList.clear();
        mSelectedPos = -1;
        notifyDataSetChanged();
    }

    /**
     * Linear search that uses ScanResult.matches rather than equals. Returns the first stored
     * entry that matches, or null.
     */
    private ScanResult findDevice(ScanResult data) {
        for (ScanResult dev : mList) {
            if (dev.matches(data)) {
                return dev;
            }
        }
        return null;
    }

    /**
     * Merges a batch of scan results. Unknown devices are appended at the end. Known devices keep
     * their stored object and have its fields refreshed, so positions and the selection index
     * still refer to the same entries.
     */
    public void update(List<ScanResult> tmp) {
        for (ScanResult data : tmp) {
            ScanResult dev = findDevice(data);
            if (dev == null) {
                mList.add(data);
            } else {
                String devName = dev.getBluetoothDevice().getName();
                // A known device whose current name contains the fixed text is moved to index 0.
                // Example: list [A,B,C] with A selected (0). C moves from index 2 to the top,
                // giving [C,A,B]. Since 2 > 0, the selection becomes 1, which is still A.
                if (devName != null && devName.contains("小富")) {
                    int from = mList.indexOf(dev);
                    mList.remove(dev);
                    mList.add(0, dev);
                    // If the moved row was the selected one, the selection follows it to 0. A row
                    // that came from above the selection does not change the selection's index.
                    if (from == mSelectedPos) {
                        mSelectedPos = 0;
                    } else if (mSelectedPos >= 0 && from > mSelectedPos) {
                        mSelectedPos++;
                    }
                }
                // The fields are copied onto the stored object after the name check, so the check
                // used the name from before this update.
                dev.setName(data.getName());
                dev.setAddress(data.getAddress());
                dev.setRssi(data.getRssi());
                dev.setBluetoothDevice(data.getBluetoothDevice());
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup vp, int viewType) {
         View v = mInflater.inflate(R.layout.adapter_ble_item_layout, vp, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are drawn from each entry's BluetoothDevice name, so getBluetoothDevice must not
        // return null for any listed result.
        final BluetoothDevice dev = mList.get(position).getBluetoothDevice();
        if (position == mSelectedPos) {
            int msureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.name.measure(msureSpec, msureSpec);
            if (dev.getName() != null) {
                holder.name.getPaint().measureText(dev.getName());
            }
            // The selected row gets red text and the check icon. The else branch resets both
            // because row views are recycled.
            holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.bluetooth_color_txt_red));
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
            holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.bluetooth_color_txt_all_33));
        }

        holder.name.setText(dev.getName());

        holder.item_ble.setId(position);
        holder.item_ble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. notifyDataSetChanged rebinds
                // every row, which refreshes these captured positions after list changes.
                mSelectedPos = position;
                mListener.onItemClick(dev);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView ivSelect;
        public View view;
        public RelativeLayout item_ble;

        public ViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.seond_recyclerView_item);
            ivSelect = v.findViewById(R.id.iv_select);
            view = v.findViewById(R.id.seond_recyclerView_view);
            item_ble = (RelativeLayout) v.findViewById(R.id.item_ble);
        }
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }
}
