package com.synero.lot.android.model.bean.bt;

/**
 * Reply to the BT info read (0x01): the 4-character device password and the module version.
 */
public class AromaBtInfoBean {

    private final String password;
    private final String version;

    public AromaBtInfoBean(String password, String version) {
        this.password = password;
        this.version = version;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        return "AromaBtInfoBean{password='" + password + "', version='" + version + "'}";
    }
}
