/*
 * Turns device or network error details into a formatted message on an ExceptionReportBean and
 * posts it to the crash-report library as a caught ReportException, so nothing is thrown to the
 * caller. The BLE path reads address, RSSI and name from a BleRssiDevice; the network path takes a
 * device id and URL.
 */
package com.synero.lot.android.utils;

import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.fastble.exception.ReportException;
import com.synero.lot.android.model.bean.ExceptionReportBean;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyReportUtil {

    public static final int BLE_EXCETPTION = 1;
    public static final int NET_EXCETPTION = 2;


    /**
     * The device must be non-null; RSSI is stored as text, so -67 becomes "-67".
     */
    public static void reportBleMessage(BleRssiDevice device, String device_command, String error) {
        ExceptionReportBean exceptionReportBean = new ExceptionReportBean();
        exceptionReportBean.device_no = device.getBleAddress();
        exceptionReportBean.device_rssi = device.getRssi()+"";
        exceptionReportBean.device_name = device.getDeviceName();
        exceptionReportBean.device_command = device_command;
        exceptionReportBean.error = error;
        String message = exceptionReportBean.getBleReportString();
        ReportException ex = new ReportException(message);
        CrashReport.postCatchedException(ex);

    }

    /**
     * Any type other than BLE_EXCETPTION selects the network format, not just NET_EXCETPTION, so a
     * type of 3 is reported as a network error.
     */
    public static void reportBleMessage(ExceptionReportBean exceptionReportBean, int type) {
        String message = "";
        if(type == BLE_EXCETPTION){
            message = exceptionReportBean.getBleReportString();
        }else{
            message = exceptionReportBean.getNetReportString();
        }
        ReportException ex = new ReportException(message);
        CrashReport.postCatchedException(ex);
    }

    public static void reportNetMessage(String device_id,String device_url,String error) {
        ExceptionReportBean bean = new ExceptionReportBean();
        bean.error = error;
        bean.device_url = device_url;
        bean.device_id = device_id;
        String message = bean.getNetReportString();
        ReportException ex = new ReportException(message);
        CrashReport.postCatchedException(ex);
    }
}
