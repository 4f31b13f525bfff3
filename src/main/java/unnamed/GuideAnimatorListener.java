package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After the hand has slid out, puts it back and slides it again, three times in all.
 */
class GuideAnimatorListener extends AnimatorListenerAdapter {
    final GuideToast guide;

    GuideAnimatorListener(GuideToast guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        guide.handIcon.setAlpha(1.0F);
        guide.handIcon.setTranslationY(0);
        if (++guide.counter < 3) {
            guide.slideOutAndHide();
        }
    }
}
