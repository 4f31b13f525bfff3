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
 * Builds the fragment of one intro page. The fragment keeps only the page's position in its
 * arguments and reads the page and style back from the config the activity holds, so the system
 * can re-create it.
 */
class OnboardingFragmentFactory {

    static Fragment newFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        Fragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static class PageFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            IntroConfigBuilder config = ((BaseIntroActivity) getActivity()).config;
            IntroPage page = config.pages.get(getArguments().getInt("position"));
            View view = inflater.inflate(SplashLayouts.getOnboardingFragmentLayout(getContext(), config.style), container, false);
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
