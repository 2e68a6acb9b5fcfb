/*
 * Binds the barcode screen's layout, holding the root, the manual-entry views, the close view and
 * the camera PreviewView as fields. The inflate overloads inflate R.layout.fragment_barcode and
 * pass its root to bind, which looks up the four children in field order and returns a binding
 * only when all are present; otherwise it throws naming the first missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_barcode.xml: the root and the views its users reach by id.
 */
public final class FragmentBarcodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View layoutManualEntry;

    @NonNull
    public final View tvManualEntry;

    @NonNull
    public final View ivClose;

    @NonNull
    public final PreviewView previewView;

    public FragmentBarcodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View layoutManualEntry,
            @NonNull View tvManualEntry,
            @NonNull View ivClose,
            @NonNull PreviewView previewView) {
        this.rootView = rootView;
        this.layoutManualEntry = layoutManualEntry;
        this.tvManualEntry = tvManualEntry;
        this.ivClose = ivClose;
        this.previewView = previewView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument inflate calls this with no parent and no attach, so the root's own layout
     * params are not resolved against any parent.
     */
    @NonNull
    public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
        // Inflation above never attaches, so the returned root is the layout itself; this step
        // attaches it and then requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentBarcodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutManualEntry;
            View layoutManualEntry = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutManualEntry == null) {
                break missingId;
            }

            id = R.id.tvManualEntry;
            View tvManualEntry = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvManualEntry == null) {
                break missingId;
            }

            id = R.id.ivClose;
            View ivClose = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.previewView;
            // Unlike the other lookups, this result is cast to PreviewView, so a view with this id
            // of another class throws ClassCastException rather than reaching the missing-view
            // path.
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            return new FragmentBarcodeBinding((ConstraintLayout) rootView, layoutManualEntry, tvManualEntry, ivClose, previewView);
        }
        // getResourceName turns the int id into its package:type/name form, so a missing ivClose,
        // for example, is reported by its full resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
