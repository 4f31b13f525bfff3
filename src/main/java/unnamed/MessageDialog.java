/*
 * Cancelable dialog with an optional message and a retry button that opens Wi-Fi settings. Closing
 * it runs no extra action.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import vpn.client.R;

public class MessageDialog extends BaseDialog {
    private String message;

    public MessageDialog(Context context) {
        super(context);
    }

    protected View buildView() {
        // The layout is inflated on each show. A null or empty message keeps the layout's own
        // text, so setMessage must be called before show.
        View view = View.inflate(getContext(), 2131558470, null);
        TextView messageTv = view.findViewById(R.id.message);
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        view.findViewById(R.id.button_retry).setOnClickListener(new MessageDialogClickListener(this));
        return view;
    }

    @Override
    public void onDialogClosed() {

    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }
}
