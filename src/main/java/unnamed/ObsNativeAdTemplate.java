/*
 * Native ad template style for the splash screen, passed to the native ad builder as its custom
 * style. It supplies the custom layout plus the default colors, sizes and text styles for the
 * title, body and call-to-action button. Every layout, color and dimension is looked up by
 * resource name at runtime instead of through generated constants.
 */
package unnamed;

import android.content.Context;

import com.admatrix.nativead.TextStyle;
import com.admatrix.nativead.template.GenericTemplateStyle;
import com.admatrix.nativead.template.option.CTAButtonOptions;
import com.admatrix.nativead.template.option.TextViewOptions;
import com.admatrix.util.ResourceUtil;

class ObsNativeAdTemplate extends GenericTemplateStyle {

    ObsNativeAdTemplate(Context context) {
        super(context);
    }


    @Override
    public int getLayout() {
        return ResourceHelper.getLayoutId(context, "obs_view_custom_native_ad");
    }
    
    @Override
    public int defaultBackgroundColorRes() {
        return ResourceUtil.getColorId(context, "obs_ad_background");
    }

    @Override
    public TextViewOptions defaultTitleOptions() {
        // The title passes a resolved dimension value through setTextSize. The body and button
        // pass dimension resource ids through setTextSizeRes.
        return new TextViewOptions.Builder<>(context)
                .setTextSize(ResourceUtil.getDimen(context, "sp16"))
                .setTextStyle(TextStyle.BOLD)
                .setTextColorRes(ResourceUtil.getColorId(context, "obs_ad_title"))
                .setTextAllCaps(false)
                .build();
    }

    @Override
    public TextViewOptions defaultBodyOptions() {
        return new TextViewOptions.Builder<>(context)
                .setTextSizeRes(ResourceUtil.getDimenId(context, "sp14"))
                .setTextStyle(TextStyle.NORMAL)
                .setTextColorRes(ResourceUtil.getColorId(context, "obs_ad_desc"))
                .setTextAllCaps(false)
                .build();
    }

    @Override
    public CTAButtonOptions defaultCtaOptions() {
        // Only the button text is all caps, and setCorner(10) gives the button's background
        // rounded corners.
        return new CTAButtonOptions.Builder(context)
                .setBackgroundColorRes(ResourceUtil.getColorId(context, "obs_ad_cta"))
                .setTextSizeRes(ResourceUtil.getDimenId(context, "sp18"))
                .setTextStyle(TextStyle.NORMAL)
                .setCorner(10)
                .setTextColorRes(ResourceUtil.getColorId(context, "obs_ad_cta_text"))
                .setTextAllCaps(true)
                .build();
    }

}
