package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import vpn.client.R;

/**
 * Builds the fragment of one intro page in the given onboarding style.
 */
class OnboardingFragmentFactory {

    static Fragment newFragment(IntroPage page, int style) {
        return new PageFragment(page, style);
    }

    public static class PageFragment extends Fragment {
        private final IntroPage page;
        private final int style;

        public PageFragment(IntroPage page, int style) {
            this.page = page;
            this.style = style;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(SplashLayouts.getOnboardingFragmentLayout(getContext(), style), container, false);
            ((ImageView) view.findViewById(R.id.obs_iv_page_image)).setImageResource(page.imageRes);
            TextView title = view.findViewById(R.id.obs_tv_page_title);
            title.setText(page.title);
            BaseIntroActivity.applyTextConfig(title, page.titleConfig);
            TextView desc = view.findViewById(R.id.obs_tv_page_desc);
            desc.setText(page.description);
            BaseIntroActivity.applyTextConfig(desc, page.descConfig);
            return view;
        }
    }
}
