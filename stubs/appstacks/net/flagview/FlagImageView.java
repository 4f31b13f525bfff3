// Stand-in for the maker's flag view library (not served here): an ImageView that shows the flag
// drawable named flag_<country code>, or flag_unknown when the app has none for that code.
package appstacks.net.flagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

public class FlagImageView extends ImageView {

    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryCode(String countryCode) {
        String name = "flag_" + (countryCode == null ? "unknown" : countryCode.toLowerCase(Locale.US));
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (id == 0) {
            id = getResources().getIdentifier("flag_unknown", "drawable", getContext().getPackageName());
        }
        setImageResource(id);
    }
}
