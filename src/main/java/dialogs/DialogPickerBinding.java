/*
 * Holds typed references to the picker dialog's views so callers skip repeated id lookups. inflate
 * builds the view tree and passes its root to bind, which finds each view by id, binds the three
 * included layouts through their own binding classes and hands everything to the constructor. The
 * fields are final and set once, and getRoot gives the ConstraintLayout that callers attach or set
 * as content. A layout lacking any of the ids makes bind throw rather than return a partly filled
 * binding.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.rive.runtime.kotlin.RiveAnimationView;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/dialog_picker.xml: the root and the views its users reach by id.
 */
public final class DialogPickerBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout, so the layout's root element must
     * be a ConstraintLayout or bind fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View frame;

    @NonNull
    public final View nextButton;

    @NonNull
    public final RiveAnimationView riveAnimationView;

    @NonNull
    public final ComposeView composeView;

    /**
     * Binding of the layout included under the id headerView; its inner container was already
     * found during bind, so a header without it fails the whole bind.
     */
    @NonNull
    public final DialogPickerHeaderViewBinding headerView;

    /**
     * Binding of the layout included under the id skipFormInclude, bound the same way as the
     * header, so its container is guaranteed present.
     */
    @NonNull
    public final DialogPickerSkipFormIncludeBinding skipFormInclude;

    @NonNull
    public final View linkText;

    @NonNull
    public final View primaryButton;

    @NonNull
    public final View secondaryButton;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final View textView;

    @NonNull
    public final View button;

    @NonNull
    public final View decimalPicker;

    /**
     * Binding of the included toolbar layout, whose backButton and inner toolbar views were both
     * found during bind.
     */
    @NonNull
    public final DialogPickerToolbarBinding toolbar;

    /** The loading dialog's spinner (a CircularProgressIndicator), which LoadingDialogFragment turns. */
    @NonNull
    public final View progressIndicator;

    @NonNull
    public final View progressBar;

    /**
     * Stores the references without checking them; bind is the path that guarantees each one was
     * found.
     */
    public DialogPickerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull View frame,
            @NonNull View nextButton,
            @NonNull RiveAnimationView riveAnimationView,
            @NonNull ComposeView composeView,
            @NonNull DialogPickerHeaderViewBinding headerView,
            @NonNull DialogPickerSkipFormIncludeBinding skipFormInclude,
            @NonNull View linkText,
            @NonNull View primaryButton,
            @NonNull View secondaryButton,
            @NonNull LinearLayout layout,
            @NonNull View textView,
            @NonNull View button,
            @NonNull View decimalPicker,
            @NonNull DialogPickerToolbarBinding toolbar,
            @NonNull View progressIndicator,
            @NonNull View progressBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.frame = frame;
        this.nextButton = nextButton;
        this.riveAnimationView = riveAnimationView;
        this.composeView = composeView;
        this.headerView = headerView;
        this.skipFormInclude = skipFormInclude;
        this.linkText = linkText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.layout = layout;
        this.textView = textView;
        this.button = button;
        this.decimalPicker = decimalPicker;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater even when not attaching, so the root's layout attributes are
     * read against the parent's layout params; attaching is a separate addView, so attachToParent
     * true needs a non-null parent.
     */
    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static DialogPickerBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was missing.
        int id;
        // Every failed lookup breaks out of this labelled block; leaving it without having
        // returned means a view was missing.
        missingId: {
            id = R.id.titleText;
            // findChildViewById searches only the root's descendants, not the root itself, and
            // returns null when the root isn't a ViewGroup, so then this first lookup fails; the
            // cast throws ClassCastException if the view with this id has another type.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.frame;
            View frame = (View) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.nextButton;
            View nextButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.riveAnimationView;
            RiveAnimationView riveAnimationView = (RiveAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (riveAnimationView == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.headerView;
            // The include's root is found first, then its own binding looks up its inner views; a
            // missing inner view throws from that nested bind with the inner id, not from here.
            View headerViewView = ViewBindings.findChildViewById(rootView, id);
            if (headerViewView == null) {
                break missingId;
            }
            DialogPickerHeaderViewBinding headerView = DialogPickerHeaderViewBinding.bind(headerViewView);

            id = R.id.skipFormInclude;
            View skipFormIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (skipFormIncludeView == null) {
                break missingId;
            }
            DialogPickerSkipFormIncludeBinding skipFormInclude = DialogPickerSkipFormIncludeBinding.bind(skipFormIncludeView);

            id = R.id.linkText;
            View linkText = (View) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            View primaryButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            View secondaryButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.textView;
            View textView = (View) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.button;
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.decimalPicker;
            View decimalPicker = (View) ViewBindings.findChildViewById(rootView, id);
            if (decimalPicker == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The nested bind searches inside the include's root, so the inner toolbar view it
            // returns is a descendant and never this include root, which carries the same id.
            DialogPickerToolbarBinding toolbar = DialogPickerToolbarBinding.bind(toolbarView);

            id = R.id.progressIndicator;
            View progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.progressBar;
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so no argument is null; the order must
            // match the constructor's, since many parameters share the type View and a swap would
            // still compile.
            return new DialogPickerBinding((ConstraintLayout) rootView, titleText, messageText, frame, nextButton, riveAnimationView, composeView, headerView, skipFormInclude, linkText, primaryButton, secondaryButton, layout, textView, button, decimalPicker, toolbar, progressIndicator, progressBar);
        }
        // getResourceName gives the id's package:type/name form, so a missing frame yields a
        // message ending in id/frame; with several views missing, only the first in lookup order
        // is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
