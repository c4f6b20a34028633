/*
 * Reports device and app identity: a persistent hashed device ID, the app's version name, version
 * code and label, and the current locale. The device ID is built once from the IMEI or a random
 * UUID, hashed with MD5, and saved under "kAppID" in the "kJimiSmartUtilsSDKInfo" store, so later
 * calls return the saved value. The no-argument variants use the application context from
 * Utils.getApp(); only the version getters check it for null.
 */
package com.fennovel.jmsmartutils.system;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.fennovel.jmsmartutils.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

public class JMSystem {

    /*
     * 返回缓存的设备ID；没有时取IMEI（无权限或失败时用随机UUID），
     * 做MD5后转大写十六进制，cutOutNum > 0 时截取到该长度（按2位递增），并缓存
     */
    @SuppressLint("MissingPermission")
    public static String getPhoneIMEI(Context context, int cutOutNum){

        // A saved ID skips everything below, so cutOutNum only takes effect on the call that first
        // creates the ID; later calls return the saved length.
        String deviceID = JMSp.getInstance(context, "kJimiSmartUtilsSDKInfo").getString("kAppID");

        if (TextUtils.isEmpty(deviceID)) {
                boolean hasPermission = JMPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
                if (hasPermission) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    try {
                        // Any exception, including a permission refusal, leaves deviceID empty, so
                        // the UUID fallback below runs.
                        deviceID = telephonyManager.getDeviceId();
                    } catch (Exception e) {
                    }
                }

            if (TextUtils.isEmpty(deviceID)) {
                // A random ID differs for each install, but saving it below keeps it stable after
                // that.
                deviceID = UUID.randomUUID().toString().replace("-","");
            }

            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(deviceID.getBytes());
                StringBuilder stringBuilder = new StringBuilder();
                int len = 0;
                for (byte b : digest) {
                    // Masking with 255 maps signed bytes to 0–255, so -1 becomes "ff" rather than
                    // "ffffffff".
                    String str = Integer.toHexString(b & 255);
                    if (str.length() == 1) {
                        str = '0' + str;
                    }
                    stringBuilder.append(str);

                    // The length grows by two for each byte, so an odd cutOutNum rounds up. For
                    // example, cutOutNum 5 stops after three bytes and gives 6 characters. A
                    // cutOutNum of 0 or less keeps all 16 bytes, which gives 32 characters.
                    len += 2;
                    if (cutOutNum > 0) {
                        if (len >= cutOutNum) {
                            break;
                        }
                    }
                }
                deviceID = stringBuilder.toString().toUpperCase();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the raw IMEI or UUID is kept and saved unhashed.
                e.printStackTrace();
            }

            JMSp.getInstance(context, "kJimiSmartUtilsSDKInfo").put("kAppID", deviceID, true);
        }

        return deviceID;
    }

    public static String getPhoneIMEI() {
        return getPhoneIMEI(Utils.getApp(), 0);
    }

    public static String getSysVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getSysVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // When labelRes is 0 (a label that is not a resource), getString throws, and the
            // caught Throwable leaves "".
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return appName;
    }


    public static long getSysVersionCode() {
        // A null application context gives 0 here and "" in getSysVersion; getLanguageType has no
        // such check.
        if (Utils.getApp() == null) return 0;
        return getSysVersionCode(Utils.getApp());
    }

    public static String getSysVersion() {
        if (Utils.getApp() == null) return "";
        return getSysVersionName(Utils.getApp());
    }

    public static Locale getLanguageType(){

        return Utils.getApp().getResources().getConfiguration().locale;
    }

    public boolean isLunarSetting(){
        Locale locale = getLanguageType();
        String language = locale.getLanguage() + "-" + locale.getCountry();
        // Only the exact language-country pairs zh-CN and zh-TW return true; zh-HK or en-US give
        // false.
        if (!language.trim().equals("zh-CN") && !language.trim().equals("zh-TW")) {
            return false;
        }
        return true;
    }
}
