/*
 * Each getter and setter reads or writes one key in the private app_preferences file, and writes
 * are applied asynchronously. getInstance builds a new wrapper on every call, but all wrappers
 * share the same file through the application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import vpn.client.billing.BillingInfo;

/**
 * The app's settings and state in one preferences file.
 */
public class AppPreferences {
    private final SharedPreferences prefs;

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    private AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public String getSelectedServerName() {
        return prefs.getString("selected_server_name", "");
    }

    public void setSelectedServerName(String name) {
        prefs.edit().putString("selected_server_name", name).apply();
    }

    public boolean isBestServerMode() {
        // With no stored value, best-server mode is on.
        return prefs.getBoolean("best_server_mode", true);
    }

    public void setBestServerMode(boolean bestServer) {
        prefs.edit().putBoolean("best_server_mode", bestServer).apply();
    }

    public boolean isPremium() {
        // Premium status is the pay_sub flag that setPaySub writes.
        return prefs.getBoolean("pay_sub", false);
    }

    public boolean isRated() {
        return prefs.getBoolean("rated", false);
    }

    /**
     * Rating only goes one way; no method here clears it.
     */
    public void setRated() {
        prefs.edit().putBoolean("rated", true).apply();
    }

    public int getCheckMyIpCount() {
        return prefs.getInt("check_my_ip_count", 0);
    }

    public void setCheckMyIpCount(int count) {
        prefs.edit().putInt("check_my_ip_count", count).apply();
    }

    public void setPaySub(boolean paid) {
        prefs.edit().putBoolean("pay_sub", paid).apply();
    }

    /** Stores the subscription under its product id, with its purchase time in millis. */
    public void saveBillingInfo(BillingInfo info) {
        // The key is the product id with a billing_ prefix, so each subscription keeps its own
        // purchase time, and buying the same id again overwrites it.
        prefs.edit().putLong("billing_" + info.getSubscriptionId(), info.getPurchaseTime().getTime()).apply();
    }

    public boolean isMalwareSecurityEnabled() {
        // Malware security and the notification widget both default to on.
        return prefs.getBoolean("malware_security", true);
    }

    public void setMalwareSecurityEnabled(boolean enabled) {
        prefs.edit().putBoolean("malware_security", enabled).apply();
    }

    public boolean isNotificationWidgetEnabled() {
        return prefs.getBoolean("notify_widget", true);
    }

    public void setNotifyWidgetEnabled(boolean enabled) {
        prefs.edit().putBoolean("notify_widget", enabled).apply();
    }
}
