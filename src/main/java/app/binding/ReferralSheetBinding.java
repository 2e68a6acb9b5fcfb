/*
 * Holds the referral sheet's views: title and description, the link text with its copy and share
 * containers, the status text, a close button, and the tvMonthsEarned and tvExpirationDate texts.
 * inflate creates the root detached and optionally adds it to the parent. bind then resolves
 * fourteen ids in order and passes them to the constructor in that same order. The binding stores
 * references only; it sets no text or listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/referral_sheet.xml: the root and the views its users reach by id.
 */
public final class ReferralSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * scrollView and composeView are held as plain View, so callers who need scrolling or Compose
     * methods must cast them first.
     */
    @NonNull
    public final View scrollView;

    @NonNull
    public final View composeView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final View copyLinkLayout;

    @NonNull
    public final View progressBar;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final View shareLayout;

    @NonNull
    public final View pgMonthsEarned;

    @NonNull
    public final TextView tvExpirationDate;

    @NonNull
    public final TextView tvMonthsEarned;

    /**
     * Fifteen parameters with the root first. bind passes them positionally, so any reordering
     * must be mirrored in bind's return statement.
     */
    public ReferralSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull View scrollView,
            @NonNull View composeView,
            @NonNull ImageView closeButton,
            @NonNull TextView statusText,
            @NonNull View bottomBar,
            @NonNull View copyLinkLayout,
            @NonNull View progressBar,
            @NonNull TextView linkText,
            @NonNull View shareLayout,
            @NonNull View pgMonthsEarned,
            @NonNull TextView tvExpirationDate,
            @NonNull TextView tvMonthsEarned) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.composeView = composeView;
        this.closeButton = closeButton;
        this.statusText = statusText;
        this.bottomBar = bottomBar;
        this.copyLinkLayout = copyLinkLayout;
        this.progressBar = progressBar;
        this.linkText = linkText;
        this.shareLayout = shareLayout;
        this.pgMonthsEarned = pgMonthsEarned;
        this.tvExpirationDate = tvExpirationDate;
        this.tvMonthsEarned = tvMonthsEarned;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the sheet root rather than the parent.
        // addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.referral_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ReferralSheetBinding bind(@NonNull View rootView) {
        // Each lookup sets id before it runs, so after a break id names the first view that was
        // missing.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.scrollView;
            View scrollView = (View) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.composeView;
            View composeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            View bottomBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.copyLinkLayout;
            View copyLinkLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (copyLinkLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.linkText;
            TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            View shareLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }
            // pgMonthsEarned is held as a plain View, while the two lookups after it are cast to
            // TextView. Those casts must match the layout's widgets, or a ClassCastException
            // replaces the missing-view error.
            id = R.id.pgMonthsEarned;
            View pgMonthsEarned = (View) ViewBindings.findChildViewById(rootView, id);
            if (pgMonthsEarned == null) {
                break missingId;
            }
            id = R.id.tvExpirationDate;
            TextView tvExpirationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationDate == null) {
                break missingId;
            }
            id = R.id.tvMonthsEarned;
            TextView tvMonthsEarned = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMonthsEarned == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The root is cast to
            // ConstraintLayout, so a root of another type fails with ClassCastException.
            return new ReferralSheetBinding((ConstraintLayout) rootView, titleText, descriptionText, scrollView, composeView, closeButton, statusText, bottomBar, copyLinkLayout, progressBar, linkText, shareLayout, pgMonthsEarned, tvExpirationDate, tvMonthsEarned);
        }
        // For example, if only tvExpirationDate is absent, twelve lookups succeed and id holds
        // R.id.tvExpirationDate. tvMonthsEarned is never looked up, and the message ends with
        // :id/tvExpirationDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
