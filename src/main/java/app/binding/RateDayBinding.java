/*
 * Holds the views of the day-rating layout, or, when built through the kind constructors, a set of
 * view-less values. Inflation runs from inflate to bind to the seven-view constructor, which marks
 * the instance with kind -1. The no-argument and int constructors set every view to null and keep
 * only the kind and the f_2 fields. Callers must know which form they hold, since getRoot and
 * every view field return null on the kind-built form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;
import com.google.firebase.storage.f_2;
import java.util.Collections;

/**
 * View binding for layout/rate_day.xml: the root and the views its users reach by id.
 */
public final class RateDayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View tvNoMoreIntents;

    @NonNull
    public final Button rateButton;

    @NonNull
    public final View btnSmartTest;

    @NonNull
    public final View clFirstOption;

    @NonNull
    public final View clSecondOption;

    @NonNull
    public final View clThirdOption;

    /**
     * The minifier merged Firebase Storage's metadata into this class: a RateDayBinding built with
     * a kind (3 for metadata read from the server) carries no views, only these metadata values,
     * each a default ("" or no custom entries) until a user value replaces it.
     */
    public final int kind;
    public f_2 contentType = f_2.a("");
    public f_2 cacheControl = f_2.a("");
    public f_2 contentDisposition = f_2.a("");
    public f_2 contentEncoding = f_2.a("");
    public f_2 contentLanguage = f_2.a("");
    public f_2 customMetadata = f_2.a(Collections.<String, String>emptyMap());

    /** Empty metadata (StorageMetadata()). */
    public RateDayBinding() {
        // Delegates to the int constructor, so an empty instance has kind 0 and the same starting
        // values as any other view-less one.
        this(0);
    }

    /** Metadata of the given kind, without views. */
    public RateDayBinding(int kind) {
        // The view fields are final, so each must be assigned exactly once here; every one gets
        // null, and none can be set later.
        this.rootView = null;
        this.tvNoMoreIntents = null;
        this.rateButton = null;
        this.btnSmartTest = null;
        this.clFirstOption = null;
        this.clSecondOption = null;
        this.clThirdOption = null;
        this.kind = kind;
    }

    public RateDayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View tvNoMoreIntents,
            @NonNull Button rateButton,
            @NonNull View btnSmartTest,
            @NonNull View clFirstOption,
            @NonNull View clSecondOption,
            @NonNull View clThirdOption) {
        this.rootView = rootView;
        this.tvNoMoreIntents = tvNoMoreIntents;
        this.rateButton = rateButton;
        this.btnSmartTest = btnSmartTest;
        this.clFirstOption = clFirstOption;
        this.clSecondOption = clSecondOption;
        this.clThirdOption = clThirdOption;
        // -1 marks the inflated form; the kind constructors receive 0 or a kind the caller picks,
        // such as 3.
        this.kind = -1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching, so the parent's type turns the
        // root's layout_ attributes into params. Attaching, when asked for, is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.rate_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static RateDayBinding bind(@NonNull View rootView) {
        // Each lookup sets id before it runs, so after a break id names exactly the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.tvNoMoreIntents;
            View tvNoMoreIntents = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvNoMoreIntents == null) {
                break missingId;
            }

            id = R.id.rateButton;
            Button rateButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (rateButton == null) {
                break missingId;
            }

            id = R.id.btnSmartTest;
            View btnSmartTest = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnSmartTest == null) {
                break missingId;
            }

            id = R.id.clFirstOption;
            View clFirstOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (clFirstOption == null) {
                break missingId;
            }

            id = R.id.clSecondOption;
            View clSecondOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (clSecondOption == null) {
                break missingId;
            }

            id = R.id.clThirdOption;
            View clThirdOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (clThirdOption == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root itself is cast here, so a root
            // that is not a ConstraintLayout throws ClassCastException instead of the missing-view
            // error.
            return new RateDayBinding((ConstraintLayout) rootView, tvNoMoreIntents, rateButton, btnSmartTest, clFirstOption, clSecondOption, clThirdOption);
        }
        // getResourceName gives the full package:type/entry name. For example, when only
        // rateButton is absent, the first lookup succeeds, the second breaks with id set to
        // R.id.rateButton, and the message ends with :id/rateButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
