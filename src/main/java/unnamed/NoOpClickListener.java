/*
 * Dialog button handler with an empty body, for buttons that need no action of their own.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
