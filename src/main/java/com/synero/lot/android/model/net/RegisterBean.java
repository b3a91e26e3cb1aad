/*
 * Form data sent to register an account, with a toString for logging.
 */
package com.synero.lot.android.model.net;

/**
 * Registration form: user name, MD5 password, time zone such as "UTC+08:00" and language.
 */
public class RegisterBean {
    private String userName;
    /**
     * Expects the digest rather than the typed text; MD5Util.getMD5Str returns it as 32 lower-case
     * hex digits.
     */
    private String password;
    private String userselTimezone;
    private String language;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserselTimezone() {
        return userselTimezone;
    }

    public void setUserselTimezone(String userselTimezone) {
        this.userselTimezone = userselTimezone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The password is left out, so printing the bean never shows the digest. The other three
     * fields appear in quotes, and a null one prints as null.
     */
    @Override
    public String toString() {
        return "RegisterBean{" +
                "userName='" + userName + '\'' +
                ", userselTimezone='" + userselTimezone + '\'' +
                ", language='" + language + '\'' +
                '}';
    }
}
