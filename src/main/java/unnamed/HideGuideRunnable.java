/*
 * Runnable that starts the guide's hand slide-out when the 400 ms delay set in
 * GuideToast.fadeInGuide expires.
 */
package unnamed;

class HideGuideRunnable implements Runnable {

    final GuideToast guide;

    HideGuideRunnable(GuideToast guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        guide.slideOutAndHide();
    }
}
