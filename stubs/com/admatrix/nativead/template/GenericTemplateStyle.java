// Stand-in for the ad service's native ad template (ads are not served here): the look an app
// gives its native ads.
package com.admatrix.nativead.template;

import android.content.Context;

import com.admatrix.nativead.template.option.CTAButtonOptions;
import com.admatrix.nativead.template.option.TextViewOptions;

public abstract class GenericTemplateStyle {
    protected final Context context;

    public GenericTemplateStyle(Context context) {
        this.context = context;
    }

    public abstract int getLayout();

    public abstract int defaultBackgroundColorRes();

    public abstract TextViewOptions defaultTitleOptions();

    public abstract TextViewOptions defaultBodyOptions();

    public abstract CTAButtonOptions defaultCtaOptions();
}
