/*
 * Reads the flags resource from the classpath into the shared FeatureFlags object each time load
 * is called.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the feature flags from the app's feature_flags.properties.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void load() {
        Properties flags = new Properties();
        try (InputStream in = ConfigManager.class.getResourceAsStream("/feature_flags.properties")) {
            // A missing file or a read error leaves the properties empty, so the defaults below
            // apply: the menu is shown and the update address is empty.
            if (in != null) flags.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FeatureFlags.getInstance().aboutMenuHidden = Boolean.parseBoolean(flags.getProperty("about_menu_hidden", "false"));
        FeatureFlags.getInstance().updateUrl = flags.getProperty("update_url", "");
    }
}
