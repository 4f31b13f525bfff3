/*
 * Fires when the finger's horizontal slide ends and switches the guide's toggle image and status
 * text to the on state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norretor.runtimepermission.R;

class ToggleOnAnimationListener extends AnimatorListenerAdapter {

    final SpecialSettingToast toast;

    ToggleOnAnimationListener(SpecialSettingToast toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // An exception while updating the views is printed instead of escaping the animation
        // callback.
        try {
            this.toast.toggleImage.setBackgroundResource(R.drawable.rtp_guide_ic_switch_on);
            this.toast.statusView.setText(R.string.rtp_guide_switch_on);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
