/*
 * Holds typed references to the icon, container and label of one option row built from
 * discount_banner_change_email_option. inflate creates the row from its layout and passes it to
 * bind, while DiscountBannerBinding.bind hands bind the row view it found under its
 * changeEmailOption id. bind looks up the three children in order and throws for the first one
 * missing.
 */
package bindings;

import android.widget.TextView;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/discount_banner_change_email_option.xml: the root and the views its users reach by id.
 */
public final class DiscountBannerChangeEmailOptionBinding implements ViewBinding {
    /**
     * Root of the row, cast from the view bind receives; a root of another type fails in bind with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView paymentImageView;

    @NonNull
    public final View paymentLinearLayout;

    @NonNull
    public final TextView paymentTypeTextView;

    /**
     * Called by bind only after all three children are found; each argument is stored unchanged.
     */
    public DiscountBannerChangeEmailOptionBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView paymentImageView,
            @NonNull View paymentLinearLayout,
            @NonNull TextView paymentTypeTextView) {
        this.rootView = rootView;
        this.paymentImageView = paymentImageView;
        this.paymentLinearLayout = paymentLinearLayout;
        this.paymentTypeTextView = paymentTypeTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountBannerChangeEmailOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscountBannerChangeEmailOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching is a separate addView, so the returned
        // root is the row itself whatever attachToParent is.
        View root = inflater.inflate(R.layout.discount_banner_change_email_option, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static DiscountBannerChangeEmailOptionBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            // These ids are searched only under this row's root, so other option rows that reuse
            // the same ids do not interfere.
            id = R.id.paymentImageView;
            ImageView paymentImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentImageView == null) {
                break missingId;
            }

            id = R.id.paymentLinearLayout;
            View paymentLinearLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (paymentLinearLayout == null) {
                break missingId;
            }

            id = R.id.paymentTypeTextView;
            TextView paymentTypeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeTextView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root is cast to LinearLayout here.
            return new DiscountBannerChangeEmailOptionBinding((LinearLayout) rootView, paymentImageView, paymentLinearLayout, paymentTypeTextView);
        }
        // Builds the message from the failed id's resource name; for example, if the image and
        // container are found but the label is not, id is still R.id.paymentTypeTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
