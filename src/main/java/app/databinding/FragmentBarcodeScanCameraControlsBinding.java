/*
 * Wraps an inflated camera-controls layout so that callers reach its root and five child views as
 * fields instead of repeating id lookups. inflate builds the view tree and passes it to bind. bind
 * resolves each child once and fails with the missing view's resource name if any child is absent.
 * The constructor only stores what bind found.
 */
package app.databinding;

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
 * View binding for layout/fragment_barcode_scan_camera_controls.xml: the root and the views its users reach by id.
 */
public final class FragmentBarcodeScanCameraControlsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is one of the five children that bind resolves under the root. All five are held as
     * plain View, so a caller that needs a subtype must cast.
     */
    @NonNull
    public final View captureContainer;

    @NonNull
    public final View ivAutoFocus;

    @NonNull
    public final View ivTakePhoto;

    @NonNull
    public final View leftActionButton;

    @NonNull
    public final View rightActionButton;

    public FragmentBarcodeScanCameraControlsBinding(
            @NonNull LinearLayout rootView,
            @NonNull View captureContainer,
            @NonNull View ivAutoFocus,
            @NonNull View ivTakePhoto,
            @NonNull View leftActionButton,
            @NonNull View rightActionButton) {
        this.rootView = rootView;
        this.captureContainer = captureContainer;
        this.ivAutoFocus = ivAutoFocus;
        this.ivTakePhoto = ivTakePhoto;
        this.leftActionButton = leftActionButton;
        this.rightActionButton = rightActionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeScanCameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBarcodeScanCameraControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated for it. Attaching is
        // deferred to the addView below, so bind always receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_barcode_scan_camera_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentBarcodeScanCameraControlsBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so after a break it names the view that
        // was missing. For example, if ivTakePhoto is absent, the first two lookups succeed, the
        // third breaks, and the message carries ivTakePhoto's resource name.
        int id;
        missingId: {
            id = R.id.captureContainer;
            View captureContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (captureContainer == null) {
                break missingId;
            }

            id = R.id.ivAutoFocus;
            View ivAutoFocus = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivAutoFocus == null) {
                break missingId;
            }

            id = R.id.ivTakePhoto;
            View ivTakePhoto = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivTakePhoto == null) {
                break missingId;
            }

            id = R.id.leftActionButton;
            View leftActionButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (leftActionButton == null) {
                break missingId;
            }

            id = R.id.rightActionButton;
            View rightActionButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (rightActionButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast even when all
            // five children are found.
            return new FragmentBarcodeScanCameraControlsBinding((LinearLayout) rootView, captureContainer, ivAutoFocus, ivTakePhoto, leftActionButton, rightActionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
