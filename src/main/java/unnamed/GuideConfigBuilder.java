/*
 * Collects guide-toast settings with defaults (empty strings, null optional values, scrolling on)
 * and passes itself to GuideConfig's constructor on build(). Only the scroll flag has a setter
 * here; GuideConfig reads the package-visible fields directly.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class GuideConfigBuilder {

    String title = "";
    Integer titleColor = null;
    String description = "";
    Integer descriptionColor = null;
    Integer iconRes = null;
    Integer backgroundRes = null;
    Drawable iconDrawable = null;
    String appName = "";
    boolean scrollable = true;

    public GuideConfigBuilder setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return this;
    }

    public GuideConfig build() {
        return new GuideConfig(this);
    }
}
