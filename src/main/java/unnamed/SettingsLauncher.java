/*
 * Starts the given settings intent and then shows the guide toast described by the GuideConfig. If
 * no activity handles the intent, it opens the general system settings screen instead, still
 * followed by the toast. Any other exception from the first attempt is only printed.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class SettingsLauncher {

    public static void launchSettings(Context context, GuideConfig config, Intent intent) {
        try {
            context.startActivity(intent);
            SpecialSettingToast toast = new SpecialSettingToast(context, config);
            toast.show(context);
        } catch (ActivityNotFoundException exception) {
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            // NEW_TASK lets a non-activity context start the screen; CLEAR_TASK, NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep the fallback screen out of the back stack and the recents
            // list.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(settingsIntent);

            SpecialSettingToast toast = new SpecialSettingToast(context, config);
            toast.show(context);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


}
