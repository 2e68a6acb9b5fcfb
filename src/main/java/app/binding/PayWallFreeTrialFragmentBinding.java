package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import layouts.IncludedLayoutBinding;

/**
 * View binding for the free-trial paywall layout (pay_wall_free_trial_fragment), built by hand in
 * PayWallFreeTrialFragment.onCreateView from the views it looks up, in id order. The fragment's
 * click and compose setup reads the same views under their roles: the button starts the free trial,
 * the first card the limited-time offer, the compose view holds the lost-trial sheet, the image is
 * the retry icon, and the three texts are the privacy, restore and terms links.
 */
public final class PayWallFreeTrialFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final IncludedLayoutBinding includedLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;

    @NonNull
    public final AppCompatButton freTrialButton;
    @NonNull
    public final ConstraintLayout limitedTimeOfferButton;
    @NonNull
    public final ComposeView lostTrialBottomSheet;
    @NonNull
    public final ImageView retryPurchaseIcon;
    @NonNull
    public final TextView privacyLink;
    @NonNull
    public final TextView restorePurchasesButton;
    @NonNull
    public final TextView termsLink;

    public PayWallFreeTrialFragmentBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull ComposeView composeView,
            @NonNull ImageView imageView,
            @NonNull IncludedLayoutBinding includedLayout,
            @NonNull TextView textView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull View thirdView) {
        this.rootView = rootView;
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.composeView = composeView;
        this.imageView = imageView;
        this.includedLayout = includedLayout;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.freTrialButton = button;
        this.limitedTimeOfferButton = firstLayout;
        this.lostTrialBottomSheet = composeView;
        this.retryPurchaseIcon = imageView;
        this.privacyLink = textView;
        this.restorePurchasesButton = secondTextView;
        this.termsLink = thirdTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
