/*
 * Holds the intro settings in package-visible fields that BaseIntroActivity reads directly; each
 * setter returns this for chaining, and no value is checked.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import net.appstacks.support.ui.TextConfig;

/**
 * What the intro shows: logo, title and its style, the style of the policy text, the pages, the
 * layout style, and the screen that follows.
 */
public class IntroConfigBuilder {
    int logoRes;
    int titleRes;
    /**
     * Both text styles start as new TextConfig objects, so an intro that never sets them still has
     * a style to apply.
     */
    TextConfig titleConfig = new TextConfig();
    TextConfig descConfig = new TextConfig();
    List<IntroPage> pages = new ArrayList<>();
    /**
     * Style 1 is the layout used unless setStyle picks another.
     */
    int style = 1;
    /**
     * Stays null unless set, and is passed on as the splash ad's next screen.
     */
    Class<? extends Activity> nextActivity;

    public IntroConfigBuilder setLogoRes(int logoRes) {
        this.logoRes = logoRes;
        return this;
    }

    public IntroConfigBuilder setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public IntroConfigBuilder setTitleConfig(TextConfig titleConfig) {
        this.titleConfig = titleConfig;
        return this;
    }

    public IntroConfigBuilder setDescConfig(TextConfig descConfig) {
        this.descConfig = descConfig;
        return this;
    }

    public IntroConfigBuilder setPages(List<IntroPage> pages) {
        this.pages = pages;
        return this;
    }

    public IntroConfigBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public IntroConfigBuilder setNextActivity(Class<? extends Activity> nextActivity) {
        this.nextActivity = nextActivity;
        return this;
    }
}
