// Stand-in for the ad service's text options of a native ad template (ads are not served here).
package com.admatrix.nativead.template.option;

import android.content.Context;

import com.admatrix.nativead.TextStyle;

public class TextViewOptions {

    public static class Builder<T> {
        public Builder(Context context) {
        }

        public Builder<T> setTextSize(float size) {
            return this;
        }

        public Builder<T> setTextSizeRes(int res) {
            return this;
        }

        public Builder<T> setTextStyle(TextStyle style) {
            return this;
        }

        public Builder<T> setTextColorRes(int res) {
            return this;
        }

        public Builder<T> setTextAllCaps(boolean allCaps) {
            return this;
        }

        public TextViewOptions build() {
            return new TextViewOptions();
        }
    }
}
