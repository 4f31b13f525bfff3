/*
 * Click handler shared by the skip and close buttons; either tap moves straight on to the next
 * activity.
 */
package unnamed;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final SplashAdController controller;

    SkipClickListener(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.startNextActivity();
    }
}
