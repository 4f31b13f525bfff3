/*
 * Shows a simple alert with a title, a message and an OK button that only closes it. The dialog
 * can also be dismissed with back because it is cancelable.
 */
package vpn.client.helpers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.NoOpClickListener;

public class MessageDialogHelper {
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, String> messageMap = new HashMap<>();

    public static void showMessageDialog(String title, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(true)
                .setPositiveButton("OK", new NoOpClickListener());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
