/*
 * Builds a rating form inside a ConstraintLayout. A layout chosen by style is inflated, its views
 * are found by name, and each update method fills one view from stored settings or from named
 * default resources. The function field sets the positive button's action: 1 opens the store
 * listing with a guide, 2 sends a feedback email, and 0 decides by the rating. With animation on,
 * a StarCountDownTimer fills the stars repeatedly until the user lifts a finger from the bar; a
 * non-null timer also keeps rating changes from acting. Setters store their value, so setupViews,
 * which setFunction calls again, reapplies all of it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.core.content.ContextCompat;

import net.appstacks.support.ui.rate.R;

/*
* Used to display the rate form
*
*/
public class RateView extends ConstraintLayout {

    /**
     * Resource id from RateViewLayouts for the chosen style; inflated once in initViews.
     */
    private int layoutId;
    //for update timer
    private long timeStar;

    //rate view resources
    private Context context;
    /**
     * Style 5 is the rating-bar-only form: it needs no positive button, requires a RatingBar and
     * forces function 0.
     */
    private int style;
    /**
     * 0 chooses between rating and feedback by the stars given, 1 rates, 2 sends feedback only; it
     * starts at 0.
     */
    private int function;
    private boolean enableLowRateFeedback;

    private Drawable icon;
    /**
     * Pixel sizes read from dimension resources; 0 keeps the size given by the layout.
     */
    private float iconWidth, iconHeight;
    private String titleText;
    /**
     * Resolved color values; 0 here and in the other color fields means use the named default
     * color resource.
     */
    private int titleColor;
    private float titleSize;
    private String descText;
    private int descColor;
    private float descSize;
    private String positiveText;
    private int positiveTextColor;
    private Drawable positiveBackground;
    private float positiveTextSize;
    private boolean hideNegativeButton;
    private String negativeText;
    private int negativeTextColor;
    private Drawable negativeBackground;
    private float negativeTextSize;
    /**
     * A color value rather than a resource id, applied as an SRC_IN tint to the close image; 0
     * leaves the image untinted.
     */
    private int negativeImageColor;

    //email feedback
    private String emailFeedback = "";
    //animation
    private boolean enableAnimation;

    //view id
    private int ivIconId, tvTitleId, tvDescId, btPositiveId, btNegativeId, ratingBarId;
    //view
    private ImageView ivIcon;
    private TextView tvTitle, tvDesc;
    private View btPositive;
    private View btNegative;
    /**
     * Package-visible so the listener and timer classes can reach it.
     */
    RatingBar ratingBar;

    //event handle
    RateViewListener rateViewListener;
    /**
     * Non-null from startTimer until cancelTimer; RateBarChangeListener treats a non-null timer as
     * the animation still owning the bar.
     */
    CountDownTimer countDownTimer;

    /**
     * Constructor
     * @param context: context
     * @param style: style id or layout of the RateView
     *
     */
    public RateView(Context context, int style) {
        super(context);
        this.context = context;
        this.style = style;
        this.layoutId = RateViewLayouts.getRateViewLayout(context, style);
        // Defaults are set before initViews and setupViews, because those methods read them.
        hideNegativeButton = true;
        enableAnimation = true;
        enableLowRateFeedback = true;
        initViews();
        setupViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        View parentView = inflate(context, layoutId, this);
        // A zero id field falls back to the view with the given name in the app's resources.
        ivIcon = parentView.findViewById(ivIconId == 0 ? ResourceHelper.getId(context, "asr_iv_rate") : ivIconId);
        tvTitle = parentView.findViewById(tvTitleId == 0 ? ResourceHelper.getId(context, "asr_tv_rate_title") : tvTitleId);
        tvDesc = parentView.findViewById(tvDescId == 0 ? ResourceHelper.getId(context, "asr_tv_rate_desc") : tvDescId);
        ratingBar = parentView.findViewById(ratingBarId == 0 ? ResourceHelper.getId(context, "asr_view_rate_bar") : ratingBarId);
        // Lifting a finger off the bar stops the star animation so the user's own rating stays.
        if (ratingBar != null) ratingBar.setOnTouchListener(new RateViewTouchListener(this));

        btPositive = parentView.findViewById(btPositiveId == 0 ? ResourceHelper.getId(context, "asr_tv_positive") : btPositiveId);
        btNegative = parentView.findViewById(btNegativeId == 0 ? ResourceHelper.getId(context, "asr_tv_negative") : btNegativeId);
    }

    private void setupViews() {
        updateIcon();
        updateTitle();
        updateDesc();
        updatePositive();
        updateNegative();
        updateRatingBar();
    }

    private void updateIcon() {
        if (ivIcon == null) return;
        if (icon == null) {
            ivIcon.setVisibility(GONE);
            return;
        }
        ivIcon.setVisibility(VISIBLE);
        ivIcon.setImageDrawable(icon);
        ViewGroup.LayoutParams params = ivIcon.getLayoutParams();
        if (iconWidth != 0) params.width = (int) iconWidth;
        if (iconHeight != 0) params.height = (int) iconHeight;
        ivIcon.setLayoutParams(params);
    }

    private void updateTitle() {
        if (tvTitle == null) return;
        int titleFeedback = ResourceHelper.getStringId(context, "asr_feedback_title");
        int titleRate = ResourceHelper.getStringId(context, "asr_rate_title");
        // function 2: feedback only
        String defaultTitle = context.getString(function == 2 ? titleFeedback : titleRate);
        tvTitle.setText(!TextUtils.isEmpty(titleText) ? titleText : defaultTitle);
        tvTitle.setTextColor(titleColor == 0 ? ResourceHelper.getColor(context,"asr_rate_title") : titleColor);
        if (titleSize != 0) tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    private void updateDesc() {
        if (tvDesc == null) return;
        int descFeedback = ResourceHelper.getStringId(context, "asr_feedback_desc");
        int descRate = ResourceHelper.getStringId(context, "asr_rate_desc");
        String defaultDesc = context.getString(function == 2 ? descFeedback : descRate);
        tvDesc.setText(!TextUtils.isEmpty(descText) ? descText : defaultDesc);
        tvDesc.setTextColor(descColor == 0 ? ResourceHelper.getColor(context, "asr_rate_desc") : descColor);
        if (descSize != 0) tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
    }

    private void updatePositive() {
        if (btPositive == null) {
            // style 5: rating bar only, no positive button needed
            if (style != 5) {
                throw new NullPointerException("Positive button is null. Please add positive button to the layout or check whether you set " +
                        "asr_positiveId attribute of RateView in layout xml file.");
            }
            return;
        }
        // Text, color, size and background apply only when the button is a TextView; any other
        // view just gets the click handler.
        if (btPositive instanceof TextView) {
            int buttonFeedback = ResourceHelper.getStringId(context, "asr_button_positive_feedback");
            int buttonRate = ResourceHelper.getStringId(context, "asr_button_positive");
            int buttonId = function == 2 ? buttonFeedback : buttonRate;
            // A null or empty custom text falls back to the resource chosen by function.
            String defaultText = TextUtils.isEmpty(positiveText) ? context.getString(buttonId) : positiveText;
            ((TextView) btPositive).setText(defaultText);
            int defaultColor = positiveTextColor == 0 ? ResourceHelper.getColor(context, "asr_positive_text") : positiveTextColor;
            ((TextView) btPositive).setTextColor(defaultColor);
            if (positiveTextSize != 0) ((TextView) btPositive).setTextSize(TypedValue.COMPLEX_UNIT_PX, positiveTextSize);
            if (positiveBackground != null) btPositive.setBackground(positiveBackground);
        }
        btPositive.setOnClickListener(new RatePositiveClickListener(this));
    }

    private void updateNegative() {
        if (btNegative == null) return;
        // The constructor sets this to true, so the button stays hidden until
        // setHideNegativeButton(false) is called.
        if (hideNegativeButton) {
            btNegative.setVisibility(GONE);
            return;
        }
        btNegative.setVisibility(VISIBLE);
        if (btNegative instanceof TextView) {
            String defaultText = TextUtils.isEmpty(negativeText) ? ResourceHelper.getString(context, "asr_button_negative") : negativeText;
            ((TextView) btNegative).setText(defaultText);
            int defaultColor = negativeTextColor == 0 ? ResourceHelper.getColor(context, "asr_negative_text") : negativeTextColor;
            ((TextView) btNegative).setTextColor(defaultColor);
            if (negativeTextSize != 0) ((TextView) btNegative).setTextSize(TypedValue.COMPLEX_UNIT_PX, negativeTextSize);
            if (negativeBackground != null) btNegative.setBackground(negativeBackground);
        }
        if (btNegative instanceof ImageView) {
            Drawable imageNegative = ResourceHelper.getDrawable(context, "asr_ic_button_close");
            if (negativeImageColor != 0) {
                // Once a tint is requested, the close drawable must exist, otherwise
                // requireNonNull throws.
                Objects.requireNonNull(imageNegative).setColorFilter(
                        new PorterDuffColorFilter(negativeImageColor, PorterDuff.Mode.SRC_IN));
            }
            ((ImageView) btNegative).setImageDrawable(imageNegative);
        }
        btNegative.setOnClickListener(new RateNegativeClickListener(this));
    }


    private void updateRatingBar() {
        // Re-applies the current animation setting. When it is on, this builds a fresh timer and
        // registers a layout listener that starts it.
        if (ratingBar != null) setEnableAnimation(isEnableAnimation());
        if (style == 5) {
            if (ratingBar == null) {
                throw new NullPointerException("RatingBar is null. Please add RatingBar if you want to use style 5");
            }
            // Style 5 acts on the rating alone, so it always uses the function that decides by the
            // stars.
            function = 0;
            ratingBar.setOnRatingBarChangeListener(new RateBarChangeListener(this));
        } else if (ratingBar != null) {
            // Functions 0 (both rate and feedback) and 1 show the bar. Function 2 hides it because
            // feedback ignores the rating.
            ratingBar.setVisibility(function == 2 ? GONE : VISIBLE);
        }
    }

    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The timer is created here but only started by StartTimerRunnable after the bar's layout;
        // a rating bar must be present.
        countDownTimer = createTimer(getRatingBar(), getRatingBar().getNumStars(), getTimeStar());
    }

    private CountDownTimer createTimer(RatingBar ratingBar, int numStar, long time) {
        // Two passes of numStars steps: with 5 stars and 111 ms per star the timer runs 1110 ms
        // and ticks every 111 ms.
        long millisInFuture = 2 * time * numStar;
        return new StarCountDownTimer(this, millisInFuture, time, numStar, time, ratingBar);
    }

    /**
     * Called by the positive button; a function other than 0, 1 or 2 does nothing.
     */
    final void performAction() {
        switch (function) {
            case 1: // rate
                // The guide is scheduled before the store listing opens, so it appears 1.5 s
                // later.
                GuideToast.show(context, 1500);
                AppHelper.openStoreListing(context);
                break;
            case 2: // feedback
                AppHelper.sendFeedbackEmail(context, emailFeedback);
                break;
            case 0: // both, decided by the rating
                if (ratingBar == null)
                    throw new NullPointerException("RatingBar is null. Please add RatingBar if you want to use BOTH rate and feedback function.");
                handleRating();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the positive button under function 0 and by RateBarChangeListener in style 5. A
     * rating of 0 asks the user to pick stars. Below 4, for example 3.5, it sends feedback, or
     * shows a closing toast when low-rate feedback is off. At 4 and above it shows the guide and
     * opens the store listing.
     */
    final void handleRating() {
        float rating = ratingBar.getRating();
        if (rating == 0) {
            Toast.makeText(context, context.getString(R.string.asr_toast_rate),
                    Toast.LENGTH_SHORT).show();
        } else if (rating < 4) {
            if (isEnableLowRateFeedback()) {
                AppHelper.sendFeedbackEmail(context, emailFeedback);
            } else {
                Toast.makeText(context, context.getString(R.string.asr_toast_rate_close),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            GuideToast.show(context, 1500);
            AppHelper.openStoreListing(context);
        }
    }

    /**
     * Takes a drawable resource id; a null icon hides the image view on the next updateIcon.
     */
    public void setIcon(int iconRes) {
        this.icon = ContextCompat.getDrawable(context, iconRes);
        updateIcon();
    }

    public void setIcon(Drawable decoration) {
        this.icon = decoration;
        updateIcon();
    }

    /**
     * Takes a dimension resource id and stores its pixel value; the height setter works the same
     * way.
     */
    public void setIconWidth(int width) {
        this.iconWidth = context.getResources().getDimension(width);
        updateIcon();
    }

    public void setIconHeight(int height) {
        this.iconHeight = context.getResources().getDimension(height);
        updateIcon();
    }


    public void setTitleText(String title) {
        this.titleText = title;
        if (tvTitle != null) tvTitle.setText(title);
    }

    /**
     * Stores the resolved text so a later setupViews keeps it instead of the default; the other
     * int text setters do the same.
     */
    public void setTitleText(int title) {
        this.titleText = context.getString(title);
        if (tvTitle != null) tvTitle.setText(title);
    }

    public void setDescText(String desc) {
        this.descText = desc;
        if (tvDesc != null) tvDesc.setText(desc);
    }

    public void setDescText(int desc) {
        this.descText = context.getString(desc);
        if (tvDesc != null) tvDesc.setText(desc);
    }

    public void setPositiveText(String namePositive) {
        this.positiveText = namePositive;
        if (btPositive instanceof TextView) ((TextView) btPositive).setText(namePositive);
    }

    public void setPositiveText(int namePositive) {
        this.positiveText = context.getString(namePositive);
        if (btPositive instanceof TextView) ((TextView) btPositive).setText(namePositive);
    }

    public void setNegativeText(String nameNegative) {
        this.negativeText = nameNegative;
        if (btNegative instanceof TextView) ((TextView) btNegative).setText(nameNegative);
    }

    public void setNegativeText(int nameNegative) {
        this.negativeText = context.getString(nameNegative);
        if (btNegative instanceof TextView) ((TextView) btNegative).setText(nameNegative);
    }

    /**
     * Takes a color resource id and stores the resolved color; the other int color setters below
     * work the same way.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = ContextCompat.getColor(context, titleColor);
        if (tvTitle != null) tvTitle.setTextColor(this.titleColor);
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = context.getResources().getDimension(titleSize);
        if (tvTitle != null) tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize);
    }

    public void setDescColor(int descColor) {
        this.descColor = ContextCompat.getColor(context, descColor);
        if (tvDesc != null) tvDesc.setTextColor(this.descColor);
    }

    public void setDescSize(int descSize) {
        this.descSize = context.getResources().getDimension(descSize);
        if (tvDesc != null) tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.descSize);
    }

    public void setPositiveTextColor(int positiveColor) {
        this.positiveTextColor = ContextCompat.getColor(context, positiveColor);
        if (btPositive instanceof TextView) ((TextView) btPositive).setTextColor(this.positiveTextColor);
    }

    public void setPositiveBackground(Drawable background) {
        this.positiveBackground = background;
        if (btPositive != null) btPositive.setBackground(background);
    }

    public void setPositiveBackground(int background) {
        this.positiveBackground = ContextCompat.getDrawable(context, background);
        if (btPositive != null) btPositive.setBackgroundResource(background);
    }

    public void setPositiveTextSize(int positiveSize) {
        this.positiveTextSize = context.getResources().getDimension(positiveSize);
        if (btPositive instanceof TextView) ((TextView) btPositive).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.positiveTextSize);
    }

    public void setNegativeTextColor(int negativeColor) {
        this.negativeTextColor = ContextCompat.getColor(context, negativeColor);
        if (btNegative instanceof TextView) ((TextView) btNegative).setTextColor(this.negativeTextColor);
    }

    public void setNegativeBackground(Drawable background) {
        this.negativeBackground = background;
        if (btNegative != null) btNegative.setBackground(background);
    }

    public void setNegativeBackground(int background) {
        this.negativeBackground = ContextCompat.getDrawable(context, background);
        if (btNegative != null) btNegative.setBackgroundResource(background);
    }

    public void setNegativeTextSize(int negativeSize) {
        this.negativeTextSize = context.getResources().getDimension(negativeSize);
        if (btNegative instanceof TextView) ((TextView) btNegative).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.negativeTextSize);
    }

    /**
     * Unlike the other color setters, this takes a color value directly, and updateNegative
     * re-applies the button at once.
     */
    public void setNegativeImageColor(int color) {
        this.negativeImageColor = color;
        updateNegative();
    }

    public void setRateViewListener(RateViewListener listener) {
        this.rateViewListener = listener;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public View getBtPositive() {
        return btPositive;
    }

    public View getBtNegative() {
        return btNegative;
    }

    public void setHideNegativeButton(boolean hideNegative) {
        this.hideNegativeButton = hideNegative;
        // Re-runs updateNegative so the new visibility shows immediately.
        updateNegative();
    }

    /**
     * Clearing the field also lets RateBarChangeListener act on later rating changes.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public boolean isEnableAnimation() {
        return enableAnimation;
    }

    /**
     * Requires a rating bar. Enabling builds a new timer that starts after the next layout;
     * disabling fills every star and stops any timer.
     */
    public void setEnableAnimation(boolean enable) {
        if (enable) {
            startTimer();
            ratingBar.getViewTreeObserver().addOnGlobalLayoutListener(new RateLayoutListener(this));
        } else {
            setRating(ratingBar.getNumStars());
            cancelTimer();
        }
        this.enableAnimation = enable;
    }

    public void setRating(int rating) {
        // Clamps to the bar's star count; for example, 7 on a five-star bar becomes 5.
        if (rating > ratingBar.getNumStars()) rating = ratingBar.getNumStars();
        if (ratingBar != null) ratingBar.setRating(rating);
    }

    public boolean isEnableLowRateFeedback() {
        return enableLowRateFeedback;
    }

    public void setEnableLowRateFeedback(boolean enable) {
        this.enableLowRateFeedback = enable;
    }

    public long getTimeStar() {
        // Enforces at least 111 ms per star and keeps the clamped value in the field.
        if (timeStar < 111) timeStar = 111;
        return timeStar;
    }

    public void setTimeStar(long timeStar) {
        this.timeStar = timeStar;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        // Re-runs every update so texts, button labels and rating-bar visibility follow the new
        // function.
        this.function = function;
        setupViews();
    }

    public String getEmailFeedback() {
        return emailFeedback;
    }

    public void setEmailFeedback(String emailFeedback) {
        this.emailFeedback = emailFeedback;
    }
}
