/*
 * Decimal helpers that take numbers as strings or doubles and return text, using BigDecimal for
 * exact rounding and arithmetic and DecimalFormat or manual rounding for display.
 */
package com.synero.lot.android.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatMathUtil {
    /**
     * Rounds half up to k places by dividing by one, then passes through double, so trailing zeros
     * drop: round("2.50", 2) gives "2.5" and round("1.005", 2) gives "1.01".
     */
    public static String round(String N, int k) {
        if (k < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal one = new BigDecimal(N);
        BigDecimal two = new BigDecimal("1");
        double doubleValue = one.divide(two, k, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.valueOf(doubleValue);
    }

    public static String computeMultiply(String a,int b){
        BigDecimal one = new BigDecimal(a);
        BigDecimal two = new BigDecimal(b);
        return one.multiply(two).toString();
    }

    public static String computeSubtract(String a,String b){
        BigDecimal one = new BigDecimal(a);
        BigDecimal two = new BigDecimal(b);
        return one.subtract(two).toString();
    }

    public static String formatDouble(double n , int k) {
        String format = "0.";
        for(int i=0; i<k; i++) {
            format += "0";
        }
        return new DecimalFormat(format).format(n);
    }
    /**
     * Scales by 100, rounds to two places with floor(x*100+0.5)/100, and pads one zero when only
     * one decimal remains: 0.5 gives "50.00%" and 0.1234 gives "12.34%".
     */
    public static String formatToPercent(double s) {
        s = s*100;
        String baifenbi = "";
        Double ss = null;
        try {
            int d = 2;
            double z =10;
            double c = Math.pow(z, d);
            ss = new Double(Math.floor(s * c + 0.5) / c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        baifenbi = String.valueOf(ss);
        String b = baifenbi.substring(baifenbi.indexOf('.') + 1);
        if (b.length() < 2) baifenbi += "0";
        baifenbi += "%";
        return baifenbi;
    }

}
