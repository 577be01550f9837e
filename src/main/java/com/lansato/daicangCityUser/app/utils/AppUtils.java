package com.lansato.daicangCityUser.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.lansato.daicangCityUser.app.MyBaseApplication;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;

/**
 * Static helpers shared by the screens: login check, decimal money arithmetic on strings, input
 * and display formatting, and a few platform helpers (keyboard, cache, version, WeChat sharing,
 * coordinates).
 */
public class AppUtils {

    /**
     * True when a login token is stored. Otherwise opens LoginActivity (from the application
     * context, in a new task) and returns false, so callers simply return.
     */
    public static boolean getIsLogin() {
        String token = (String) SharedPreferencesUtil.getData("token", "");
        if (!TextUtils.isEmpty(token)) {
            return true;
        }
        Context context = MyBaseApplication.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /**
     * Exact decimal arithmetic on two numbers given as text: operator is "+", "-", "*" or "/".
     * A null, empty or non-numeric operand counts as 0, and division by 0 gives 0. The result is
     * rounded half-up to 2 decimals, e.g. ("12.5", "3", "*") gives "37.50".
     */
    public static String countMoney(String first, String second, String operator) {
        return calculate(first, second, operator, 2).toPlainString();
    }

    /**
     * Same as the three-argument form, rounded half-up to the given number of decimals and
     * returned as a double, e.g. ("100", "0.2", "*", 4) gives 20.0.
     */
    public static double countMoney(String first, String second, String operator, int scale) {
        return calculate(first, second, operator, scale).doubleValue();
    }

    private static BigDecimal calculate(String first, String second, String operator, int scale) {
        BigDecimal a = toDecimal(first);
        BigDecimal b = toDecimal(second);
        BigDecimal result;
        switch (operator) {
            case "+":
                result = a.add(b);
                break;
            case "-":
                result = a.subtract(b);
                break;
            case "*":
                result = a.multiply(b);
                break;
            case "/":
                if (b.signum() == 0) {
                    return BigDecimal.ZERO.setScale(scale, BigDecimal.ROUND_HALF_UP);
                }
                result = a.divide(b, scale, BigDecimal.ROUND_HALF_UP);
                break;
            default:
                throw new IllegalArgumentException("Unknown operator: " + operator);
        }
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    private static BigDecimal toDecimal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Shows an amount with 4 decimals, rounded half-up: "12.3" gives "12.3000". Text that is not
     * a number (including "null") shows as "0.0000".
     */
    public static String formatMoney4(String money) {
        return toDecimal(money).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Keeps a money field valid while it is typed (call from onTextChanged): at most 2 decimals,
     * a leading "." becomes "0.", and a leading "0" may only be followed by ".".
     */
    public static void moneyEditSetting(CharSequence s, EditText editText) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - 1 - dot > 2) {
            text = text.substring(0, dot + 3);
            editText.setText(text);
            editText.setSelection(text.length());
        }
        if (text.trim().startsWith(".")) {
            text = "0" + text.trim();
            editText.setText(text);
            editText.setSelection(2);
        }
        if (text.startsWith("0") && text.trim().length() > 1 && text.charAt(1) != '.') {
            editText.setText(text.subSequence(0, 1));
            editText.setSelection(1);
        }
    }

    /**
     * The field's text without surrounding spaces.
     */
    public static String getTextViewStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Masks a bank card number, keeping the first and last 4 digits:
     * "6222021234567890123" gives "6222***********0123". Numbers of 8 characters or fewer keep only
     * the last 4; null gives "".
     */
    public static String hideCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        int length = cardNo.length();
        if (length <= 4) {
            return cardNo;
        }
        int head = length > 8 ? 4 : 0;
        StringBuilder builder = new StringBuilder(cardNo.substring(0, head));
        for (int i = head; i < length - 4; i++) {
            builder.append('*');
        }
        return builder.append(cardNo.substring(length - 4)).toString();
    }

    /**
     * Label for a team member's level. The level codes are not known to the app's code, so the
     * server's text is shown as it is; no level (null or empty) gives "", which hides the label.
     */
    public static String getGrade(String grade) {
        return grade == null ? "" : grade.trim();
    }

    /**
     * Icon for a team member's level. No level icons are known to the app's code, so this is 0
     * (no image) for every level.
     */
    public static int getGradeImage(String grade) {
        return 0;
    }

    /**
     * Hides the soft keyboard of the Activity's focused view (or its window). A null Activity does
     * nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The installed app's versionCode, 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Whether the dotted version (such as "1.10.2") is newer than the installed versionName. Each
     * part counts as the number it starts with, so "1.10" is newer than "1.9" and "2.0-beta" reads
     * as 2.0; a missing part counts as 0.
     */
    public static boolean isNewerVersion(Context context, String version) {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            installed = "0";
        }
        String[] remote = version.split("\\.");
        String[] local = installed.split("\\.");
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            long difference = leadingNumber(remote, i) - leadingNumber(local, i);
            if (difference != 0) {
                return difference > 0;
            }
        }
        return false;
    }

    private static long leadingNumber(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Deletes everything in the app's internal and external cache directories (old update
     * downloads, image caches); the directories themselves stay.
     */
    public static void clearCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    /**
     * Decodes a Base64 (default flags) picture; null for empty or undecodable text.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * PNG bytes of the bitmap (for WeChat's thumbData); recycles it afterwards when needRecycle.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * A unique WeChat request transaction: the type followed by the current time in millis, or
     * just the time when type is null.
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Converts a GCJ-02 coordinate (AMap) to BD-09 (Baidu Maps).
     */
    public static LatLng GCJ2BD(LatLng gcj) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gcj.longitude;
        double y = gcj.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(bdLat, bdLng);
    }
}
