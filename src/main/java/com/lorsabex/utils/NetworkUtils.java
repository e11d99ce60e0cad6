/*
 * Answers connectivity questions from the ConnectivityManager's active network and reads the IMEI,
 * IMSI and line number from the TelephonyManager. Both managers come from the App singleton. The
 * telephony getters turn a missing service or a SecurityException into null, so callers test for
 * null rather than catch. The two matchers check phone and e-mail strings and return false for
 * null.
 */
package com.lorsabex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lorsabex.App;

import java.util.regex.Pattern;

/**
 * Connectivity and device identity, read through the application context, and the checks of the
 * phone and e-mail fields.
 */
public class NetworkUtils {
    /**
     * A 1 followed by exactly ten digits, with no spaces, dashes or country prefix.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        // A connection over a cellular network gives false here even though isConnected gives
        // true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Null when the device does not tell it (no permission, no telephony).
     */
    public static String getImei() {
        TelephonyManager manager = getTelephonyManager();
        try {
            return manager == null ? null : manager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getImsi() {
        TelephonyManager manager = getTelephonyManager();
        try {
            return manager == null ? null : manager.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getPhoneNumber() {
        TelephonyManager manager = getTelephonyManager();
        try {
            return manager == null ? null : manager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network yields null, which both callers read as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
