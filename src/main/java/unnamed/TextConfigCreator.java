/*
 * Parcelable creator for TextConfig. createFromParcel builds an instance through TextConfig's
 * Parcel constructor, and newArray returns an array of the requested size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import net.appstacks.support.ui.TextConfig;

public final class TextConfigCreator implements Parcelable.Creator<TextConfig> {
    public TextConfig readTextConfig(Parcel in)
    {
      return new TextConfig(in);
    }
  
    public TextConfig[] newTextConfigArray(int size)
    {
      return new TextConfig[size];
    }
  
    @Override
    public TextConfig createFromParcel(Parcel in)
    {
      return readTextConfig(in);
    }
  
    @Override
    public TextConfig[] newArray(int size)
    {
      return newTextConfigArray(size);
    }
}
