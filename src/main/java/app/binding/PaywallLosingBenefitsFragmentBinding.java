package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the losing-benefits paywall layout, built by hand in
 * PaywallLosingBenefitsFragment.onCreateView from the views it looks up, in id order. The fragment
 * reads the same views under their roles: the two bottom cards are the mail and Mac options (one
 * shown at a time), the button starts the plan again, the first text opens the cancel flow, and the
 * two last texts carry the same message.
 */
public final class PaywallLosingBenefitsFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final View lastView;

    @NonNull
    public final AppCompatButton initYspButton;
    @NonNull
    public final TextView showYspToCancel;
    @NonNull
    public final ConstraintLayout buttonMail;
    @NonNull
    public final ConstraintLayout buttonMac;
    @NonNull
    public final TextView fixInfo;
    @NonNull
    public final TextView fixInfoAux;

    public PaywallLosingBenefitsFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull TextView textView,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull ImageView imageView,
            @NonNull LinearLayout firstLinearLayout,
            @NonNull LinearLayout secondLinearLayout,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull View lastView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.imageView = imageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.lastView = lastView;
        this.initYspButton = button;
        this.showYspToCancel = textView;
        this.buttonMail = firstLayout;
        this.buttonMac = secondLayout;
        this.fixInfo = secondTextView;
        this.fixInfoAux = thirdTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
