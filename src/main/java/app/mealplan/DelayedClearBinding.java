/*
 * A view binding for layout delayed_clear that holds its ConstraintLayout root and fifteen child
 * views, all typed as plain View. The inflate overloads inflate the layout without attaching it,
 * add it to the parent only when asked, and then hand the root to bind. bind looks up each id in a
 * fixed order and builds the binding only when every one is found. Every field is final and set
 * once in the constructor, so a binding always refers to the views found at bind time.
 */
package app.mealplan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/delayed_clear.xml: the root and the views its users reach by id.
 */
public final class DelayedClearBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so the view passed to bind
     * must be one or the cast throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The children are typed as View, so callers cast them to the concrete widget before using
     * text, image or compose APIs.
     */
    @NonNull
    public final View bodyText;

    @NonNull
    public final View bottomCompose;

    @NonNull
    public final View cardView;

    @NonNull
    public final View closeIcon;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final View dateText;

    @NonNull
    public final View footerLayout;

    @NonNull
    public final View infoLayout;

    @NonNull
    public final View leadingIcon;

    @NonNull
    public final View priceText;

    @NonNull
    public final View statusIcon;

    @NonNull
    public final View subtitleText;

    @NonNull
    public final View tagText;

    @NonNull
    public final View topCompose;

    @NonNull
    public final View trailingIcon;

    /**
     * Stores each argument in the field of the same name. bind is the caller here and passes only
     * views that were found.
     */
    public DelayedClearBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bodyText,
            @NonNull View bottomCompose,
            @NonNull View cardView,
            @NonNull View closeIcon,
            @NonNull View contentLayout,
            @NonNull View dateText,
            @NonNull View footerLayout,
            @NonNull View infoLayout,
            @NonNull View leadingIcon,
            @NonNull View priceText,
            @NonNull View statusIcon,
            @NonNull View subtitleText,
            @NonNull View tagText,
            @NonNull View topCompose,
            @NonNull View trailingIcon) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.bottomCompose = bottomCompose;
        this.cardView = cardView;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.leadingIcon = leadingIcon;
        this.priceText = priceText;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.topCompose = topCompose;
        this.trailingIcon = trailingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build layout params from, so the root's
     * layout_* attributes are dropped until the root is added to a parent.
     */
    @NonNull
    public static DelayedClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelayedClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout's own root and not the
        // parent, which is what bind needs. Attaching happens on the next line, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.delayed_clear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static DelayedClearBinding bind(@NonNull View rootView) {
        // Holds the id tried last, so after a break it names the view that was not found.
        int id;
        // A labelled block: each failed lookup breaks past the return to the error path below, and
        // the block is left normally only through that return.
        missingId: {
            id = R.id.bodyText;
            // findChildViewById searches rootView's descendants by id. The cast changes nothing,
            // since the declared type is already View.
            View bodyText = (View) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.bottomCompose;
            View bottomCompose = (View) ViewBindings.findChildViewById(rootView, id);
            if (bottomCompose == null) {
                break missingId;
            }

            id = R.id.cardView;
            View cardView = (View) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            View closeIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            View contentLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dateText;
            View dateText = (View) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            View footerLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            View infoLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.leadingIcon;
            View leadingIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.priceText;
            View priceText = (View) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            View statusIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            View subtitleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tagText;
            View tagText = (View) ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.topCompose;
            View topCompose = (View) ViewBindings.findChildViewById(rootView, id);
            if (topCompose == null) {
                break missingId;
            }

            id = R.id.trailingIcon;
            View trailingIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root cast is the one point where
            // a wrong root type fails.
            return new DelayedClearBinding((ConstraintLayout) rootView, bodyText, bottomCompose, cardView, closeIcon, contentLayout, dateText, footerLayout, infoLayout, leadingIcon, priceText, statusIcon, subtitleText, tagText, topCompose, trailingIcon);
        }
        // getResourceName gives the full resource name in package:id/name form, so the message
        // shows which id is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
