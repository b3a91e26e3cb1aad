/*
 * Models one node of a group/device hierarchy: its child nodes sit in children, and it carries
 * device status, hardware flags, oil levels, SIM data and radar settings. Instances pass between
 * Android components as Parcels. writeToParcel and the Parcel constructor handle every field in
 * one shared order, and children are nested through the same CREATOR, so a whole subtree travels
 * with its root. toString also walks the subtree.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DeviceTree implements Parcelable {

  /**
   * Public and preset to 5, unlike the other fields, which are private and have no initial value.
   * The Parcel carries whatever the current value is.
   */
  public int workTimeNumber = 5;
  private long id;
  /**
   * uiSerialNo, isFragranceLevel and deviceArea are carried through the Parcel but left out of
   * toString, so logged output will not show them.
   */
  private int uiSerialNo;
  private int isFragranceLevel;
  private int deviceArea;
  private String text;

  /** 父组织-group 香薰机-device */
  private String type;

  /** 是否有父组织 */
  private boolean hasParent;

  /** 是否有子组织 */
  private boolean hasChildren;

  /**
   * Child nodes of this same type. A null list stays null across a Parcel, and a non-null list is
   * rebuilt element by element with this class's CREATOR.
   */
  private List<DeviceTree> children;
  private long parentId;

  /** 蓝牙MAC地址 */
  private String btMac;

  /** 网络类型 */
  private String netType;

  /** 设备类型 */
  private String deviceType;

  /** 0-离线 1-在线 */
  private int onlineStatus;

  /** 设备图片地址 */
  private String fileUrl;

  /** 风扇 0-无，1-有 */
  private int hasFan;

  /** 灯 0-无，1-有 */
  private int hasLamp;

  /** 体重秤 0-无，1-有 */
  private int hasWeight;

  /** 水泵 0-无，1-有 */
  private int hasPump;

  /** 设备编号 */
  private String deviceNo;

  /** 灯-亮度 风-风量 */
  private int levels;

  /** 是否选中 */
  private boolean isSelect;

  /** 剩余油量 */
  private int remainOil;

  /** 其他剩余油量 */
  private String otherRemainOil;

  /** 是否有错误 1-错误 0-无错误 */
  private int isError;

  /**
   * These four strings pass through the Parcel unchanged, but toString prints only errorMsg and
   * leaves out iccid, surplusflow and simStatus.
   */
  private String errorMsg;
  private String iccid;
  private String surplusflow;
  private String simStatus;

  /** 余油量低于此值后预警 */
  private Integer lowRemainOij;

  /** 香薰机显示类型 */
  private Integer ojiShowType;

  /**
   * Parcelled between ojiShowType and hasOjiWarn rather than beside deviceType, and left out of
   * toString.
   */
  private String typeName;

  /** 是否有余油告警 */
  private Integer hasOjiWarn;

  /** 是否有雷达 */
  private Integer haveRadar;

  /** 雷达状态 */
  private Integer radarStatus;

  /** 雷达设置信息 */
  private List<RadarSettingBean> radarSettingBeanList;

  /** 雷达档位 */
  private Integer radarGearIndex;

  /**
   * Leaves every field at its Java default except workTimeNumber. A new node therefore starts with
   * null strings, lists and Integer fields, zero ints, false flags, and workTimeNumber at 5.
   */
  public DeviceTree() {
  }

  public String getSimStatus() {
    return simStatus;
  }

  public void setSimStatus(String simStatus) {
    this.simStatus = simStatus;
  }

  public String getIccid() {
    return iccid;
  }

  public void setIccid(String iccid) {
    this.iccid = iccid;
  }

  public String getSurplusflow() {
    return surplusflow;
  }

  public void setSurplusflow(String surplusflow) {
    this.surplusflow = surplusflow;
  }

  public int getWorkTimeNumber() {
    return workTimeNumber;
  }

  public void setWorkTimeNumber(int workTimeNumber) {
    this.workTimeNumber = workTimeNumber;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getUiSerialNo() {
    return uiSerialNo;
  }

  public void setUiSerialNo(int uiSerialNo) {
    this.uiSerialNo = uiSerialNo;
  }

  public int getIsFragranceLevel() {
    return isFragranceLevel;
  }

  public void setIsFragranceLevel(int isFragranceLevel) {
    this.isFragranceLevel = isFragranceLevel;
  }

  public int getDeviceArea() {
    return deviceArea;
  }

  public void setDeviceArea(int deviceArea) {
    this.deviceArea = deviceArea;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public boolean isHasParent() {
    return hasParent;
  }

  public void setHasParent(boolean hasParent) {
    this.hasParent = hasParent;
  }

  public boolean isHasChildren() {
    return hasChildren;
  }

  public void setHasChildren(boolean hasChildren) {
    this.hasChildren = hasChildren;
  }

  /**
   * Returns the field itself, not a copy, so changes the caller makes to the list change this
   * tree.
   */
  public List<DeviceTree> getChildren() {
    return children;
  }

  public void setChildren(List<DeviceTree> children) {
    this.children = children;
  }

  public long getParentId() {
    return parentId;
  }

  public void setParentId(long parentId) {
    this.parentId = parentId;
  }

  public String getBtMac() {
    return btMac;
  }

  public void setBtMac(String btMac) {
    this.btMac = btMac;
  }

  public String getNetType() {
    return netType;
  }

  public void setNetType(String netType) {
    this.netType = netType;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public int getOnlineStatus() {
    return onlineStatus;
  }

  public void setOnlineStatus(int onlineStatus) {
    this.onlineStatus = onlineStatus;
  }

  public String getFileUrl() {
    return fileUrl;
  }

  public void setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
  }

  public int getHasFan() {
    return hasFan;
  }

  public void setHasFan(int hasFan) {
    this.hasFan = hasFan;
  }

  public int getHasLamp() {
    return hasLamp;
  }

  public void setHasLamp(int hasLamp) {
    this.hasLamp = hasLamp;
  }

  public int getHasWeight() {
    return hasWeight;
  }

  public void setHasWeight(int hasWeight) {
    this.hasWeight = hasWeight;
  }

  public int getHasPump() {
    return hasPump;
  }

  public void setHasPump(int hasPump) {
    this.hasPump = hasPump;
  }

  public String getDeviceNo() {
    return deviceNo;
  }

  public void setDeviceNo(String deviceNo) {
    this.deviceNo = deviceNo;
  }

  public int getLevels() {
    return levels;
  }

  public void setLevels(int levels) {
    this.levels = levels;
  }

  /**
   * The selection flag lives in the model and is written to the Parcel, so a selection made before
   * handing the node on is kept.
   */
  public boolean isSelect() {
    return isSelect;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public int getRemainOil() {
    return remainOil;
  }

  public void setRemainOil(int remainOil) {
    this.remainOil = remainOil;
  }

  public String getOtherRemainOil() {
    return otherRemainOil;
  }

  public void setOtherRemainOil(String otherRemainOil) {
    this.otherRemainOil = otherRemainOil;
  }

  public int getIsError() {
    return isError;
  }

  public void setIsError(int isError) {
    this.isError = isError;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  /**
   * Can return null on a node that has never been parcelled, but returns 0 instead of null after a
   * Parcel round trip.
   */
  public Integer getLowRemainOij() {
    return lowRemainOij;
  }

  public void setLowRemainOij(Integer lowRemainOij) {
    this.lowRemainOij = lowRemainOij;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  public Integer getOjiShowType() {
    return ojiShowType;
  }

  public void setOjiShowType(Integer ojiShowType) {
    this.ojiShowType = ojiShowType;
  }

  public Integer getHasOjiWarn() {
    return hasOjiWarn;
  }

  public void setHasOjiWarn(Integer hasOjiWarn) {
    this.hasOjiWarn = hasOjiWarn;
  }

  public Integer getHaveRadar() {
    return haveRadar;
  }

  public void setHaveRadar(Integer haveRadar) {
    this.haveRadar = haveRadar;
  }

  public Integer getRadarStatus() {
    return radarStatus;
  }

  public void setRadarStatus(Integer radarStatus) {
    this.radarStatus = radarStatus;
  }

  /**
   * Null on a new node until it is set, but always a list, possibly empty, after a Parcel round
   * trip.
   */
  public List<RadarSettingBean> getRadarSettingBeanList() {
    return radarSettingBeanList;
  }

  public void setRadarSettingBeanList(List<RadarSettingBean> radarSettingBeanList) {
    this.radarSettingBeanList = radarSettingBeanList;
  }

  public Integer getRadarGearIndex() {
    return radarGearIndex;
  }

  public void setRadarGearIndex(Integer radarGearIndex) {
    this.radarGearIndex = radarGearIndex;
  }

  @Override
  public String toString() {
    // Builds a one-line dump. children and radarSettingBeanList are printed via List.toString,
    // which calls each element's toString, so nested nodes print recursively and a large tree
    // gives a long string. The Integer fields from hasOjiWarn onward are wrapped in single quotes
    // like strings.
    return "DeviceTree{"
        + "id="
        + id
        + ", text='"
        + text
        + '\''
        + ", type='"
        + type
        + '\''
        + ", hasParent="
        + hasParent
        + ", hasChildren="
        + hasChildren
        + ", children="
        + children
        + ", parentId="
        + parentId
        + ", btMac='"
        + btMac
        + '\''
        + ", netType='"
        + netType
        + '\''
        + ", deviceType='"
        + deviceType
        + '\''
        + ", onlineStatus="
        + onlineStatus
        + ", fileUrl='"
        + fileUrl
        + '\''
        + ", hasFan="
        + hasFan
        + ", hasLamp="
        + hasLamp
        + ", hasWeight="
        + hasWeight
        + ", hasPump="
        + hasPump
        + ", deviceNo='"
        + deviceNo
        + '\''
        + ", levels="
        + levels
        + ", isSelect="
        + isSelect
        + ", remainOil="
        + remainOil
        + ", otherRemainOil='"
        + otherRemainOil
        + '\''
        + ", isError="
        + isError
        + ", workTimeNumber="
        + workTimeNumber
        + ", lowRemainOij="
        + lowRemainOij
        + ", ojiShowType="
        + ojiShowType
        + ", errorMsg='"
        + errorMsg
        + '\''
        + ", hasOjiWarn='"
        + hasOjiWarn
        + '\''
        + ", haveRadar='"
        + haveRadar
        + '\''
        + ", radarStatus='"
        + radarStatus
        + '\''
        + ", radarSettingBeanList='"
        + radarSettingBeanList
        + '\''
        + ", radarGearIndex='"
        + radarGearIndex
        + '\''
        + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This field order is the wire format: 38 values, each read back in the same sequence. Adding,
    // removing or reordering one must be mirrored in the Parcel constructor, or every later value
    // lands in the wrong field.
    dest.writeLong(this.id);
    dest.writeInt(this.uiSerialNo);
    dest.writeInt(this.isFragranceLevel);
    dest.writeInt(this.deviceArea);
    dest.writeString(this.text);
    dest.writeString(this.type);
    // Each boolean is written as one byte, 1 or 0, and the reader treats any nonzero byte as true.
    dest.writeByte(this.hasParent ? (byte) 1 : (byte) 0);
    dest.writeByte(this.hasChildren ? (byte) 1 : (byte) 0);
    // The nested nodes are written in full before parentId, so the parcel grows with the whole
    // subtree. A null list is recorded as a marker and read back as null.
    dest.writeTypedList(this.children);
    dest.writeLong(this.parentId);
    dest.writeString(this.btMac);
    dest.writeString(this.netType);
    dest.writeString(this.deviceType);
    dest.writeInt(this.onlineStatus);
    dest.writeString(this.fileUrl);
    dest.writeInt(this.hasFan);
    dest.writeInt(this.hasLamp);
    dest.writeInt(this.hasWeight);
    dest.writeInt(this.hasPump);
    dest.writeString(this.deviceNo);
    dest.writeInt(this.levels);
    dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    dest.writeInt(this.remainOil);
    dest.writeString(this.otherRemainOil);
    dest.writeInt(this.isError);
    dest.writeString(this.errorMsg);
    dest.writeString(this.iccid);
    dest.writeString(this.surplusflow);
    dest.writeString(this.simStatus);
    // workTimeNumber is written here, as the 30th value, not where it is declared. The reader
    // takes it from the same position.
    dest.writeInt(this.workTimeNumber);
    // A Parcel int cannot hold null, so a null Integer is written as 0, and the reader cannot tell
    // it from a real 0. The same applies to the other Integer fields below.
    dest.writeInt(this.lowRemainOij == null ? 0 : this.lowRemainOij);
    dest.writeInt(this.ojiShowType == null ? 0 : this.ojiShowType);
    dest.writeString(this.typeName);
    dest.writeInt(this.hasOjiWarn == null ? 0 : this.hasOjiWarn);
    dest.writeInt(this.haveRadar == null ? 0 : this.haveRadar);
    dest.writeInt(this.radarStatus == null ? 0 : this.radarStatus);
    // A null radar list is written as empty, so the reader always gets a list for this field.
    dest.writeTypedList(this.radarSettingBeanList == null ? new ArrayList<>() : this.radarSettingBeanList);
    dest.writeInt(this.radarGearIndex == null ? 0 : this.radarGearIndex);
  }

  protected DeviceTree(Parcel in) {
    // Mirrors writeToParcel value for value. For example, workTimeNumber is the 30th value on both
    // sides.
    this.id = in.readLong();
    this.uiSerialNo = in.readInt();
    this.isFragranceLevel = in.readInt();
    this.deviceArea = in.readInt();
    this.text = in.readString();
    this.type = in.readString();
    this.hasParent = in.readByte() != 0;
    this.hasChildren = in.readByte() != 0;
    // Recurses through this class's own CREATOR, so each child is rebuilt by this same
    // constructor, at any depth.
    this.children = in.createTypedArrayList(CREATOR);
    this.parentId = in.readLong();
    this.btMac = in.readString();
    this.netType = in.readString();
    this.deviceType = in.readString();
    this.onlineStatus = in.readInt();
    this.fileUrl = in.readString();
    this.hasFan = in.readInt();
    this.hasLamp = in.readInt();
    this.hasWeight = in.readInt();
    this.hasPump = in.readInt();
    this.deviceNo = in.readString();
    this.levels = in.readInt();
    this.isSelect = in.readByte() != 0;
    this.remainOil = in.readInt();
    this.otherRemainOil = in.readString();
    this.isError = in.readInt();
    this.errorMsg = in.readString();
    this.iccid = in.readString();
    this.surplusflow = in.readString();
    this.simStatus = in.readString();
    this.workTimeNumber = in.readInt();
    // Autoboxing the read int means these Integer fields are never null after reading; a null that
    // was written as 0 comes back as 0.
    this.lowRemainOij = in.readInt();
    this.ojiShowType = in.readInt();
    this.typeName = in.readString();
    this.hasOjiWarn = in.readInt();
    this.haveRadar = in.readInt();
    this.radarStatus = in.readInt();
    // Elements are rebuilt with RadarSettingBean's CREATOR. Because the writer always sends a
    // list, this field is never null after reading.
    this.radarSettingBeanList = in.createTypedArrayList(RadarSettingBean.CREATOR);
    this.radarGearIndex = in.readInt();
  }

  /**
   * The entry point Android uses to rebuild nodes from a Parcel, also used above to read the
   * children list.
   */
  public static final Creator<DeviceTree> CREATOR = new Creator<DeviceTree>() {
    @Override
    public DeviceTree createFromParcel(Parcel source) {
      return new DeviceTree(source);
    }

    @Override
    public DeviceTree[] newArray(int size) {
      return new DeviceTree[size];
    }
  };

  /**
   * type is a free string and setType accepts any value. These two constants give the spellings
   * for group and device nodes.
   */
  public static final String TYPE_GROUP = "group";
  public static final String TYPE_DEVICE = "device";
}
