// Stand-in for the ad service's native ad view (ads are not served here): a plain container that
// layouts can hold; no ad ever fills it.
package com.admatrix.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MatrixNativeAdView extends FrameLayout {

    public MatrixNativeAdView(Context context) {
        super(context);
    }

    public MatrixNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
