package unnamed;

import net.appstacks.support.ui.TextConfig;

/**
 * One intro page: title, description, image and the styles of its two texts.
 */
public class IntroPage {
    final String title;
    final String description;
    final int imageRes;
    final TextConfig titleConfig;
    final TextConfig descConfig;

    public IntroPage(String title, String description, int imageRes, TextConfig titleConfig, TextConfig descConfig) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
        this.titleConfig = titleConfig;
        this.descConfig = descConfig;
    }
}
