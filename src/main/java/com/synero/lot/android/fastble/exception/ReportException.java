package com.synero.lot.android.fastble.exception;

/**
 * Carries a BLE or network error report to the crash reporter; it is posted, never thrown.
 */
public class ReportException extends Exception {

    public ReportException(String message) {
        super(message);
    }
}
