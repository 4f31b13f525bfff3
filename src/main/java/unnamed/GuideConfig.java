/*
 * Immutable snapshot of the settings that drive the special-setting guide toast: text, optional
 * colors, icon sources, background and whether the list scrolls. Values are copied field by field
 * from a GuideConfigBuilder, and afterwards they are only exposed through getters. A null Integer
 * or Drawable means the value was not set, and SpecialSettingToast checks for null before applying
 * each one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class GuideConfig {

    private String title;
    private Integer titleColor;
    private String description;
    private Integer descriptionColor;
    private Integer iconRes;
    private Integer backgroundRes;
    private Drawable iconDrawable;
    private String appName;
    private boolean scrollable;

    /**
     * Package-private, so only code in this package, such as GuideConfigBuilder.build(), can
     * create an instance.
     */
    GuideConfig(GuideConfigBuilder builder) {
        title = builder.title;
        titleColor = builder.titleColor;
        description = builder.description;
        descriptionColor = builder.descriptionColor;
        iconRes = builder.iconRes;
        backgroundRes = builder.backgroundRes;
        iconDrawable = builder.iconDrawable;
        appName = builder.appName;
        scrollable = builder.scrollable;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTitleColor() {
        return titleColor;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDescriptionColor() {
        return descriptionColor;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public Integer getBackgroundRes() {
        return backgroundRes;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isScrollable() {
        return scrollable;
    }
}
