/*
 * Static validators for emails, phone numbers, nicknames, group names and user names; each returns
 * whether the whole input matches. The phone check uses libphonenumber with the device's current
 * country as the default region, and the others use regular expressions.
 */
package com.synero.lot.android.utils;

import android.util.Patterns;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 正则相关工具类
 * </pre>
 */
public final class RegexUtils {

    private RegexUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * 是否是邮箱
     * @return 是否是邮箱
     */
    public static boolean checkEmail (String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 是否是手机号码
     *
     * @return {@code true}: 匹配<br>{@code false}: 不匹配
     */
    public static boolean checkPhoneNum(String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            String currentCountryIso = CountryDetector.getInstance(Utils.getApplication()).getCurrentCountryIso();
            LogUtils.d(RegexUtils.class, "当前手机所在地 ： " + currentCountryIso);

            // With the detected ISO country as the default region, a number without a leading + is
            // read as a national number of that country, while a +-prefixed number carries its own
            // country code. Input that cannot be parsed is logged and returns false.
            PhoneNumber phoneNumber = phoneUtil.parse(phone, currentCountryIso);
            return phoneUtil.isValidNumber(phoneNumber);

        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 是否是昵称
     * 12 chLength
     */
    public static boolean checkNickName(String nickName){
        // Accepts 1 to 12 characters, each a CJK ideograph U+4E00–U+9FA5, an ASCII letter or a
        // digit: "ab12" passes, while "a_b" and any 13-character name fail.
        return Pattern.matches("[\\u4e00-\\u9fa5a-zA-Z0-9]{1,12}",nickName);
    }

    /**
     * 是否是分组名称
     * 12 chLength
     */
    public static boolean checkGroupName(String groupName){
        // The lookahead rejects names made only of digits: "123" fails and "a123" passes.
        return Pattern.matches("^(?![0-9]+$)[\\u4e00-\\u9fa5a-zA-Z0-9]{1,12}$",groupName);
    }

    public static boolean checkUserName(String userName){
        // The first character must be an ASCII letter, followed by any number of letters, digits
        // or underscores with no length limit: "a_1" passes, while "1a" and "" fail.
        return Pattern.matches("^[a-zA-Z][a-zA-Z0-9_]*",userName);
    }

}
