/*
 * Maps a style number to the layout id for the splash activity, the splash fragment or the
 * onboarding fragment. Each layout is looked up by resource name.
 */
package unnamed;

import android.content.Context;

public class SplashLayouts {

    static int getSplashActivityLayout(Context context, int style) {
        String layout;
        // Style 2 picks the style_2 layout. Style 1 and any other value, such as 0 or 7, use
        // style_1.
        switch (style) {
            case 2:
                layout = "obs_activity_obsplash_style_2";
                break;
            case 1:
            default:
                layout = "obs_activity_obsplash_style_1";
        }
        return ResourceHelper.getLayoutId(context, layout);
    }

    static int getSplashFragmentLayout(Context context, int style) {
        String layout;
        // Uses the same style rule as the activity layout.
        switch (style) {
            case 2:
                layout = "obs_fragment_splash_style_2";
                break;
            case 1:
            default:
                layout = "obs_fragment_splash_style_1";
        }
        return ResourceHelper.getLayoutId(context, layout);
    }

    static int getOnboardingFragmentLayout(Context context, int style) {
        String layout;
        // Uses the same style rule; only style 2 gets its own onboarding layout.
        switch (style) {
            case 2:
                layout = "obs_fragment_onboarding_style_2";
                break;
            case 1:
            default:
                layout = "obs_fragment_onboarding_style_1";
        }
        return ResourceHelper.getLayoutId(context, layout);
    }

}
