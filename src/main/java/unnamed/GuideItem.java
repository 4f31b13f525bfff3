package unnamed;

/**
 * A function that needs a special setting: its permission, the settings screen that grants it,
 * and what the landing page shows for it.
 */
public class GuideItem {
    private final String permission;
    private final String settingsAction;
    private final int icon;
    private final String title;
    private final String description;

    public GuideItem(String permission, String settingsAction, int icon, String title, String description) {
        this.permission = permission;
        this.settingsAction = settingsAction;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public String getPermission() {
        return permission;
    }

    public String getSettingsAction() {
        return settingsAction;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
