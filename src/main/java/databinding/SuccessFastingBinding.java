/*
 * Holds the views of the success_fasting layout so the sheet shown after a finished fast can fill
 * them in and react to them. The inflate overloads build the tree and call bind, which checks
 * sixteen required children in declaration order and passes them to the constructor. The
 * constructor also looks up three further views itself, the title, the logo and the duration row,
 * with no null check, so those three fields may be null when the inflated layout lacks them. All
 * other fields are guaranteed non-null by bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/success_fasting.xml (SuccessFastingBottomSheet, a finished fast): the
 * background, the title, the card with its logo and duration row (the fast's hours and minutes),
 * the animation, the streak and the number of fasts, when it started and ended, and the sheet's
 * buttons.
 */
public final class SuccessFastingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Required; bind throws if the layout has no view under this id.
     */
    @NonNull
    public final View fullScreenBackground;

    /**
     * Typed as ConstraintLayout, so a view of any other type under this id fails at the assignment
     * in bind.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * Must be a LottieAnimationView; the lookup in bind assigns it to that type, and a different
     * view type fails there.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final ImageView ivStreak;

    @NonNull
    public final TextView tvStreakNumberFinish;

    @NonNull
    public final TextView tvFastsNumberFinish;

    /**
     * Hours, colon and minutes are three separate required TextViews, each looked up on its own in
     * bind.
     */
    @NonNull
    public final TextView tvHoursAmount;

    @NonNull
    public final TextView tvColonMinutes;

    @NonNull
    public final TextView tvMinutesAmount;

    @NonNull
    public final TextView tvStarted;

    @NonNull
    public final TextView tvEnded;

    @NonNull
    public final View cvStartedDate;

    @NonNull
    public final Button btnActionSuccess;

    @NonNull
    public final ImageView closeBt;

    @NonNull
    public final ImageView infoEligibilityBt;

    /**
     * Typed as a plain View, so bind checks only that something exists under this id, not what
     * kind of view it is.
     */
    @NonNull
    public final View listAllowedItems;

    /** The title above the card, which the sheet's reveal fades out and in again. */
    public final TextView titleText;

    /** The logo in the card, shown in the sheet's highlighted style only. */
    public final ImageView logo;

    /** The card's duration row (hours, colon, minutes). */
    public final LinearLayout tvDuration;

    /**
     * Takes the sixteen required children from its caller but finds titleText, logo and tvDuration
     * itself, so even a binding built by hand gets those three from rootView's tree.
     */
    public SuccessFastingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View fullScreenBackground,
            @NonNull ConstraintLayout clContainer,
            @NonNull LottieAnimationView lottieAnimation,
            @NonNull ImageView ivStreak,
            @NonNull TextView tvStreakNumberFinish,
            @NonNull TextView tvFastsNumberFinish,
            @NonNull TextView tvHoursAmount,
            @NonNull TextView tvColonMinutes,
            @NonNull TextView tvMinutesAmount,
            @NonNull TextView tvStarted,
            @NonNull TextView tvEnded,
            @NonNull View cvStartedDate,
            @NonNull Button btnActionSuccess,
            @NonNull ImageView closeBt,
            @NonNull ImageView infoEligibilityBt,
            @NonNull View listAllowedItems) {
        this.rootView = rootView;
        this.fullScreenBackground = fullScreenBackground;
        this.clContainer = clContainer;
        this.lottieAnimation = lottieAnimation;
        this.ivStreak = ivStreak;
        this.tvStreakNumberFinish = tvStreakNumberFinish;
        this.tvFastsNumberFinish = tvFastsNumberFinish;
        this.tvHoursAmount = tvHoursAmount;
        this.tvColonMinutes = tvColonMinutes;
        this.tvMinutesAmount = tvMinutesAmount;
        this.tvStarted = tvStarted;
        this.tvEnded = tvEnded;
        this.cvStartedDate = cvStartedDate;
        this.btnActionSuccess = btnActionSuccess;
        this.closeBt = closeBt;
        this.infoEligibilityBt = infoEligibilityBt;
        this.listAllowedItems = listAllowedItems;
        // Unlike the required views, these three lookups are not checked: findChildViewById
        // returns null for an absent id, so callers must test titleText, logo and tvDuration for
        // null before using them.
        this.titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        // Found in rootView's tree with no null check, so the field stays null in any layout
        // without a logo.
        this.logo = ViewBindings.findChildViewById(rootView, R.id.logo);
        // The duration row must be a LinearLayout if it is present; a view of another type under
        // this id throws a ClassCastException during construction, even when bind succeeded.
        this.tvDuration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessFastingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller receives a detached root and places it wherever
        // the sheet needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessFastingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and done by hand below, so bind receives the layout root
        // whichever overload was used.
        View root = inflater.inflate(R.layout.success_fasting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static SuccessFastingBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it names the required view that was
        // absent.
        int id;
        missingId: {
            id = R.id.fullScreenBackground;
            View fullScreenBackground = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenBackground == null) {
                break missingId;
            }
            id = R.id.clContainer;
            // The generic lookup assigns straight to ConstraintLayout, so this id must name a
            // ConstraintLayout or the assignment throws.
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }
            id = R.id.lottieAnimation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }
            id = R.id.ivStreak;
            ImageView ivStreak = ViewBindings.findChildViewById(rootView, id);
            if (ivStreak == null) {
                break missingId;
            }
            id = R.id.tvStreakNumberFinish;
            TextView tvStreakNumberFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvStreakNumberFinish == null) {
                break missingId;
            }
            id = R.id.tvFastsNumberFinish;
            TextView tvFastsNumberFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFastsNumberFinish == null) {
                break missingId;
            }
            id = R.id.tvHoursAmount;
            TextView tvHoursAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvHoursAmount == null) {
                break missingId;
            }
            id = R.id.tvColonMinutes;
            TextView tvColonMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvColonMinutes == null) {
                break missingId;
            }
            id = R.id.tvMinutesAmount;
            TextView tvMinutesAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutesAmount == null) {
                break missingId;
            }
            id = R.id.tvStarted;
            TextView tvStarted = ViewBindings.findChildViewById(rootView, id);
            if (tvStarted == null) {
                break missingId;
            }
            id = R.id.tvEnded;
            TextView tvEnded = ViewBindings.findChildViewById(rootView, id);
            if (tvEnded == null) {
                break missingId;
            }
            id = R.id.cvStartedDate;
            View cvStartedDate = ViewBindings.findChildViewById(rootView, id);
            if (cvStartedDate == null) {
                break missingId;
            }
            id = R.id.btnActionSuccess;
            // The action button must be a Button; an ImageView under this id, say, fails here
            // rather than later when a listener is set.
            Button btnActionSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btnActionSuccess == null) {
                break missingId;
            }
            id = R.id.closeBt;
            ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
            if (closeBt == null) {
                break missingId;
            }
            id = R.id.infoEligibilityBt;
            ImageView infoEligibilityBt = ViewBindings.findChildViewById(rootView, id);
            if (infoEligibilityBt == null) {
                break missingId;
            }
            id = R.id.listAllowedItems;
            View listAllowedItems = ViewBindings.findChildViewById(rootView, id);
            if (listAllowedItems == null) {
                break missingId;
            }
            // Reached only when all sixteen required children were found; the root must also be a
            // ConstraintLayout for the cast, and the constructor then runs its own three lookups.
            return new SuccessFastingBinding((ConstraintLayout) rootView, fullScreenBackground, clContainer, lottieAnimation, ivStreak, tvStreakNumberFinish, tvFastsNumberFinish, tvHoursAmount, tvColonMinutes, tvMinutesAmount, tvStarted, tvEnded, cvStartedDate, btnActionSuccess, closeBt, infoEligibilityBt, listAllowedItems);
        }
        // Only the required children reach this point; a missing titleText, logo or tvDuration
        // never throws and leaves its field null instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
