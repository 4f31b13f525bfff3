/*
 * Animated guide in toast form, shown after a settings screen opens. A mock list scrolls (or stays
 * still), a finger slides to a toggle, the toggle flips on, and everything fades out. The views
 * then reset and the loop starts again. The constructor inflates the guide layout and fills text,
 * colors and icon from a GuideConfig. show() builds a fresh animation chain and posts a
 * ToastShowRunnable to the main looper, which displays the inflated view in a separate Toast. The
 * two toggle listeners read the package-visible views and animatorSet directly.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norretor.runtimepermission.R;

public final class SpecialSettingToast extends Toast {

    private ImageView appIcon;
    /**
     * Package-visible because ToggleOnAnimationListener and ToggleOffAnimationListener change
     * these views during the loop.
     */
    ImageView fingerImage, toggleImage;
    private TextView titleView, descView, appNameView;
    TextView statusView;

    /**
     * The four last items fade out after the scroll; ToggleOffAnimationListener restores or zeroes
     * their alpha at the end of each pass.
     */
    View listLayout, lastItem1, lastItem2, lastItem3, lastItem4;
    private View contentLayout;

    /**
     * Inflated guide layout; ToastShowRunnable shows this view inside its own Toast rather than
     * showing this object.
     */
    final ViewGroup view;
    private final int duration = 2000;

    /**
     * Replaced on every show; ToggleOffAnimationListener calls start() on whatever this field
     * holds when a pass ends, which keeps the loop going.
     */
    AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Copied from the config in bindViews; the listeners read it to decide whether the last items
     * end visible.
     */
    boolean scrollable = true;

    private GuideConfig config;

    public SpecialSettingToast(Context context, GuideConfig config) {
        super(context);
        this.config = config;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = (ViewGroup) inflater.inflate(R.layout.rtp_dialog_guide_special_setting, null);
        bindViews(context, view);
    }

    private void bindViews(Context context, ViewGroup contentView) {
        // Each id must exist in rtp_dialog_guide_special_setting, because the views are used below
        // and in the listeners without null checks.
        contentLayout = contentView.findViewById(R.id.layout_content);
        listLayout = contentView.findViewById(R.id.layout_list);
        lastItem1 = contentView.findViewById(R.id.last_item_1);
        lastItem2 = contentView.findViewById(R.id.last_item_2);
        lastItem3 = contentView.findViewById(R.id.last_item_3);
        lastItem4 = contentView.findViewById(R.id.last_item_4);
        toggleImage = contentView.findViewById(R.id.iv_toggle);
        fingerImage = contentView.findViewById(R.id.iv_finger);

        appIcon = contentView.findViewById(R.id.app_icon);
        titleView = contentView.findViewById(R.id.tv_title);
        descView = contentView.findViewById(R.id.tv_des);
        statusView = contentView.findViewById(R.id.tv_status);
        appNameView = contentView.findViewById(R.id.tv_app_name);

        scrollable = config.isScrollable();

        // Each optional setting is applied only when non-null; otherwise the layout's own value
        // stays.
        Integer bgRes = config.getBackgroundRes();
        if (bgRes != null) {
            contentLayout.setBackgroundResource(bgRes);
        }

        Integer titleColor = config.getTitleColor();
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }

        Integer descColor = config.getDescriptionColor();
        if (descColor != null) {
            descView.setTextColor(descColor);
        }

        // An empty config name falls back to the installed app label, which is itself empty if
        // that lookup fails.
        String appName = config.getAppName();
        if (TextUtils.isEmpty(appName)) {
            appName = getAppName(context);
        }
        appNameView.setText(appName);
        String title = config.getTitle();
        // An empty configured title falls back to the resolved app name, so the title and app name
        // views then show the same text.
        titleView.setText(TextUtils.isEmpty(title) ? appName : title);

        String description = config.getDescription();
        if (!TextUtils.isEmpty(description)) {
            descView.setText(description);
        } else {
            Resources resources = context.getResources();
            // The default text depends on scrolling: the scroll message takes the app name as a
            // format argument, and the non-scroll message takes none.
            description = config.isScrollable() ?
                    resources.getString(R.string.rtp_guide_message_scroll, appName) :
                    resources.getString(R.string.rtp_guide_message_unscroll);
            descView.setText(description);
        }

        // Icon priority is the resource id, then the config drawable, then the installed app icon;
        // each is set as the view's background, and if all are missing the layout's own stays.
        Integer icon = config.getIconRes();
        if (icon != null) {
            appIcon.setBackgroundResource(icon);
        } else {
            Drawable iconDrawable = config.getIconDrawable();
            if (iconDrawable != null) {
                appIcon.setBackground(iconDrawable);
            } else {
                iconDrawable = getAppIcon(context);
                if (iconDrawable != null) {
                    appIcon.setBackground(iconDrawable);
                }
            }
        }
    }

    private void startAnimation(Context context, ViewGroup contentView) {
        // Starting translations are captured so ToggleOffAnimationListener can put the finger back
        // here after each pass.
        float fingerImageX = fingerImage.getTranslationX(),
                fingerImageY = fingerImage.getTranslationY();

        AnimatorSet listSlide = new AnimatorSet();
        AnimatorSet lastItemSet = new AnimatorSet();
        // Scrolling mode moves the list up by 256dp while the finger moves to a fixed upward
        // translation over one second. The four last items then fade out over 200ms.
        if (scrollable) {
            listSlide.play(ObjectAnimator.ofFloat(listLayout, "translationY", 0, -getListDistance(context)).setDuration(1000))
                    .with(ObjectAnimator.ofFloat(fingerImage, "translationY", fingerImageY, getSlideDistance(context)).setDuration(1000));
            lastItemSet.play(ObjectAnimator.ofFloat(lastItem1, "alpha", 1, 0).setDuration(200))
                    .with(ObjectAnimator.ofFloat(lastItem2, "alpha", 1, 0).setDuration(200))
                    .with(ObjectAnimator.ofFloat(lastItem3, "alpha", 1, 0).setDuration(200))
                    .with(ObjectAnimator.ofFloat(lastItem4, "alpha", 1, 0).setDuration(200));
        } else {
            // Non-scrolling mode hides all eight row views and animates only the finger's vertical
            // move.
            contentView.findViewById(R.id.first_item_1).setVisibility(View.GONE);
            contentView.findViewById(R.id.first_item_2).setVisibility(View.GONE);
            contentView.findViewById(R.id.first_item_3).setVisibility(View.GONE);
            contentView.findViewById(R.id.first_item_4).setVisibility(View.GONE);
            lastItem1.setVisibility(View.GONE);
            lastItem2.setVisibility(View.GONE);
            lastItem3.setVisibility(View.GONE);
            lastItem4.setVisibility(View.GONE);
            listSlide.play(ObjectAnimator.ofFloat(fingerImage, "translationY", fingerImageY, getSlideDistance(context)).setDuration(1000));
        }

        final AnimatorSet fingerAnimator = new AnimatorSet();
        // The horizontal target is -(startX - 22dp). For example, with startX 0 at density 2, the
        // offset is 0 - 44 = -44, so the finger slides right to 44px.
        float fingerOffset = fingerImageX - dpToPx(context, 22);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fingerImage, "translationX", fingerImageX, -fingerOffset).setDuration(500);
        objectAnimator.setInterpolator(new DecelerateInterpolator(0.5f));
        fingerAnimator.play(objectAnimator);
        fingerAnimator.setStartDelay(250);
        // When the horizontal slide ends, ToggleOnAnimationListener switches the toggle image and
        // status text to on.
        fingerAnimator.addListener(new ToggleOnAnimationListener(this));

        final AnimatorSet endDismissAnim = new AnimatorSet();
        ObjectAnimator listFadeOut = ObjectAnimator.ofFloat(listLayout, "alpha", 1, 0).setDuration(500);
        ObjectAnimator fingerOut = ObjectAnimator.ofFloat(fingerImage, "alpha", 1, 0).setDuration(500);
        endDismissAnim.play(listFadeOut).with(fingerOut);
        // The 2000ms delay keeps the on state visible before the list and finger fade.
        endDismissAnim.setStartDelay(2000);

        // A repeated show replaces the running loop instead of adding to it.
        animatorSet.removeAllListeners();
        // Listeners are removed before cancel, so cancelling the old set does not fire
        // ToggleOffAnimationListener and restart it.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        if (scrollable) {
            // Each before() is relative to listSlide, so the later sets all start when the slide
            // ends and are staggered only by their own delays. Last items fade at 0–200ms, the
            // finger slides at 250–750ms, and the fade-out runs at 2000–2500ms, so one scrolling
            // pass lasts about 3.5s.
            animatorSet.play(listSlide).before(lastItemSet).before(fingerAnimator).before(endDismissAnim);
        } else {
            animatorSet.play(listSlide).before(fingerAnimator).before(endDismissAnim);
        }

        // At the end of each pass, this listener resets the views and restarts animatorSet, so the
        // guide loops until the set is cancelled.
        animatorSet.addListener(new ToggleOffAnimationListener(this, fingerImageX, fingerImageY));
        animatorSet.start();
    }


    public void show(Context context) {
        // The animation chain is rebuilt and started here. The display itself is posted to the
        // main looper, where ToastShowRunnable wraps view in a new Toast.
        startAnimation(context, view);
        try {
            new Handler(Looper.getMainLooper()).post(new ToastShowRunnable(this, context));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
            // Uses the application context's label; a failure is printed and yields an empty
            // string, which leaves the title and app name blank.
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    private Drawable getAppIcon(Context context) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
            // Returns null on failure, which bindViews treats as no icon.
            return packageManager.getApplicationIcon(applicationInfo);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private long getSlideDistance(Context context) {
        // Negative, so the finger moves up: -(164dp - 32dp) = -132dp, which is -(328 - 64) =
        // -264px at density 2.
        return -(dpToPx(context, 164) - dpToPx(context, 32));
    }

    private int getListDistance(Context context) {
        // 256dp, which is 512px at density 2; the list is translated up by this amount.
        return dpToPx(context, 256);
    }

    private int dpToPx(Context context, int dp) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncation rounds to the nearest pixel. For example, 164dp at
            // density 2.625 is 430.5 + 0.5, which truncates to 431.
            return (int) (dp * density + 0.5f);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Falls back to the raw dp value when the density cannot be read.
        return dp;
    }

}
