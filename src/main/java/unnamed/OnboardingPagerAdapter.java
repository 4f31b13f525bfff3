package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per IntroPage, each built from its item with the shared onboarding style. The list is
 * held as passed.
 */
class OnboardingPagerAdapter extends FragmentPagerAdapter {

    private final List<IntroPage> items;
    private final int style;
    OnboardingPagerAdapter(FragmentManager fm, List<IntroPage> items, int onboardingStyle) {
        super(fm);
        this.items = items;
        this.style = onboardingStyle;
    }

    @Override public Fragment getItem(int position) {
        return OnboardingFragmentFactory.newFragment(items.get(position), style);
    }

    @Override public int getCount() {
        return items.size();
    }
}
