/*
 * Holds device and error details as strings, all starting empty, and formats them into one of two
 * report strings. getBleReportString covers device_no, device_rssi, device_name and device_command
 * plus error, while getNetReportString covers device_id and device_url plus error, so neither
 * report contains the other's device fields. Being Serializable, an instance can be passed whole
 * through Java serialization.
 */
package com.synero.lot.android.model.bean;

import java.io.Serializable;

public class ExceptionReportBean implements Serializable {
    public String device_no = "";
    public String device_rssi = "";
    public String device_name = "";
    public String device_command = "";
    public String device_id = "";
    public String device_url = "";
    public String error = "";

    /**
     * Writes each key followed by its value in single quotes, with ", " between pairs and none
     * after error; values are appended as they are, so a field set to null appears as null.
     */
    public String getBleReportString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("device_no:")
                .append("'")
                .append(device_no)
                .append("'")
                .append(", ");

        stringBuilder.append("device_rssi:")
                .append("'")
                .append(device_rssi)
                .append("'")
                .append(", ");

        stringBuilder.append("device_name:")
                .append("'")
                .append(device_name)
                .append("'")
                .append(", ");

        stringBuilder.append("device_command:")
                .append("'")
                .append(device_command)
                .append("'")
                .append(", ");

        stringBuilder.append("error:")
                .append("'")
                .append(error)
                .append("'");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Same layout over three keys: with device_id "5", device_url "u" and error "e" the result is
     * {device_id:'5', device_url:'u', error:'e'}.
     */
    public String getNetReportString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("device_id:")
                .append("'")
                .append(device_id)
                .append("'")
                .append(", ");

        stringBuilder.append("device_url:")
                .append("'")
                .append(device_url)
                .append("'")
                .append(", ");

        stringBuilder.append("error:")
                .append("'")
                .append(error)
                .append("'");

        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
