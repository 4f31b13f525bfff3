package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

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
        return prefs.getBoolean("best_server_mode", true);
    }

    public void setBestServerMode(boolean bestServer) {
        prefs.edit().putBoolean("best_server_mode", bestServer).apply();
    }

    public boolean isPremium() {
        return prefs.getBoolean("pay_sub", false);
    }

    public boolean isRated() {
        return prefs.getBoolean("rated", false);
    }

    public void setRated() {
        prefs.edit().putBoolean("rated", true).apply();
    }

    public int getCheckMyIpCount() {
        return prefs.getInt("check_my_ip_count", 0);
    }

    public void setCheckMyIpCount(int count) {
        prefs.edit().putInt("check_my_ip_count", count).apply();
    }
}
