/*
 * Supplies the intro screen's setup by overriding hooks of BaseIntroActivity. getIntroConfig
 * styles the logo, app-name title and description, adds three intro pages and names MainActivity
 * as the next screen. The remaining overrides supply a default ad config, show the privacy policy
 * in a given TextView, and start an ad load when back is pressed.
 */
package vpn.client.activity;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.appstacks.support.ui.TextConfig;

import unnamed.AdLoader;
import unnamed.PrivacyPolicyHelper;
import unnamed.BaseIntroActivity;
import unnamed.IntroConfigBuilder;
import unnamed.IntroPage;
import unnamed.SplashAdConfig;

import vpn.client.R;

public class SplashActivity extends BaseIntroActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public IntroConfigBuilder getIntroConfig() {
        TextConfig titleConfig = new TextConfig();
        titleConfig.setColorRes(R.color.white);
        titleConfig.setSizeRes(R.dimen.text_26);

        TextConfig descConfig = new TextConfig();
        descConfig.setSizeRes(R.dimen.text_16);
        descConfig.setColorRes(R.color.grey_light);
        return new IntroConfigBuilder()
                .setLogoRes(R.drawable.ic_img_intro_logo)
                .setTitleConfig(titleConfig)
                .setTitleRes(R.string.app_name)
                .setDescConfig(descConfig)
                .setPages(createIntroPages())
                .setStyle(1)
                .setNextActivity(MainActivity.class);
    }

    /**
     * Builds exactly three pages in a fixed order, each with its own title, description and image.
     * The same two TextConfig instances are passed to every page, so all pages share bold purple
     * titles and purple descriptions.
     */
    private List<IntroPage> createIntroPages() {
        List<IntroPage> pageList = new ArrayList<>();
        TextConfig pageTitleConfig = new TextConfig();
        pageTitleConfig.setBold(true);
        pageTitleConfig.setColorRes(R.color.purple_50);
        TextConfig pageDescConfig = new TextConfig();
        pageDescConfig.setColorRes(R.color.purple_50);
        pageList.add(new IntroPage(getString(R.string.intro_page_1_title), getString(R.string.intro_page_1_desc), R.drawable.ic_img_intro1, pageTitleConfig, pageDescConfig));
        pageList.add(new IntroPage(getString(R.string.intro_page_2_title), getString(R.string.intro_page_2_desc), R.drawable.ic_img_intro2, pageTitleConfig, pageDescConfig));
        pageList.add(new IntroPage(getString(R.string.intro_page_3_title), getString(R.string.intro_page_3_desc), R.drawable.ic_img_intro3, pageTitleConfig, pageDescConfig));
        return pageList;
    }

    @Override
    public SplashAdConfig getAdConfig() {
        // A default-constructed SplashAdConfig, with nothing set on it here.
        return new SplashAdConfig();
    }

    @Override
    public void loadPrivacyPolicy(TextView textView) {
        // Any exception while showing the policy is printed rather than propagated to the base
        // class.
        try {
            PrivacyPolicyHelper.getInstance().showPolicy(this, textView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // The ad load starts before delegating, and the base class's result is returned unchanged.
        AdLoader.getInstance(this).load();
        return super.handleBackPressed();
    }
}
