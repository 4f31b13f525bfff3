/*
 * Shows a full-screen guide overlay built from a named layout. The constructor inflates the layout
 * and fills its description with the app's label. showDelayed fades in the bottom panel and
 * schedules the hand animation 400 ms later through HideGuideRunnable. It also posts
 * ShowGuideToastRunnable on the main looper, which displays the inflated view after the given
 * delay. The context is held weakly and read back by the runnables, and guideView is placed in a
 * separate Toast rather than shown by this one.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class GuideToast extends Toast {

    /**
     * Inflated once in the constructor; ShowGuideToastRunnable sets it as the content of the toast
     * it shows.
     */
    final ViewGroup guideView;
    ImageView handIcon;
    private View bottomLayout;
    /**
     * Weak, so the guide does not keep the context alive; each read goes through get(), which
     * returns null once the context has been collected.
     */
    WeakReference<Context> contextRef;
    int counter = 0;

    /**
     * Private, so show() is the only way to build and display a guide.
     */
    private GuideToast(Context context) {
        super(context);
        contextRef = new WeakReference<>(context);

        //inflate layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Looked up by name at run time, so the layout must exist in the app's resources; an
        // unknown name yields id 0.
        int rateGuideLayout = ResourceHelper.getLayoutId(context, "rga_view_rate_guide");
        this.guideView = (ViewGroup) Objects.requireNonNull(inflater).inflate(rateGuideLayout, null);
        // bindViews reads contextRef, so the reference has to be set before this call.
        bindViews(this.guideView);
    }

    public static void show(Context context, long timeShowedUp) {
        // Each call builds a new guide with its own view and timers, so repeated calls produce
        // separate toasts.
        new GuideToast(context).showDelayed(timeShowedUp);
    }

    /**
     * Binding views and set text
     */
    private void bindViews(ViewGroup guideView) {
        final Context context = contextRef.get();
        int descId = ResourceHelper.getId(context, "rga_tv_rate_desc");
        TextView desc = guideView.findViewById(descId);
        int titleStringId = ResourceHelper.getStringId(context, "rga_review_title");

        // The title string takes the app label as its format argument; when the label lookup
        // fails, an empty string is passed instead.
        desc.setText(context.getString(titleStringId, getAppName(contextRef.get())));

        int handId = ResourceHelper.getId(context, "rga_iv_hand");
        handIcon = guideView.findViewById(handId);
        int layoutBottomId = ResourceHelper.getId(context, "rga_layout_bottom");
        bottomLayout = guideView.findViewById(layoutBottomId);
    }

    /**
     * Get app name
     *
     * @return the application name from manifest file, or an empty string on failure.
     */
    private String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // The label comes from the application info of this app's own package.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Show guide view with delay
     *
     * @param timeShowedUp:: time when guide will show up
     */
    private void showDelayed(long timeShowedUp) {
        fadeInGuide();
        try {
            // The toast is shown on the main thread timeShowedUp milliseconds from now; RateView
            // passes 1500.
            new Handler(Looper.getMainLooper()).postDelayed(new ShowGuideToastRunnable(this), timeShowedUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fade guide
     */
    private void fadeInGuide() {
        fadeIn(bottomLayout);
        // The hand animation starts 400 ms after the fade begins, while the 800 ms fade is still
        // running.
        handIcon.postDelayed(new HideGuideRunnable(this), 400);
    }



    /**
     * Fade the view in
     */
    private void fadeIn(View view) {
        // Alpha goes from 0 to 1 over 800 ms, so the view starts fully transparent whatever its
        // alpha was.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F);
        fadeIn.setDuration(800);
        fadeIn.start();
    }


    /**
     * Slide the guide hand up while fading it out
     */
    final void slideOutAndHide() {
        // Made visible first so the fade and slide can be seen, whatever visibility the layout
        // gave the hand.
        handIcon.setVisibility(View.VISIBLE);
        final Display display = ((WindowManager) contextRef.get()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics metrics = contextRef.get().getResources().getDisplayMetrics();
        int screenHeight = display.getHeight();
        // Converts 200 dp to pixels with rounding; at density 2.0 this is 400, so on a
        // 1920-pixel-tall display the hand rises 1520 pixels.
        int marginPx = (int) (200 * metrics.density + 0.5f);
        int slideDistance = screenHeight - marginPx;

        ObjectAnimator handFadeOut = ObjectAnimator.ofFloat(handIcon, "alpha", 1.0F, 0.0F);

        // Moves from 0 to minus slideDistance; a negative translationY shifts the hand upward.
        ObjectAnimator handSlideUp = ObjectAnimator.ofObject(handIcon,
                "translationY", new FloatEvaluator(), 0, -slideDistance);

        handFadeOut.setDuration(800);
        handSlideUp.setDuration(800);
        AnimatorSet hideGuideAnimatorSet = new AnimatorSet();
        // Fade and slide run in parallel over the same 800 ms.
        hideGuideAnimatorSet.playTogether(handFadeOut, handSlideUp);

        // The listener receives this guide so it can act on it when the set's events fire.
        hideGuideAnimatorSet.addListener(new GuideAnimatorListener(this));
        hideGuideAnimatorSet.start();
    }

}
