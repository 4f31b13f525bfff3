// Stand-in for the ad service's native ad view options (ads are not served here).
package com.admatrix.nativead;

import android.content.Context;

public class MatrixNativeAdViewOptions {

    public static class Builder<T> {
        public Builder(Context context) {
        }

        public Builder<T> setOnlyCtaClickable() {
            return this;
        }

        public MatrixNativeAdViewOptions build() {
            return new MatrixNativeAdViewOptions();
        }
    }
}
