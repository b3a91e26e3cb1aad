/*
 * Resolves an Android layout resource id plus its inflated root view to the matching binding
 * object for 72 layouts of this package, and answers the reverse lookups from a tag string to a
 * layout id and from a numeric binding-variable id to its name. A static SparseIntArray first
 * turns the resource id into a dense local number from 1 to 72. A switch on that number then
 * checks the root view's tag against the one string expected for that layout before constructing
 * the binding, and a missing or mismatched tag throws. Two nested holder classes carry the string
 * tables for the reverse lookups, and each is initialized only when first touched.
 * collectDependencies returns fresh mapper instances for two library packages alongside this one.
 */
package com.synero.lot.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.databinding.ActivityAddBtDeviceBindingImpl;
import com.synero.lot.android.databinding.ActivityAddGroupBindingImpl;
import com.synero.lot.android.databinding.ActivityAfterSaleBindingImpl;
import com.synero.lot.android.databinding.ActivityAreaSecBindingImpl;
import com.synero.lot.android.databinding.ActivityBatchSetBindingImpl;
import com.synero.lot.android.databinding.ActivityBindMailBindingImpl;
import com.synero.lot.android.databinding.ActivityBleSearchBindingImpl;
import com.synero.lot.android.databinding.ActivityBuyMealBindingImpl;
import com.synero.lot.android.databinding.ActivityCardInformationBindingImpl;
import com.synero.lot.android.databinding.ActivityChangePasswordBindingImpl;
import com.synero.lot.android.databinding.ActivityConfigureNetworkBindingImpl;
import com.synero.lot.android.databinding.ActivityConfirmRechargeBindingImpl;
import com.synero.lot.android.databinding.ActivityCountrySecBindingImpl;
import com.synero.lot.android.databinding.ActivityDeviceBindingImpl;
import com.synero.lot.android.databinding.ActivityDeviceControlBindingImpl;
import com.synero.lot.android.databinding.ActivityDeviceHomeControlBindingImpl;
import com.synero.lot.android.databinding.ActivityDeviceShareBindingImpl;
import com.synero.lot.android.databinding.ActivityFeedbackBindingImpl;
import com.synero.lot.android.databinding.ActivityForgetPasswordBindingImpl;
import com.synero.lot.android.databinding.ActivityHelpUseBindingImpl;
import com.synero.lot.android.databinding.ActivityLinkedinWebBindingImpl;
import com.synero.lot.android.databinding.ActivityLocationBindingImpl;
import com.synero.lot.android.databinding.ActivityLocationSecBindingImpl;
import com.synero.lot.android.databinding.ActivityLoginBindingImpl;
import com.synero.lot.android.databinding.ActivityMainBindingImpl;
import com.synero.lot.android.databinding.ActivityMessageCenterBindingImpl;
import com.synero.lot.android.databinding.ActivityModifyBtPasswordBindingImpl;
import com.synero.lot.android.databinding.ActivityMsgDetailBindingImpl;
import com.synero.lot.android.databinding.ActivityPayForBindingImpl;
import com.synero.lot.android.databinding.ActivityPrivacyPolicyBindingImpl;
import com.synero.lot.android.databinding.ActivityRechargeRecordBindingImpl;
import com.synero.lot.android.databinding.ActivityRegisterBindingImpl;
import com.synero.lot.android.databinding.ActivityRegisterNewBindingImpl;
import com.synero.lot.android.databinding.ActivitySelectDeviceBindingImpl;
import com.synero.lot.android.databinding.ActivitySetParamsBindingImpl;
import com.synero.lot.android.databinding.ActivitySimcardRenewBindingImpl;
import com.synero.lot.android.databinding.ActivitySwitchGroupBindingImpl;
import com.synero.lot.android.databinding.ActivitySwitchLanguageBindingImpl;
import com.synero.lot.android.databinding.ActivityTestNetBindingImpl;
import com.synero.lot.android.databinding.ActivityTubeCalBindingImpl;
import com.synero.lot.android.databinding.ActivityUpgradeBindingImpl;
import com.synero.lot.android.databinding.ActivityUserAgreeBindingImpl;
import com.synero.lot.android.databinding.ActivityUserInfoBindingImpl;
import com.synero.lot.android.databinding.ActivityWeightServiceBindingImpl;
import com.synero.lot.android.databinding.ActivityWelcomeBindingImpl;
import com.synero.lot.android.databinding.DialogCameraBindingImpl;
import com.synero.lot.android.databinding.DialogConcentrationBindingImpl;
import com.synero.lot.android.databinding.DialogConfirmBindingImpl;
import com.synero.lot.android.databinding.DialogCountdownBindingImpl;
import com.synero.lot.android.databinding.DialogGroupBindingImpl;
import com.synero.lot.android.databinding.DialogHomeTimePickerBindingImpl;
import com.synero.lot.android.databinding.DialogInputBindingImpl;
import com.synero.lot.android.databinding.DialogLoadingBindingImpl;
import com.synero.lot.android.databinding.DialogPermissionConfirmBindingImpl;
import com.synero.lot.android.databinding.DialogPicShowBindingImpl;
import com.synero.lot.android.databinding.DialogPromptBindingImpl;
import com.synero.lot.android.databinding.DialogPwdInputLayoutBindingImpl;
import com.synero.lot.android.databinding.DialogSelectConcentrationBindingImpl;
import com.synero.lot.android.databinding.DialogTimePickerBindingImpl;
import com.synero.lot.android.databinding.DialogTimePickerSecBindingImpl;
import com.synero.lot.android.databinding.DialogWorkSetting24horBindingImpl;
import com.synero.lot.android.databinding.DialogWorkSettingBindingImpl;
import com.synero.lot.android.databinding.FragmentAddDeviceBindingImpl;
import com.synero.lot.android.databinding.FragmentConcentrationBindingImpl;
import com.synero.lot.android.databinding.FragmentDeviceListBindingImpl;
import com.synero.lot.android.databinding.FragmentDeviceTimeBindingImpl;
import com.synero.lot.android.databinding.FragmentFlowMealBindingImpl;
import com.synero.lot.android.databinding.FragmentYearMealBindingImpl;
import com.synero.lot.android.databinding.LayoutCenterTitleBindingImpl;
import com.synero.lot.android.databinding.LayoutParamSetTitleBindingImpl;
import com.synero.lot.android.databinding.LayoutTitleBindingImpl;
import com.synero.lot.android.databinding.RadarWorkSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state. Every table is static and filled once during class
 * initialization, so all instances share the same lookups and no setup call is needed before
 * getDataBinder. The annotation silences unchecked-conversion warnings for the whole class body.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 72, with no gaps or repeats. 0 is left unused
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats
   * anything not greater than 0 as a layout this class does not know. A new layout needs five
   * things: an unused positive number here, a put in the static block, a matching case in both the
   * switch and InnerLayoutIdLookup, and an import of its binding class.
   */
  private static final int LAYOUT_ACTIVITYADDBTDEVICE = 1;

  private static final int LAYOUT_ACTIVITYADDGROUP = 2;

  private static final int LAYOUT_ACTIVITYAFTERSALE = 3;

  private static final int LAYOUT_ACTIVITYAREASEC = 4;

  private static final int LAYOUT_ACTIVITYBATCHSET = 5;

  private static final int LAYOUT_ACTIVITYBINDMAIL = 6;

  private static final int LAYOUT_ACTIVITYBLESEARCH = 7;

  private static final int LAYOUT_ACTIVITYBUYMEAL = 8;

  private static final int LAYOUT_ACTIVITYCARDINFORMATION = 9;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYCONFIGURENETWORK = 11;

  private static final int LAYOUT_ACTIVITYCONFIRMRECHARGE = 12;

  private static final int LAYOUT_ACTIVITYCOUNTRYSEC = 13;

  private static final int LAYOUT_ACTIVITYDEVICE = 14;

  private static final int LAYOUT_ACTIVITYDEVICECONTROL = 15;

  private static final int LAYOUT_ACTIVITYDEVICEHOMECONTROL = 16;

  private static final int LAYOUT_ACTIVITYDEVICESHARE = 17;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 18;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYHELPUSE = 20;

  private static final int LAYOUT_ACTIVITYLINKEDINWEB = 21;

  private static final int LAYOUT_ACTIVITYLOCATION = 22;

  private static final int LAYOUT_ACTIVITYLOCATIONSEC = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  /**
   * Worked example: R.layout.activity_main is put into the lookup with this value 25, so
   * getDataBinder for that resource id lands in case LAYOUT_ACTIVITYMAIN and builds an
   * ActivityMainBindingImpl if the root tag is "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 25;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 26;

  private static final int LAYOUT_ACTIVITYMODIFYBTPASSWORD = 27;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 28;

  private static final int LAYOUT_ACTIVITYPAYFOR = 29;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 30;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 31;

  private static final int LAYOUT_ACTIVITYREGISTER = 32;

  private static final int LAYOUT_ACTIVITYREGISTERNEW = 33;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 34;

  private static final int LAYOUT_ACTIVITYSETPARAMS = 35;

  private static final int LAYOUT_ACTIVITYSIMCARDRENEW = 36;

  private static final int LAYOUT_ACTIVITYSWITCHGROUP = 37;

  private static final int LAYOUT_ACTIVITYSWITCHLANGUAGE = 38;

  private static final int LAYOUT_ACTIVITYTESTNET = 39;

  private static final int LAYOUT_ACTIVITYTUBECAL = 40;

  private static final int LAYOUT_ACTIVITYUPGRADE = 41;

  private static final int LAYOUT_ACTIVITYUSERAGREE = 42;

  private static final int LAYOUT_ACTIVITYUSERINFO = 43;

  private static final int LAYOUT_ACTIVITYWEIGHTSERVICE = 44;

  private static final int LAYOUT_ACTIVITYWELCOME = 45;

  /**
   * Numbers follow the alphabetical order of the layout file names, so the dialog layouts start at
   * 46, right after the last activity layout at 45. The switch only needs the values to be
   * distinct and positive. Keeping this order is a convention, not something the lookup depends
   * on.
   */
  private static final int LAYOUT_DIALOGCAMERA = 46;

  private static final int LAYOUT_DIALOGCONCENTRATION = 47;

  private static final int LAYOUT_DIALOGCONFIRM = 48;

  private static final int LAYOUT_DIALOGCOUNTDOWN = 49;

  private static final int LAYOUT_DIALOGGROUP = 50;

  private static final int LAYOUT_DIALOGHOMETIMEPICKER = 51;

  private static final int LAYOUT_DIALOGINPUT = 52;

  private static final int LAYOUT_DIALOGLOADING = 53;

  private static final int LAYOUT_DIALOGPERMISSIONCONFIRM = 54;

  private static final int LAYOUT_DIALOGPICSHOW = 55;

  private static final int LAYOUT_DIALOGPROMPT = 56;

  private static final int LAYOUT_DIALOGPWDINPUTLAYOUT = 57;

  private static final int LAYOUT_DIALOGSELECTCONCENTRATION = 58;

  private static final int LAYOUT_DIALOGTIMEPICKER = 59;

  private static final int LAYOUT_DIALOGTIMEPICKERSEC = 60;

  private static final int LAYOUT_DIALOGWORKSETTING = 61;

  private static final int LAYOUT_DIALOGWORKSETTING24HOR = 62;

  /**
   * Fragment layouts occupy 63 to 68, continuing the same dense sequence after the last dialog
   * layout at 62.
   */
  private static final int LAYOUT_FRAGMENTADDDEVICE = 63;

  private static final int LAYOUT_FRAGMENTCONCENTRATION = 64;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 65;

  private static final int LAYOUT_FRAGMENTDEVICETIME = 66;

  private static final int LAYOUT_FRAGMENTFLOWMEAL = 67;

  private static final int LAYOUT_FRAGMENTYEARMEAL = 68;

  /**
   * The three title layouts take 69 to 71. These numbers are local to this class, and no other
   * code shown compares them with resource ids.
   */
  private static final int LAYOUT_LAYOUTCENTERTITLE = 69;

  private static final int LAYOUT_LAYOUTPARAMSETTITLE = 70;

  private static final int LAYOUT_LAYOUTTITLE = 71;

  /**
   * The highest local number, 72, equals the count of layouts handled and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_RADARWORKSETTING = 72;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. The 72 passed to the
   * constructor is only an initial capacity matching the number of puts, and the array grows if
   * more entries are added. The field is declared before the static block, so it already exists
   * when the block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Each put ties one resource id to its local number. If two puts used the same resource id,
    // the later value would silently replace the earlier one and the earlier layout would become
    // unreachable in the switch, so each layout must appear exactly once here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bt_device, LAYOUT_ACTIVITYADDBTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group, LAYOUT_ACTIVITYADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale, LAYOUT_ACTIVITYAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_sec, LAYOUT_ACTIVITYAREASEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_set, LAYOUT_ACTIVITYBATCHSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mail, LAYOUT_ACTIVITYBINDMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_search, LAYOUT_ACTIVITYBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_meal, LAYOUT_ACTIVITYBUYMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_information, LAYOUT_ACTIVITYCARDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configure_network, LAYOUT_ACTIVITYCONFIGURENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_recharge, LAYOUT_ACTIVITYCONFIRMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_sec, LAYOUT_ACTIVITYCOUNTRYSEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_control, LAYOUT_ACTIVITYDEVICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_home_control, LAYOUT_ACTIVITYDEVICEHOMECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_share, LAYOUT_ACTIVITYDEVICESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_use, LAYOUT_ACTIVITYHELPUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linkedin_web, LAYOUT_ACTIVITYLINKEDINWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_sec, LAYOUT_ACTIVITYLOCATIONSEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Worked example of the table: looking up R.layout.activity_main returns 25. Looking up any id
    // not put here returns 0, which makes getDataBinder skip the tag check and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_bt_password, LAYOUT_ACTIVITYMODIFYBTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_for, LAYOUT_ACTIVITYPAYFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_new, LAYOUT_ACTIVITYREGISTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_params, LAYOUT_ACTIVITYSETPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simcard_renew, LAYOUT_ACTIVITYSIMCARDRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_group, LAYOUT_ACTIVITYSWITCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_language, LAYOUT_ACTIVITYSWITCHLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_net, LAYOUT_ACTIVITYTESTNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tube_cal, LAYOUT_ACTIVITYTUBECAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agree, LAYOUT_ACTIVITYUSERAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_service, LAYOUT_ACTIVITYWEIGHTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // The dialog entries continue the same pattern. The resource id on the left comes from the
    // app's R class, and the local number on the right comes from the constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera, LAYOUT_DIALOGCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_concentration, LAYOUT_DIALOGCONCENTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_countdown, LAYOUT_DIALOGCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group, LAYOUT_DIALOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_time_picker, LAYOUT_DIALOGHOMETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_confirm, LAYOUT_DIALOGPERMISSIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pic_show, LAYOUT_DIALOGPICSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prompt, LAYOUT_DIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pwd_input_layout, LAYOUT_DIALOGPWDINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_concentration, LAYOUT_DIALOGSELECTCONCENTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker_sec, LAYOUT_DIALOGTIMEPICKERSEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_setting, LAYOUT_DIALOGWORKSETTING);
    // This entry and the one above are separate layouts with separate local numbers, 62 and 61.
    // Their tags differ only by the "_24hor" part, so each case must test its own literal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_setting_24hor, LAYOUT_DIALOGWORKSETTING24HOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device, LAYOUT_FRAGMENTADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_concentration, LAYOUT_FRAGMENTCONCENTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_time, LAYOUT_FRAGMENTDEVICETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_meal, LAYOUT_FRAGMENTFLOWMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_year_meal, LAYOUT_FRAGMENTYEARMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_center_title, LAYOUT_LAYOUTCENTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_param_set_title, LAYOUT_LAYOUTPARAMSETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    // This is the last entry. The set of resource ids here must match the keys of the switch
    // cases, through their constants, and the values in InnerLayoutIdLookup; otherwise a tag that
    // getLayoutId resolves would get null or an exception from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radar_work_setting, LAYOUT_RADARWORKSETTING);
  }

  /**
   * Returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException
   * when the layout is known but the root view carries no tag. It throws IllegalArgumentException
   * when the tag is not the single string expected for that layout. Otherwise it returns a new
   * binding built from component and view, which are passed through unchanged. A fresh binding
   * object is created on every successful call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for a resource id that was never put, for
    // example a layout belonging to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real local numbers, so this test separates layouts handled here
    // from everything else without a second lookup.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so unregistered layouts
      // never need a tag. A null view would fail here with a NullPointerException, because getTag
      // is called on it.
      final Object tag = view.getTag();
      // A registered layout must carry a tag on its root view; without one there is nothing to
      // verify the view against, so the call fails rather than guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next one.
      // The lookup only ever yields the 72 numbers that all have cases, so control leaves the
      // switch by return or throw whenever it is entered.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string, of the form "layout/" plus the layout file
        // name plus "_0". A tag of another type, such as an Integer, also fails, because
        // String.equals returns false for any argument that is not a String.
        case  LAYOUT_ACTIVITYADDBTDEVICE: {
          // The literal is on the left of equals. Tag is already known to be non-null, so this
          // only fixes which object's equals decides the comparison: String's content equality.
          if ("layout/activity_add_bt_device_0".equals(tag)) {
            return new ActivityAddBtDeviceBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which calls its
          // toString. This shows what the view actually carried, for example a tag left over from
          // a different layout file.
          throw new IllegalArgumentException("The tag for activity_add_bt_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGROUP: {
          if ("layout/activity_add_group_0".equals(tag)) {
            return new ActivityAddGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERSALE: {
          if ("layout/activity_after_sale_0".equals(tag)) {
            return new ActivityAfterSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREASEC: {
          if ("layout/activity_area_sec_0".equals(tag)) {
            return new ActivityAreaSecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_sec is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHSET: {
          if ("layout/activity_batch_set_0".equals(tag)) {
            return new ActivityBatchSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMAIL: {
          if ("layout/activity_bind_mail_0".equals(tag)) {
            return new ActivityBindMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLESEARCH: {
          if ("layout/activity_ble_search_0".equals(tag)) {
            return new ActivityBleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYMEAL: {
          if ("layout/activity_buy_meal_0".equals(tag)) {
            return new ActivityBuyMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDINFORMATION: {
          if ("layout/activity_card_information_0".equals(tag)) {
            return new ActivityCardInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURENETWORK: {
          if ("layout/activity_configure_network_0".equals(tag)) {
            return new ActivityConfigureNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configure_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMRECHARGE: {
          if ("layout/activity_confirm_recharge_0".equals(tag)) {
            return new ActivityConfirmRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYSEC: {
          if ("layout/activity_country_sec_0".equals(tag)) {
            return new ActivityCountrySecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_sec is invalid. Received: " + tag);
        }
        // activity_device and activity_device_control share a prefix, but the comparison is
        // whole-string equality, so "layout/activity_device_control_0" never satisfies this case.
        case  LAYOUT_ACTIVITYDEVICE: {
          if ("layout/activity_device_0".equals(tag)) {
            return new ActivityDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECONTROL: {
          if ("layout/activity_device_control_0".equals(tag)) {
            return new ActivityDeviceControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEHOMECONTROL: {
          if ("layout/activity_device_home_control_0".equals(tag)) {
            return new ActivityDeviceHomeControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_home_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESHARE: {
          if ("layout/activity_device_share_0".equals(tag)) {
            return new ActivityDeviceShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPUSE: {
          if ("layout/activity_help_use_0".equals(tag)) {
            return new ActivityHelpUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKEDINWEB: {
          if ("layout/activity_linkedin_web_0".equals(tag)) {
            return new ActivityLinkedinWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_linkedin_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSEC: {
          if ("layout/activity_location_sec_0".equals(tag)) {
            return new ActivityLocationSecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_sec is invalid. Received: " + tag);
        }
        // Worked example: R.layout.activity_login maps to 24, the tag "layout/activity_login_0"
        // matches here, and an ActivityLoginBindingImpl is returned. A tag of
        // "layout/activity_main_0" on that view would instead throw with that text in the message.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYBTPASSWORD: {
          if ("layout/activity_modify_bt_password_0".equals(tag)) {
            return new ActivityModifyBtPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_bt_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYFOR: {
          if ("layout/activity_pay_for_0".equals(tag)) {
            return new ActivityPayForBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_for is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERECORD: {
          if ("layout/activity_recharge_record_0".equals(tag)) {
            return new ActivityRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // activity_register and activity_register_new are distinct layouts with local numbers 32
        // and 33, each checked against its own tag literal.
        case  LAYOUT_ACTIVITYREGISTERNEW: {
          if ("layout/activity_register_new_0".equals(tag)) {
            return new ActivityRegisterNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDEVICE: {
          if ("layout/activity_select_device_0".equals(tag)) {
            return new ActivitySelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPARAMS: {
          if ("layout/activity_set_params_0".equals(tag)) {
            return new ActivitySetParamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_params is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMCARDRENEW: {
          if ("layout/activity_simcard_renew_0".equals(tag)) {
            return new ActivitySimcardRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simcard_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHGROUP: {
          if ("layout/activity_switch_group_0".equals(tag)) {
            return new ActivitySwitchGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHLANGUAGE: {
          if ("layout/activity_switch_language_0".equals(tag)) {
            return new ActivitySwitchLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTNET: {
          if ("layout/activity_test_net_0".equals(tag)) {
            return new ActivityTestNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUBECAL: {
          if ("layout/activity_tube_cal_0".equals(tag)) {
            return new ActivityTubeCalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tube_cal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREE: {
          if ("layout/activity_user_agree_0".equals(tag)) {
            return new ActivityUserAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIGHTSERVICE: {
          if ("layout/activity_weight_service_0".equals(tag)) {
            return new ActivityWeightServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weight_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // First dialog case, local number 46. The check and the construction follow the same
        // pattern as the activity cases above.
        case  LAYOUT_DIALOGCAMERA: {
          if ("layout/dialog_camera_0".equals(tag)) {
            return new DialogCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONCENTRATION: {
          if ("layout/dialog_concentration_0".equals(tag)) {
            return new DialogConcentrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_concentration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTDOWN: {
          if ("layout/dialog_countdown_0".equals(tag)) {
            return new DialogCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUP: {
          if ("layout/dialog_group_0".equals(tag)) {
            return new DialogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMETIMEPICKER: {
          if ("layout/dialog_home_time_picker_0".equals(tag)) {
            return new DialogHomeTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONCONFIRM: {
          if ("layout/dialog_permission_confirm_0".equals(tag)) {
            return new DialogPermissionConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICSHOW: {
          if ("layout/dialog_pic_show_0".equals(tag)) {
            return new DialogPicShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pic_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMPT: {
          if ("layout/dialog_prompt_0".equals(tag)) {
            return new DialogPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPWDINPUTLAYOUT: {
          if ("layout/dialog_pwd_input_layout_0".equals(tag)) {
            return new DialogPwdInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pwd_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCONCENTRATION: {
          if ("layout/dialog_select_concentration_0".equals(tag)) {
            return new DialogSelectConcentrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_concentration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEPICKER: {
          if ("layout/dialog_time_picker_0".equals(tag)) {
            return new DialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        // dialog_time_picker_sec is checked separately from dialog_time_picker at 59. The trailing
        // "_sec" is part of the layout name and has to appear in the tag exactly.
        case  LAYOUT_DIALOGTIMEPICKERSEC: {
          if ("layout/dialog_time_picker_sec_0".equals(tag)) {
            return new DialogTimePickerSecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker_sec is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKSETTING: {
          if ("layout/dialog_work_setting_0".equals(tag)) {
            return new DialogWorkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKSETTING24HOR: {
          if ("layout/dialog_work_setting_24hor_0".equals(tag)) {
            return new DialogWorkSetting24horBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_setting_24hor is invalid. Received: " + tag);
        }
        // The fragment layouts go through the same single-view path, so their root views need the
        // same kind of tag as the activity layouts.
        case  LAYOUT_FRAGMENTADDDEVICE: {
          if ("layout/fragment_add_device_0".equals(tag)) {
            return new FragmentAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCENTRATION: {
          if ("layout/fragment_concentration_0".equals(tag)) {
            return new FragmentConcentrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concentration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICETIME: {
          if ("layout/fragment_device_time_0".equals(tag)) {
            return new FragmentDeviceTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOWMEAL: {
          if ("layout/fragment_flow_meal_0".equals(tag)) {
            return new FragmentFlowMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flow_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYEARMEAL: {
          if ("layout/fragment_year_meal_0".equals(tag)) {
            return new FragmentYearMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_year_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCENTERTITLE: {
          if ("layout/layout_center_title_0".equals(tag)) {
            return new LayoutCenterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_center_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARAMSETTITLE: {
          if ("layout/layout_param_set_title_0".equals(tag)) {
            return new LayoutParamSetTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_param_set_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        // Last case, local number 72. Any new layout needs its case added alongside this one,
        // using its own constant.
        case  LAYOUT_RADARWORKSETTING: {
          if ("layout/radar_work_setting_0".equals(tag)) {
            return new RadarWorkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radar_work_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the resource id is not one of the 72
    // registered here.
    return null;
  }

  /**
   * Variant for several root views. It returns null when views is null or empty, or when the
   * layout is not registered. For a registered layout it throws RuntimeException if the first view
   * has no tag. Because the switch below holds no cases, every other path also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before views[0] is read; without it an empty array would raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method, with the same 0 result for unknown
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected here.
      final Object tag =views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, any positive local number leaves the switch at once and reaches the
      // null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id, or returns 0 when the tag is null or not one of
   * the 72 strings. For example, "layout/activity_main_0" yields R.layout.activity_main, and that
   * id fed to getDataBinder leads to local number 25.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag does not even trigger initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and fills its map. HashMap.get
    // returns null for an unknown key, for instance a tag with a different suffix number.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before the value is returned as int: unboxing a null Integer would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id from 0 to 61, for example 31 gives
   * "loginViewModel". Any other id yields null, because SparseArray.get returns null for a missing
   * key, so callers must handle a null result. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new mutable list on every call, with two entries in a fixed order: the androidx
   * base-adapters mapper first, then the com.chad.library mapper. A caller changing the returned
   * list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. It is a sizing hint, not a limit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names. It is a nested static class, so its table is built only when
   * sKeys is first read, which in this class happens only inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 62 entries below, ids 0 through 61. The capacity is initial, so more puts
     * would still work.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Id 0 names "_all". The named variables follow from 1 to 61 in alphabetical order of their
      // names, so each id equals that name's position in the sorted list.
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
      // confirmVM and confirmViewModel are separate entries with ids 14 and 15. The lookup is
      // exact on the id, so each name comes back only for its own number.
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
      // locationVM and locationVMSec have ids 29 and 30. The same split appears for the area and
      // country names at 5 and 16.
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
      // Highest id, 61. An id of 62 or more, or any negative id, is absent and converts to null.
      sKeys.put(61, "yearmealVM");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId, again built only on first access. Its 72
   * keys must be exactly the string literals tested in getDataBinder. A mismatch would let
   * getLayoutId resolve a tag that getDataBinder then rejects with IllegalArgumentException, or
   * the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap is used because the keys are strings. The constructor argument 72 is an initial
     * capacity, not a cap on entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same text the matching switch
      // case compares against. The value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to
      // a local number, so this map closes the tag to id to binding round trip.
      sKeys.put("layout/activity_add_bt_device_0", R.layout.activity_add_bt_device);
      sKeys.put("layout/activity_add_group_0", R.layout.activity_add_group);
      sKeys.put("layout/activity_after_sale_0", R.layout.activity_after_sale);
      sKeys.put("layout/activity_area_sec_0", R.layout.activity_area_sec);
      sKeys.put("layout/activity_batch_set_0", R.layout.activity_batch_set);
      sKeys.put("layout/activity_bind_mail_0", R.layout.activity_bind_mail);
      sKeys.put("layout/activity_ble_search_0", R.layout.activity_ble_search);
      sKeys.put("layout/activity_buy_meal_0", R.layout.activity_buy_meal);
      sKeys.put("layout/activity_card_information_0", R.layout.activity_card_information);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_configure_network_0", R.layout.activity_configure_network);
      sKeys.put("layout/activity_confirm_recharge_0", R.layout.activity_confirm_recharge);
      sKeys.put("layout/activity_country_sec_0", R.layout.activity_country_sec);
      sKeys.put("layout/activity_device_0", R.layout.activity_device);
      sKeys.put("layout/activity_device_control_0", R.layout.activity_device_control);
      sKeys.put("layout/activity_device_home_control_0", R.layout.activity_device_home_control);
      sKeys.put("layout/activity_device_share_0", R.layout.activity_device_share);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_help_use_0", R.layout.activity_help_use);
      sKeys.put("layout/activity_linkedin_web_0", R.layout.activity_linkedin_web);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_location_sec_0", R.layout.activity_location_sec);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Worked example of the round trip: "layout/activity_main_0" gives R.layout.activity_main
      // here, which gives 25 in INTERNAL_LAYOUT_ID_LOOKUP, which selects the case that builds
      // ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_modify_bt_password_0", R.layout.activity_modify_bt_password);
      sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      sKeys.put("layout/activity_pay_for_0", R.layout.activity_pay_for);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_recharge_record_0", R.layout.activity_recharge_record);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_new_0", R.layout.activity_register_new);
      sKeys.put("layout/activity_select_device_0", R.layout.activity_select_device);
      sKeys.put("layout/activity_set_params_0", R.layout.activity_set_params);
      sKeys.put("layout/activity_simcard_renew_0", R.layout.activity_simcard_renew);
      sKeys.put("layout/activity_switch_group_0", R.layout.activity_switch_group);
      sKeys.put("layout/activity_switch_language_0", R.layout.activity_switch_language);
      sKeys.put("layout/activity_test_net_0", R.layout.activity_test_net);
      sKeys.put("layout/activity_tube_cal_0", R.layout.activity_tube_cal);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/activity_user_agree_0", R.layout.activity_user_agree);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_weight_service_0", R.layout.activity_weight_service);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_camera_0", R.layout.dialog_camera);
      sKeys.put("layout/dialog_concentration_0", R.layout.dialog_concentration);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_countdown_0", R.layout.dialog_countdown);
      sKeys.put("layout/dialog_group_0", R.layout.dialog_group);
      sKeys.put("layout/dialog_home_time_picker_0", R.layout.dialog_home_time_picker);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_permission_confirm_0", R.layout.dialog_permission_confirm);
      sKeys.put("layout/dialog_pic_show_0", R.layout.dialog_pic_show);
      sKeys.put("layout/dialog_prompt_0", R.layout.dialog_prompt);
      sKeys.put("layout/dialog_pwd_input_layout_0", R.layout.dialog_pwd_input_layout);
      sKeys.put("layout/dialog_select_concentration_0", R.layout.dialog_select_concentration);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/dialog_time_picker_sec_0", R.layout.dialog_time_picker_sec);
      sKeys.put("layout/dialog_work_setting_0", R.layout.dialog_work_setting);
      // The "_24hor" key is separate from "layout/dialog_work_setting_0" above. HashMap lookups
      // compare whole strings, so neither tag resolves to the other's id.
      sKeys.put("layout/dialog_work_setting_24hor_0", R.layout.dialog_work_setting_24hor);
      sKeys.put("layout/fragment_add_device_0", R.layout.fragment_add_device);
      sKeys.put("layout/fragment_concentration_0", R.layout.fragment_concentration);
      sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
      sKeys.put("layout/fragment_device_time_0", R.layout.fragment_device_time);
      sKeys.put("layout/fragment_flow_meal_0", R.layout.fragment_flow_meal);
      sKeys.put("layout/fragment_year_meal_0", R.layout.fragment_year_meal);
      sKeys.put("layout/layout_center_title_0", R.layout.layout_center_title);
      sKeys.put("layout/layout_param_set_title_0", R.layout.layout_param_set_title);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      // Last entry. It keeps this map's entry count at 72, matching INTERNAL_LAYOUT_ID_LOOKUP one
      // for one.
      sKeys.put("layout/radar_work_setting_0", R.layout.radar_work_setting);
    }
  }
}
