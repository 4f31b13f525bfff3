// Stand-in for the maker's onboarding library (not served here): how a text of the intro is styled
// (colour and size resources, bold); 0 leaves the layout's own value.
package net.appstacks.support.ui;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TextConfigCreator;

public class TextConfig implements Parcelable {
    public static final Parcelable.Creator<TextConfig> CREATOR = new TextConfigCreator();

    private int colorRes;
    private int sizeRes;
    private boolean bold;

    public TextConfig() {
    }

    public TextConfig(Parcel in) {
        colorRes = in.readInt();
        sizeRes = in.readInt();
        bold = in.readInt() == 1;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setSizeRes(int sizeRes) {
        this.sizeRes = sizeRes;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getSizeRes() {
        return sizeRes;
    }

    public boolean isBold() {
        return bold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(colorRes);
        out.writeInt(sizeRes);
        out.writeInt(bold ? 1 : 0);
    }
}
