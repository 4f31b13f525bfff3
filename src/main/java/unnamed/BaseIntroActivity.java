/*
 * Builds the intro in onCreate from the subclass's config and ad settings, copying the next
 * screen, app name and icon into the ad settings before the controller is made. The start button
 * steps through the pages; from the last page it asks the splash ad controller to show, and the
 * controller then carries on. The controller follows this screen's resume, pause and destroy, and
 * it decides whether back is swallowed.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.appstacks.support.ui.TextConfig;

import vpn.client.R;

/**
 * The launch screen: logo, title, privacy-policy text and the intro pages. The start button turns
 * the pages and, on the last one, hands over to the splash ad, which goes on to the next screen.
 */
public abstract class BaseIntroActivity extends AppCompatActivity {
    private SplashAdController adController;
    private ViewPager pager;
    IntroConfigBuilder config;

    public abstract IntroConfigBuilder getIntroConfig();

    public abstract SplashAdConfig getAdConfig();

    public abstract void loadPrivacyPolicy(TextView textView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntroConfig();
        SplashAdConfig adConfig = getAdConfig();
        // These are set before the controller is created at the end of onCreate, which receives
        // this same config object.
        adConfig.setNextActivity(config.nextActivity);
        adConfig.setAppName(getString(config.titleRes));
        adConfig.setAppIconRes(config.logoRes);
        // The style number picks the layout, so every id looked up below must exist in the layout
        // it returns.
        setContentView(SplashLayouts.getSplashActivityLayout(this, config.style));

        ((ImageView) findViewById(R.id.obs_iv_logo)).setImageResource(config.logoRes);
        TextView title = findViewById(R.id.obs_tv_title);
        title.setText(config.titleRes);
        applyTextConfig(title, config.titleConfig);
        TextView policy = findViewById(R.id.obs_tv_policy);
        applyTextConfig(policy, config.descConfig);
        loadPrivacyPolicy(policy);

        pager = findViewById(R.id.obs_view_pager);
        pager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), config.pages));
        findViewById(R.id.obs_btn_start).setOnClickListener(v -> onStartClicked());

        adController = new SplashAdController(this, adConfig);
        adController.setViews(findViewById(R.id.obs_layout_splash), (ViewStub) findViewById(R.id.obs_stub_ad));
        adController.loadAd();
    }

    private void onStartClicked() {
        // With five pages the button advances from index 0 to 4, and on index 4, the last, it
        // shows the ad. An empty page list gives a limit of -1, so the first press goes straight
        // to the ad.
        if (pager.getCurrentItem() < config.pages.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            adController.showAd();
        }
    }

    /** True when back is used up here: while the ad counts down it cannot be left. */
    public boolean handleBackPressed() {
        return adController.isCountingDown();
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adController.resume();
    }

    @Override
    protected void onPause() {
        // The controller pauses before the activity's own pause and is destroyed before the
        // activity's destroy.
        adController.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adController.destroy();
        super.onDestroy();
    }

    static void applyTextConfig(TextView view, TextConfig textConfig) {
        // A zero resource id means unset, so the view keeps the value from its layout.
        if (textConfig.getColorRes() != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), textConfig.getColorRes()));
        }
        if (textConfig.getSizeRes() != 0) {
            // getDimension returns pixels, hence the pixel unit; plain setTextSize would read the
            // number as sp and scale it again.
            view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(textConfig.getSizeRes()));
        }
        if (textConfig.isBold()) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
    }
}
