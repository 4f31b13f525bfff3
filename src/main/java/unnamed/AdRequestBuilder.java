package unnamed;

import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdViewListener;

/**
 * The native ad that a feature flow shows on its progress screen: its builder and image loader.
 */
public class AdRequestBuilder {
    MatrixNativeAdViewListener listener;
    MatrixNativeAd.Builder nativeAdBuilder;

    public AdRequestBuilder setListener(MatrixNativeAdViewListener listener) {
        this.listener = listener;
        return this;
    }

    public AdRequestBuilder setNativeAdBuilder(MatrixNativeAd.Builder builder) {
        this.nativeAdBuilder = builder;
        return this;
    }
}
