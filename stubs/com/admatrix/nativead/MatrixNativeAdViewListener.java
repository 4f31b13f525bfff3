// Stand-in for the ad service's image loading hooks (ads are not served here): an ad view would
// call these to load an ad's icon, ad-choice badge and banner.
package com.admatrix.nativead;

import android.widget.ImageView;

public interface MatrixNativeAdViewListener {
    void loadIcon(String url, ImageView iv);

    void loadAdChoice(String url, ImageView iv);

    void loadBanner(String url, ImageView iv);
}
