/*
 * Builds an alert dialog around one text field and posts the trimmed message, together with the
 * webhook value, to the server's /api/feedback endpoint off the main thread. The result is shown
 * as a toast on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vpn.client.R;

/**
 * A small form for the user's message, sent through the app's server to the feedback webhook that
 * the caller names. The webhook value is passed on as given.
 */
public class FeedbackHelper {

    public static void showFeedback(Activity activity, String webhook) {
        EditText input = new EditText(activity);
        input.setHint(R.string.feedback_hint);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.feedback_title)
                .setView(input)
                .setPositiveButton(R.string.feedback_send, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The send button's listener is replaced once the dialog is showing, because a listener
        // given in the builder closes the dialog on any press. This way an empty message keeps the
        // dialog open and only shows a toast.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String message = input.getText().toString().trim();
            if (message.isEmpty()) {
                Toast.makeText(activity, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog closes before the request is sent, so a failed send is reported only by a
            // toast.
            dialog.dismiss();
            send(activity, webhook, message);
        }));
        dialog.show();
    }

    private static void send(Activity activity, String webhook, String message) {
        NetworkRequests.post(app.utils.APIUtils.getBaseUrl() + "/api/feedback")
                .addBodyParameter("webhook", webhook)
                .addBodyParameter("message", message)
                .build()
                .getStringMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> Toast.makeText(activity, R.string.feedback_sent, Toast.LENGTH_SHORT).show(),
                        error -> Toast.makeText(activity, R.string.feedback_failed, Toast.LENGTH_SHORT).show());
    }
}
