package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActionMenuPresenter;

/**
 * Overflow menu popup anchored at the end edge, with its presenter callback taken from the given
 * presenter.
 */
public class ActionOverflowMenuPopup extends MenuPopup {
    final ActionMenuPresenter presenter;

    public ActionOverflowMenuPopup(ActionMenuPresenter presenter, Context context, AppMenu menu, View anchor, boolean overflowOnly) {
        super(context, menu, anchor, overflowOnly, R.attr.actionOverflowMenuStyle);
        this.presenter = presenter;
        setGravity(8388613); // Gravity.END
        setPresenterCallback(presenter.k);
    }

    @Override
    protected void onMenuDismissed() {
        ActionOverflowMenuPopup popup = this;
        ActionMenuPresenter p = popup.presenter;
        if (ActionMenuPresenter.a(p) != null) {
            ActionMenuPresenter.b(p).close();
        }
        popup.presenter.h = null;

        // The base dismissal runs last, after the presenter's state has been reset.
        super.onMenuDismissed();
    }
}
