/*
 * Forwards a tap on the toolbar back button to the owning activity's onBackPressed.
 */
package unnamed;

import android.view.View;

class BaseActivityBackClickListener implements View.OnClickListener {
    final BaseActivity owner;

    BaseActivityBackClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
