// Stand-in for the ad service's native ad media view (ads are not served here): a plain container
// that layouts can hold; no ad ever fills it.
package com.admatrix.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MatrixNativeAdMediaView extends FrameLayout {

    public MatrixNativeAdMediaView(Context context) {
        super(context);
    }

    public MatrixNativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
