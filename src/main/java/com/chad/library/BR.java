/*
 * Holds only compile-time int constants, so Java copies each value into the code that reads it;
 * code built against an older list keeps the old numbers until it is rebuilt. Names run in
 * character-code order, with capitals before lowercase, and the ids count up along that order.
 */
package com.chad.library;

/**
 * Integer ids for data-binding variables, one per name, with no gaps from 0 to 61. The list holds
 * the same names with the same numbers as com.synero.lot.android.BR. If one list changes and the
 * other does not, the same name stands for two different ids.
 */
public class BR {
  /**
   * In Android data binding, id 0 (_all) is the one passed to report that every bound property
   * changed at once, so it stays apart from the named variables.
   */
  public static final int _all = 0;

  /**
   * A name added in this order shifts every later id by one: one placed between addGroupVM and
   * afterSaleVM would take 4 and move afterSaleVM from 4 to 5.
   */
  public static final int addBtDeviceVM = 1;

  public static final int addDeviceVM = 2;

  public static final int addGroupVM = 3;

  public static final int afterSaleVM = 4;

  public static final int areaVMSec = 5;

  public static final int batchSetVM = 6;

  public static final int bindmailVM = 7;

  public static final int bleSearchVM = 8;

  public static final int cameraDialogVM = 9;

  public static final int cardinforVM = 10;

  public static final int changePwdVM = 11;

  public static final int concentrationVM = 12;

  public static final int configureNetworkVM = 13;

  public static final int confirmVM = 14;

  /**
   * confirmVM comes before confirmViewModel because capital M sorts ahead of lowercase i;
   * registerViewModel and registernewViewModel follow the same rule.
   */
  public static final int confirmViewModel = 15;

  public static final int countryVMSec = 16;

  public static final int deviceControlVM = 17;

  public static final int deviceListViewModel = 18;

  public static final int deviceShareVM = 19;

  public static final int deviceViewModel = 20;

  public static final int feedbackVM = 21;

  public static final int flowmealVM = 22;

  public static final int forgetPasswordViewModel = 23;

  public static final int groupDialogVM = 24;

  public static final int helpUseVM = 25;

  public static final int inputViewModel = 26;

  public static final int languageVM = 27;

  public static final int linkedinwebVM = 28;

  public static final int locationVM = 29;

  public static final int locationVMSec = 30;

  public static final int loginViewModel = 31;

  public static final int mainViewModel = 32;

  public static final int messageCenterVM = 33;

  public static final int modifyBtPasswordVm = 34;

  public static final int msgDetailVM = 35;

  public static final int payforVM = 36;

  public static final int permissionViewModel = 37;

  public static final int privacyVm = 38;

  public static final int promptDialogViewModel = 39;

  public static final int pwdInputVM = 40;

  public static final int radarSettingDialogVM = 41;

  public static final int recordVM = 42;

  public static final int registerViewModel = 43;

  public static final int registernewViewModel = 44;

  public static final int selectDeviceVM = 45;

  public static final int selectmealVM = 46;

  public static final int setParamsVM = 47;

  public static final int showPicVM = 48;

  public static final int simcardVM = 49;

  public static final int switchGroupVM = 50;

  public static final int testnetVM = 51;

  public static final int timePickerVM = 52;

  public static final int titleVM = 53;

  public static final int tubeCalVM = 54;

  public static final int upgradeVm = 55;

  public static final int userInfoVM = 56;

  public static final int useragreeVM = 57;

  public static final int weightServiceVM = 58;

  public static final int welcomeVM = 59;

  public static final int workSettingDialogVM = 60;

  /**
   * The highest id, 61, is one less than the count of fields, 62.
   */
  public static final int yearmealVM = 61;
}
