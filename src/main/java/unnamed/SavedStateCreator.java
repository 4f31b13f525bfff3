package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.ActionMenuPresenter;

/**
 * The parcel must have been written by ActionMenuPresenter.SavedState. newArray returns an array
 * of nulls.
 */
public final class SavedStateCreator
        implements Parcelable.Creator {

    public ActionMenuPresenter.SavedState createFromParcel(Parcel src) {
        return new ActionMenuPresenter.SavedState(src);
    }

    public ActionMenuPresenter.SavedState[] newArray(int length) {
        return new ActionMenuPresenter.SavedState[length];
    }

}
