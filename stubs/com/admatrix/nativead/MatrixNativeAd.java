// Stand-in for the ad service's native ad (ads are not served here): it never fills, so load()
// ends with nothing to show.
package com.admatrix.nativead;

public class MatrixNativeAd {

    public void load() {
    }

    public void destroy() {
    }

    public static class Builder {
        public Builder setCustomStyle(com.admatrix.nativead.template.GenericTemplateStyle style) {
            return this;
        }

        public Builder setAdView(MatrixNativeAdView view, MatrixNativeAdViewListener imageLoader) {
            return this;
        }

        public Builder setTemplateOptions(MatrixNativeAdViewOptions options) {
            return this;
        }

        public Builder setAdPlacementName(String name) {
            return this;
        }

        public Builder setListener(MatrixNativeAdAbsListener listener) {
            return this;
        }

        public MatrixNativeAd build() {
            return new MatrixNativeAd();
        }
    }
}
