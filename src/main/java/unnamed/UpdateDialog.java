/*
 * Cancelable dialog that inflates a layout on each show. It fills textView from a string resource
 * parsed as HTML so its markup renders as styled text, and wires rate_button to
 * UpdateDialogClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import vpn.client.R;

/**
 * Dialog that tells of a newer release and opens the store page.
 */
public class UpdateDialog extends BaseDialog {


    public UpdateDialog(Context context) {
        super(context);
    }

    protected View buildView() {
        View view = View.inflate(getContext(), 2131558474, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(Html.fromHtml(getContext().getString(2131886618)));
        view.findViewById(R.id.rate_button).setOnClickListener(new UpdateDialogClickListener(this));
        return view;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    public void onDialogClosed() {

    }
}
