/*
 * Checks that FAQActivity puts its FAQ title string into the toolbar and that the toolbar's back
 * view finishes the activity.
 */
package vpn.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vpn.client.R;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {

    @Test
    public void showsTitleAndBackArrowFinishes() {
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals(activity.getString(R.string.help_faqs_title), title.getText().toString());

        // isFinishing turns true as soon as finish() is called, so no looper idling is needed.
        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
