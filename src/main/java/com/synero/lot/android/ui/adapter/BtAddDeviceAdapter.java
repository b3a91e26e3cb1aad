/*
 * Lists BleInfo entries for adding devices. Each row shows the wrapped BLE device's name, MAC, raw
 * RSSI and signal icon, plus one of two status labels chosen by isAdded(). The list is kept
 * strongest-RSSI first: the constructor sorts the passed list in place, setData sorts incoming
 * data before copying it in, and addData re-sorts after appending. updateData only redraws the row
 * already holding a given entry, so that entry must be changed in place before the call. Every
 * entry needs a non-null getBleDevice(), because both binding and sorting read through it.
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
import com.synero.lot.android.model.bean.bt.BleInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BtAddDeviceAdapter extends RecyclerView.Adapter<BtAddDeviceAdapter.BtAddDeviceHolder> {
  private List<BleInfo>       bleDeviceList;
  private Context             context;
  private OnItemClickListener onItemClickListener;

  public BtAddDeviceAdapter(List<BleInfo> bleDeviceList) {
    // The caller's list is reordered in place and then kept by reference; a null list is skipped
    // by sortList and simply stored.
    sortList(bleDeviceList);
    this.bleDeviceList = bleDeviceList;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public List<BleInfo> getBleDeviceList() {
    return bleDeviceList;
  }

  @Override public BtAddDeviceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    context = viewGroup.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.layout_bt_add_device_item, viewGroup, false);
    return new BtAddDeviceHolder(view);
  }

  @Override public void onBindViewHolder(BtAddDeviceHolder holder, int pos) {
    final BleInfo device = bleDeviceList.get(pos);
    if (device != null) {
      // context is set in onCreateViewHolder, which runs before any bind of its holder.
      holder.deviceMac.setText(context.getString(R.string.mac, device.getBleDevice().getBleAddress()));
      holder.deviceName.setText(device.getBleDevice().getDeviceName());
      // Exactly one of the two status labels is visible: added entries show adddOff, and entries
      // not yet added show addStatus.
      if (device.isAdded()) {
        holder.addStatus.setVisibility(View.GONE);
        holder.adddOff.setVisibility(View.VISIBLE);
      } else {
        holder.addStatus.setVisibility(View.VISIBLE);
        holder.adddOff.setVisibility(View.GONE);
      }
      // Unlike the search list, the RSSI is shown as a bare number without a unit.
      holder.dbm.setText(String.valueOf(device.getBleDevice().getRssi()));
      // Same bands as the search list: -50 or more gives level 4, -60 or more level 3, -70 or more
      // level 2, and anything lower level 1. Example: -55 passes only from the second check on and
      // shows ic_signal_3.
      if (device.getBleDevice().getRssi() >= -50) {
        holder.imgSingal.setImageResource(R.mipmap.ic_signal_4);
      } else if (device.getBleDevice().getRssi() >= -60) {
        holder.imgSingal.setImageResource(R.mipmap.ic_signal_3);
      } else if (device.getBleDevice().getRssi() >= -70) {
        holder.imgSingal.setImageResource(R.mipmap.ic_signal_2);
      } else if (device.getBleDevice().getRssi() >= -80) {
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

  @Override
  public int getItemCount() {
    return bleDeviceList != null ? bleDeviceList.size() : 0;
  }

  public void setData(List<BleInfo> data) {
    // A null or empty argument leaves the current rows in place; clearData is the way to empty the
    // list. A non-empty argument is itself reordered in place by the sort.
    if (data == null || data.isEmpty()) {
      return;
    }
    bleDeviceList.clear();
    sortList(data);
    bleDeviceList.addAll(data);
    notifyDataSetChanged();
  }

  private void sortList(List<BleInfo> list) {
    if (list != null) {
      Collections.sort(list, new Comparator<BleInfo>() {
        @Override public int compare(BleInfo o1, BleInfo o2) {
          // Descending RSSI order: an entry at -40 goes before one at -75, and equal values keep
          // their order because Collections.sort is stable.
          if (o1.getBleDevice().getRssi() > o2.getBleDevice().getRssi()) {
            return -1;
          } else if (o1.getBleDevice().getRssi() < o2.getBleDevice().getRssi()) {
            return 1;
          }
          return 0;
        }
      });
    }
  }

  /**
   * Appending is followed by a full re-sort, so the new entry can land at any row; that is why
   * every row is redrawn.
   */
  public void addData(BleInfo data) {
    bleDeviceList.add(data);
    sortList(bleDeviceList);
    notifyDataSetChanged();
  }

  public void updateData(BleInfo data) {
    // indexOf finds the entry through BleInfo.equals, so the argument must be, or equal, an entry
    // already in the list.
    int pos = this.getBleDeviceList().indexOf(data);
    notifyItemChanged(pos);
  }

  public void clearData() {
    bleDeviceList.clear();
    notifyDataSetChanged();
  }

  static class BtAddDeviceHolder extends RecyclerView.ViewHolder {
    TextView  deviceName;
    TextView  deviceMac;
    TextView  addStatus;
    TextView  adddOff;
    ImageView imgSingal;
    TextView  dbm;

    BtAddDeviceHolder(View itemView) {
      super(itemView);
      deviceName = itemView.findViewById(R.id.tvBtDeviceName);
      deviceMac = itemView.findViewById(R.id.tvBtDeviceMac);
      addStatus = itemView.findViewById(R.id.tvDeviceAddStatus);
      adddOff = itemView.findViewById(R.id.tvDeviceAddStatus_off);
      imgSingal = itemView.findViewById(R.id.img_singal);
      dbm = itemView.findViewById(R.id.tvDbm);
    }
  }


  public interface OnItemClickListener {
    void onItemClick(BleInfo info);
  }
}
