package unnamed;

/**
 * The app's feature flags, as ConfigManager last loaded them.
 */
public class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    boolean aboutMenuHidden;
    String updateUrl = "";

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public boolean isAboutMenuHidden() {
        return aboutMenuHidden;
    }

    /** Base64 text of the update page address; empty when there is no update. */
    public String getUpdateUrl() {
        return updateUrl;
    }
}
