/*
 * ViewPager adapter whose page count follows the IntroPage list, while each page's fragment comes
 * from OnboardingFragmentFactory.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per IntroPage. The list is held as passed.
 */
class OnboardingPagerAdapter extends FragmentPagerAdapter {

    private final List<IntroPage> items;
    OnboardingPagerAdapter(FragmentManager fm, List<IntroPage> items) {
        super(fm);
        this.items = items;
    }

    @Override public Fragment getItem(int position) {
        // The fragment depends only on the position index; the IntroPage at that index is not
        // passed to the factory.
        return OnboardingFragmentFactory.newFragment(position);
    }

    @Override public int getCount() {
        return items.size();
    }
}
