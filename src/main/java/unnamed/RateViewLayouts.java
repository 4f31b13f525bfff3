/*
 * Maps a rate view style number to its layout resource id.
 */
package unnamed;

import android.content.Context;

public class RateViewLayouts {

    static int getRateViewLayout(Context context, int style) {
        int layout;
        // Styles 2 to 5 each pick their own layout. Style 1 and any other value, such as 0 or 9,
        // fall back to asr_view_rate_1.
        switch (style) {
            case 2:
                layout = ResourceHelper.getLayoutId(context, "asr_view_rate_2");
                break;
            case 3:
                layout = ResourceHelper.getLayoutId(context, "asr_view_rate_3");
                break;
            case 4:
                layout = ResourceHelper.getLayoutId(context, "asr_view_rate_4");
                break;
            case 5:
                layout = ResourceHelper.getLayoutId(context, "asr_view_rate_5");
                break;
            case 1:
            default:
                layout = ResourceHelper.getLayoutId(context, "asr_view_rate_1");
        }

        return layout;
    }

}
