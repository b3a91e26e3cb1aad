/*
 * Answers the binding library's lookups for the adapter library's package. Layout lookups find
 * nothing because the layout table is empty, and binding ids are turned into names from a fixed
 * table. The base-adapters mapper is reported as the one dependency. Each table lives in a nested
 * holder class, so it is built only when it is first read.
 */
package com.chad.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the adapter library's package. The library brings no binding layouts of its own, so
 * every layout lookup answers null or 0; only the binding ids of com.chad.library.BR are named.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, with capacity 0, so every get answers the SparseIntArray default of 0 and no layout id
   * is ever recognized here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty table this is 0 for any layoutId, so the tag check is skipped and the method
    // answers null, which leaves the layout to another mapper in the merged set.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array answers null before views[0] is read, since reading it would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 before the map is read; a tag that is not in the map also answers 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 61 give their names; SparseArray.get answers null for any other id, and that null
    // is returned as it is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The merged mapper adds each mapper listed here, so the base-adapters mapper is brought in
    // through this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM runs this holder's static block only when sKeys is first read, so the table is not
   * built until a name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 62 matches the 62 keys, 0 through 61, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addBtDeviceVM");
      sKeys.put(2, "addDeviceVM");
      sKeys.put(3, "addGroupVM");
      sKeys.put(4, "afterSaleVM");
      sKeys.put(5, "areaVMSec");
      sKeys.put(6, "batchSetVM");
      sKeys.put(7, "bindmailVM");
      sKeys.put(8, "bleSearchVM");
      sKeys.put(9, "cameraDialogVM");
      sKeys.put(10, "cardinforVM");
      sKeys.put(11, "changePwdVM");
      sKeys.put(12, "concentrationVM");
      sKeys.put(13, "configureNetworkVM");
      sKeys.put(14, "confirmVM");
      sKeys.put(15, "confirmViewModel");
      sKeys.put(16, "countryVMSec");
      sKeys.put(17, "deviceControlVM");
      sKeys.put(18, "deviceListViewModel");
      sKeys.put(19, "deviceShareVM");
      sKeys.put(20, "deviceViewModel");
      sKeys.put(21, "feedbackVM");
      sKeys.put(22, "flowmealVM");
      sKeys.put(23, "forgetPasswordViewModel");
      sKeys.put(24, "groupDialogVM");
      sKeys.put(25, "helpUseVM");
      sKeys.put(26, "inputViewModel");
      sKeys.put(27, "languageVM");
      sKeys.put(28, "linkedinwebVM");
      sKeys.put(29, "locationVM");
      sKeys.put(30, "locationVMSec");
      sKeys.put(31, "loginViewModel");
      sKeys.put(32, "mainViewModel");
      sKeys.put(33, "messageCenterVM");
      sKeys.put(34, "modifyBtPasswordVm");
      sKeys.put(35, "msgDetailVM");
      sKeys.put(36, "payforVM");
      sKeys.put(37, "permissionViewModel");
      sKeys.put(38, "privacyVm");
      sKeys.put(39, "promptDialogViewModel");
      sKeys.put(40, "pwdInputVM");
      sKeys.put(41, "radarSettingDialogVM");
      sKeys.put(42, "recordVM");
      sKeys.put(43, "registerViewModel");
      sKeys.put(44, "registernewViewModel");
      sKeys.put(45, "selectDeviceVM");
      sKeys.put(46, "selectmealVM");
      sKeys.put(47, "setParamsVM");
      sKeys.put(48, "showPicVM");
      sKeys.put(49, "simcardVM");
      sKeys.put(50, "switchGroupVM");
      sKeys.put(51, "testnetVM");
      sKeys.put(52, "timePickerVM");
      sKeys.put(53, "titleVM");
      sKeys.put(54, "tubeCalVM");
      sKeys.put(55, "upgradeVm");
      sKeys.put(56, "userInfoVM");
      sKeys.put(57, "useragreeVM");
      sKeys.put(58, "weightServiceVM");
      sKeys.put(59, "welcomeVM");
      sKeys.put(60, "workSettingDialogVM");
      sKeys.put(61, "yearmealVM");
    }
  }

  /**
   * Holds no entries; getLayoutId reads it, so every tag misses here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
