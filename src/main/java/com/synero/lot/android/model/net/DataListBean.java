/*
 * Wraps a total count and a list of Parcelable rows so that a paged result can pass through an
 * Android Parcel. The rows travel inside a Bundle under a single key, and the reading constructor
 * takes them out using this class's class loader.
 */
package com.synero.lot.android.model.net;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DataListBean<T extends Parcelable> implements Parcelable {

  /**
   * The fully qualified class name, used as the only Bundle key for the rows list.
   */
  private static final String DATA_KEY = DataListBean.class.getName();

  private int total;

  private ArrayList<T> rows;

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public ArrayList<T> getRows() {
    return rows;
  }

  public void setRows(ArrayList<T> rows) {
    this.rows = rows;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.total);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(DATA_KEY, this.rows);
    dest.writeBundle(bundle);
  }

  public DataListBean() {
  }

  protected DataListBean(Parcel in) {
    this.total = in.readInt();
    Bundle bundle = in.readBundle(getClass().getClassLoader());
    // If no Bundle comes back, rows keeps its default null rather than becoming an empty list.
    if (bundle != null) {
      this.rows = bundle.getParcelableArrayList(DATA_KEY);
    }
  }

  public static final Parcelable.Creator<DataListBean> CREATOR =
      new Parcelable.Creator<DataListBean>() {
        @Override
        public DataListBean createFromParcel(Parcel source) {
          return new DataListBean(source);
        }

        @Override
        public DataListBean[] newArray(int size) {
          return new DataListBean[size];
        }
      };
}
