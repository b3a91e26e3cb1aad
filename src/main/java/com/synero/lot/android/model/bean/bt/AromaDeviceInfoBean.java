/*
 * Plain holder for one device's parsed identity: type and version strings, two single-byte flags
 * and a module number string. Either build it empty and fill it through the setters, or pass all
 * five values to the full constructor; nothing here validates or converts them.
 */
package com.synero.lot.android.model.bean.bt;

/**
 * <des>Aroma Control信息解析类</des>
 */
public class AromaDeviceInfoBean {
    private String type;  //设备类型，，如Aroma Control，4102212......
    private String version;   //设备固件版本 ,如 V1.0.0
    private byte childType;   //设备子类型，1为可扫描蓝牙类型
    private byte netType;     //联网模块安装状态，1为已安装，0为未安装
    private String iemi;      //联网模块时返回具体编号，返回0则表明为虚拟编号

    public AromaDeviceInfoBean(){

    }
    /**
     * Assigns the five arguments in order with no checks; the no-argument constructor instead
     * leaves the strings null and both bytes 0.
     */
    public AromaDeviceInfoBean(String type,String version,byte childType,byte netType,String iemi){
        this.type=type;
        this.version=version;
        this.childType=childType;
        this.netType=netType;
        this.iemi=iemi;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public byte getChildType() {
        return childType;
    }

    public void setChildType(byte childType) {
        this.childType = childType;
    }

    public byte getNetType() {
        return netType;
    }

    public void setNetType(byte netType) {
        this.netType = netType;
    }

    public String getIemi() {
        return iemi;
    }

    public void setIemi(String iemi) {
        this.iemi = iemi;
    }

    /**
     * Strings are quoted, the two bytes print as signed decimal numbers, and a null string prints
     * as null inside the quotes.
     */
    @Override
    public String toString() {
        return "AromaDeviceInfoBean{" +
                "type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", childType=" + childType +
                ", netType=" + netType +
                ", iemi='" + iemi + '\'' +
                '}';
    }
}
