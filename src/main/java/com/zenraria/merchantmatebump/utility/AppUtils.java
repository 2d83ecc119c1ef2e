/*
 * Static helpers for times of day, device network address, app version, and small toasts and
 * dialogs. Time helpers share one "hh:mm a" pattern and count minutes since midnight in the
 * default time zone, so a formatted time can be parsed back and compared with now. The IP lookup
 * tries Wi-Fi first, then walks network interfaces, then the local host.
 */
package com.zenraria.merchantmatebump.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenraria.merchantmatebump.BuildConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class AppUtils {

    /**
     * Twelve-hour clock with an AM/PM marker; formatting and parsing both pair it with Locale.US
     * so the marker stays AM/PM on any device locale.
     */
    private static final String TIME_FORMAT = "hh:mm a";
    private static final int MINUTES_IN_DAY = 24 * 60;

    private AppUtils() {
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /** For example "12:58 PM". */
    public static String getTimeFormatWithAmPm(Date date) {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared.
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(date);
    }

    /** Minutes since midnight: 10:15 gives 615. */
    public static int getCurrentTimeMinutes() {
        return minutesOfDay(getCurrentDate());
    }

    private static int minutesOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY runs 0 to 23, so the result is always 0 to 1439.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Time elapsed since a time of day given as "hh:mm a", as "HH:MM". A time later than now is
     * taken as yesterday's; a time that cannot be read gives "00:00".
     */
    public static String getTimeDifference(String orderTakenTime) {
        int elapsed;
        try {
            // Parsing yields a date on the epoch day; only its hour and minute are used next. A
            // null argument throws NullPointerException, caught below.
            Date taken = new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(orderTakenTime.trim());
            // Adding a full day before % keeps the result non-negative, since Java's % keeps the
            // dividend's sign. Example: now 00:30 (30), taken "11:45 PM" (1425): (30 - 1425 +
            // 1440) % 1440 = 45.
            elapsed = (getCurrentTimeMinutes() - minutesOfDay(taken) + MINUTES_IN_DAY) % MINUTES_IN_DAY;
        } catch (ParseException | NullPointerException e) {
            elapsed = 0;
        }
        // 45 minutes gives "00:45"; 615 gives "10:15".
        return String.format(Locale.US, "%02d:%02d", elapsed / 60, elapsed % 60);
    }

    /** The moment that many days before now. */
    public static Date getPreviousDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting on DAY_OF_YEAR rolls across month and year ends and keeps the time of day; a
        // negative argument moves forward.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();
    }

    /** The device's IPv4 address: the Wi-Fi one, else that of another network interface. */
    public static String getLocalIpAddress(Context context) throws UnknownHostException {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi reports 0 when it has no address; a missing manager is treated the same way,
        // sending both cases to the interface scan.
        int ip = wifiManager == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        if (ip != 0) {
            // The lowest byte is the first octet: 0x0100A8C0 becomes 192.168.0.1.
            byte[] bytes = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
            return InetAddress.getByAddress(bytes).getHostAddress();
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // The first non-loopback IPv4 address in enumeration order wins; IPv6
                    // addresses are skipped.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // Rewrapped so callers handle one checked exception type.
            throw new UnknownHostException(e.getMessage());
        }
        // Reached when no interface has a usable IPv4 address; the local host address can be a
        // loopback one.
        return InetAddress.getLocalHost().getHostAddress();
    }

    /** [0] the version name, [1] the version code; null when the package cannot be read. */
    public static String[] getAppVersionInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is turned into text; versionName may itself be null.
            return new String[]{packageInfo.versionName, String.valueOf(packageInfo.versionCode)};
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAppStoreName() {
        return BuildConfig.APP_STORE_NAME;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** False, with an error on the field, when the field is blank. */
    public static boolean isValidEditText(EditText editText, String fieldName) {
        // Whitespace-only text counts as blank.
        if (editText.getText().toString().trim().isEmpty()) {
            // For fieldName "email" the error reads "Please enter email".
            editText.setError("Please enter " + fieldName);
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /** An information dialog with an OK button. */
    public static void showWarningSweetDialog(Context context, String title, String message) {
        // The null listener means OK only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /** A yes/no dialog: Yes calls onClickYes, No calls onClickNo. */
    public static void showWarningAlertSweetDialog(final WarningAlertClick warningAlertClick, Context context,
                                                   String title, String message, String noText, String yesText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        warningAlertClick.onClickNo();
                    }
                })
                .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        warningAlertClick.onClickYes();
                    }
                })
                .show();
    }
}
