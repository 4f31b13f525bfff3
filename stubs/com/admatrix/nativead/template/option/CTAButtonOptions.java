// Stand-in for the ad service's call-to-action options of a native ad template (ads are not
// served here).
package com.admatrix.nativead.template.option;

import android.content.Context;

import com.admatrix.nativead.TextStyle;

public class CTAButtonOptions extends TextViewOptions {

    public static class Builder extends TextViewOptions.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public Builder setBackgroundColorRes(int res) {
            return this;
        }

        public Builder setCorner(int corner) {
            return this;
        }

        @Override
        public Builder setTextSizeRes(int res) {
            return this;
        }

        @Override
        public Builder setTextStyle(TextStyle style) {
            return this;
        }

        @Override
        public Builder setTextColorRes(int res) {
            return this;
        }

        @Override
        public Builder setTextAllCaps(boolean allCaps) {
            return this;
        }

        @Override
        public CTAButtonOptions build() {
            return new CTAButtonOptions();
        }
    }
}
