/*
 * Shows scanned BLE devices with their name, formatted MAC, RSSI in dBm and a signal icon, and
 * reports row clicks to an OnItemClickListener. updateData appends one device, re-sorts the whole
 * list strongest-first and redraws every row; clearData empties it. The list is held by reference,
 * returned as-is by getBleDeviceList and changed in place, so the caller's list and the adapter's
 * rows show the same contents.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.faseble2.device.BleRssiDevice;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BleSearchAdapter extends RecyclerView.Adapter<BleSearchAdapter.BleSearchHolder> {
  private List<BleRssiDevice> bleDeviceList;
  /**
   * Captured in onCreateViewHolder and used in onBindViewHolder to format the MAC string, so
   * binding relies on a holder having been created first.
   */
  private Context             context;
  private OnItemClickListener onItemClickListener;

  public BleSearchAdapter(List<BleRssiDevice> bleDeviceList) {
    this.bleDeviceList = bleDeviceList;
  }

  public List<BleRssiDevice> getBleDeviceList() {
    return bleDeviceList;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override public BleSearchHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    context = viewGroup.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.layout_ble_search_item, viewGroup, false);
    return new BleSearchHolder(view);
  }

  @Override public void onBindViewHolder(BleSearchHolder holder, int pos) {
    final BleRssiDevice device = bleDeviceList.get(pos);
    // A null entry is not bound at all: no text, icon or listener is set for it.
    if (device != null) {
      holder.name.setText(device.getDeviceName());
      holder.mac.setText(context.getString(R.string.mac, device.getBleAddress()));
      holder.dbm.setText(device.getRssi() + " dBm");
      // Bands run from the strongest down: RSSI of -50 or more shows level 4, -60 or more level 3,
      // -70 or more level 2, and anything lower level 1. Example: -65 fails the first two checks
      // and passes -70, giving ic_signal_2; -90 falls through to ic_signal_1.
      if (device.getRssi() >= -50) {
        holder.imgSingal.setImageResource(R.mipmap.ic_signal_4);
      } else if (device.getRssi() >= -60) {
        holder.imgSingal.setImageResource(R.mipmap.ic_signal_3);
      } else if (device.getRssi() >= -70) {
        holder.imgSingal.setImageResource(R.mipmap.ic_signal_2);
      } else if (device.getRssi() >= -80) {
        holder.imgSingal.setImageResource(R.mipmap.ic_signal_1);
      } else {
        holder.imgSingal.setImageResource(R.mipmap.ic_signal_1);
      }
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (onItemClickListener != null) {
            onItemClickListener.onItemClick(device);
          }
        }
      });
    }
  }

  private void sortList(List<BleRssiDevice> list) {
    if (list != null) {
      // Sorts in descending RSSI, so -45 comes before -70. Equal values compare as 0, and
      // Collections.sort is stable, so devices with the same RSSI keep their arrival order.
      Collections.sort(list, new Comparator<BleRssiDevice>() {
        @Override public int compare(BleRssiDevice o1, BleRssiDevice o2) {
          if (o1.getRssi() > o2.getRssi()) {
            return -1;
          } else if (o1.getRssi() < o2.getRssi()) {
            return 1;
          }
          return 0;
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return bleDeviceList != null ? bleDeviceList.size() : 0;
  }

  /**
   * synchronized makes concurrent updateData calls append and sort one at a time. Because the full
   * sort can move any row, the whole list is refreshed rather than reporting a single insert.
   */
  public synchronized void updateData(BleRssiDevice data) {
    bleDeviceList.add(data);
    sortList(bleDeviceList);
    notifyDataSetChanged();
  }

  public void clearData() {
    bleDeviceList.clear();
    notifyDataSetChanged();
  }

  static class BleSearchHolder extends RecyclerView.ViewHolder {
    TextView  name;
    TextView  mac;
    ImageView imgSingal;
    TextView  dbm;

    BleSearchHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.tvBleName);
      mac = itemView.findViewById(R.id.tvBleMac);
      imgSingal = itemView.findViewById(R.id.img_singal);
      dbm = itemView.findViewById(R.id.tvDbm);
    }
  }


  public interface OnItemClickListener {
    void onItemClick(BleRssiDevice info);
  }
}
