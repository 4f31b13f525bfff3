/*
 * Supplies image loading for native ad views. The ad view calls loadIcon, loadAdChoice and
 * loadBanner with an image URL and a target ImageView, and each call logs the view's current size
 * before loading the URL with Picasso. The icon is fitted to the view with a placeholder, and the
 * banner loads with its own placeholder. The ad-choice image gets density-scaled padding and a
 * fixed resize. Any exception thrown while setting up a load is printed and swallowed, so ad
 * rendering carries on.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.admatrix.nativead.MatrixNativeAdViewListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class NativeAdViewListener implements MatrixNativeAdViewListener {
    /**
     * The context is only used to read the display density.
     */
    private Context context;

    public NativeAdViewListener(Context context) {
        this.context = context;
    }

    @Override
    public void loadIcon(String url, ImageView iv) {
        AppLog.d("MatrixNativeAdViewImpl", "loadIcon: " + iv.getHeight() + "x" + iv.getWidth());
        try {
            RequestCreator requestCreator = Picasso.get().load(url);
            // fit() waits until the view has been measured, which is why the logged size can still
            // be 0x0 at this point.
            requestCreator.fit().placeholder(2131231176).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAdChoice(String url, ImageView iv) {
        AppLog.d("MatrixNativeAdViewImpl", "loadAdChoice: " + iv.getHeight() + "x" + iv.getWidth());
        try {
            float density = AppUtils.getDensity(context);
            // Padding is 3 dp and the size 10 dp; at density 2.0 that is 6 px padding and size 20.
            int padding = (int) (3 * density);
            iv.setPadding(padding, padding, padding, padding);
            RequestCreator requestCreator = Picasso.get().load(url);
            // The int cast truncates. At density 1.5 the size is 15 px and the padding 4.5 becomes
            // 4 px.
            int size = (int) (density * 10);
            requestCreator.resize(size, size).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadBanner(String url, ImageView iv) {
        AppLog.d("MatrixNativeAdViewImpl", "loadBanner: " + iv.getHeight() + "x" + iv.getWidth());
        try {
            RequestCreator requestCreator = Picasso.get().load(url);
            requestCreator.placeholder(2131231175).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
