/*
 * Ends each pass of the guide loop. When the whole animatorSet finishes, it restores the last
 * items, the finger position and opacity, and the list opacity. It also turns the toggle image and
 * status text back to off, then starts animatorSet again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norretor.runtimepermission.R;

class ToggleOffAnimationListener extends AnimatorListenerAdapter {

    final SpecialSettingToast toast;
    final float startX;
    final float startY;

    ToggleOffAnimationListener(SpecialSettingToast toast, float startX, float startY) {
        super();
        this.toast = toast;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Scrolling mode brings the faded last items back to full opacity; non-scrolling mode
        // keeps them at 0, since they are hidden there.
        this.toast.lastItem1.setAlpha(this.toast.scrollable ? 1 : 0);
        this.toast.lastItem2.setAlpha(this.toast.scrollable ? 1 : 0);
        this.toast.lastItem3.setAlpha(this.toast.scrollable ? 1 : 0);
        this.toast.lastItem4.setAlpha(this.toast.scrollable ? 1 : 0);
        this.toast.fingerImage.clearAnimation();
        this.toast.fingerImage.setTranslationX(startX);
        this.toast.fingerImage.setTranslationY(startY);
        this.toast.fingerImage.setAlpha(1);
        this.toast.listLayout.clearAnimation();
        this.toast.listLayout.setAlpha(1);
        this.toast.toggleImage.setBackgroundResource(R.drawable.rtp_guide_ic_switch_off);
        this.toast.statusView.setText(R.string.rtp_guide_switch_off);
        // The field is read at call time; a later show cancels the old set only after removing
        // this listener, so a replaced set is not restarted here.
        this.toast.animatorSet.start();
    }
}
