/*
 * Binds the barcode scan screen's layout to typed fields. The two inflate overloads both inflate
 * without attaching, optionally add the root to the parent, and then go through bind. bind finds
 * fifteen required children by id, one of which, cameraControls, becomes its own nested binding.
 * It fails with a NullPointerException naming the first id that is absent. Two further views are
 * looked up after construction and are allowed to be absent, so those fields can be null while
 * every other field is set.
 */
package app.databinding;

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
 * View binding for layout/fragment_barcode_scan.xml: the root and the views its users reach by id.
 */
public final class FragmentBarcodeScanBinding implements ViewBinding {
    /**
     * getRoot returns this field; bind casts the view it is given to ConstraintLayout, so any
     * other root type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvScanMode;

    /**
     * This field is not a view but a nested binding, built by that binding's own bind, so a view
     * missing inside the included layout fails in that call rather than here.
     */
    @NonNull
    public final FragmentBarcodeScanCameraControlsBinding cameraControls;

    @NonNull
    public final ConstraintLayout scanOptionsLayout;

    @NonNull
    public final View actionComposeView;

    @NonNull
    public final View badgeComposeView;

    @NonNull
    public final View backgroundOverlay;

    @NonNull
    public final View rootContainer;

    @NonNull
    public final View cvNewScan;

    @NonNull
    public final View ivClose;

    @NonNull
    public final View photoOptionLayout;

    @NonNull
    public final View barcodeOptionLayout;

    @NonNull
    public final View ivClearSelection;

    @NonNull
    public final View optionIndicator;

    @NonNull
    public final ImageView ivPhotoOption;

    @NonNull
    public final ImageView ivBarcodeOption;

    /** The overlay shown for a moment when a photo is taken (BarcodeClickListener, CaptureResetRunnable). */
    public View captureOverlay;

    /** The layer the scanner's snackbars are shown over (a CoordinatorLayout over the screen; BarcodeResultHandler2 type 0). */
    public View snackbarHost;

    /**
     * The constructor only stores references and checks nothing; the non-null guarantee holds only
     * for instances made by bind, which checks each lookup first.
     */
    public FragmentBarcodeScanBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvScanMode,
            @NonNull FragmentBarcodeScanCameraControlsBinding cameraControls,
            @NonNull ConstraintLayout scanOptionsLayout,
            @NonNull View actionComposeView,
            @NonNull View badgeComposeView,
            @NonNull View backgroundOverlay,
            @NonNull View rootContainer,
            @NonNull View cvNewScan,
            @NonNull View ivClose,
            @NonNull View photoOptionLayout,
            @NonNull View barcodeOptionLayout,
            @NonNull View ivClearSelection,
            @NonNull View optionIndicator,
            @NonNull ImageView ivPhotoOption,
            @NonNull ImageView ivBarcodeOption) {
        this.rootView = rootView;
        this.tvScanMode = tvScanMode;
        this.cameraControls = cameraControls;
        this.scanOptionsLayout = scanOptionsLayout;
        this.actionComposeView = actionComposeView;
        this.badgeComposeView = badgeComposeView;
        this.backgroundOverlay = backgroundOverlay;
        this.rootContainer = rootContainer;
        this.cvNewScan = cvNewScan;
        this.ivClose = ivClose;
        this.photoOptionLayout = photoOptionLayout;
        this.barcodeOptionLayout = barcodeOptionLayout;
        this.ivClearSelection = ivClearSelection;
        this.optionIndicator = optionIndicator;
        this.ivPhotoOption = ivPhotoOption;
        this.ivBarcodeOption = ivBarcodeOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes a null parent and false, so the returned root is never attached.
     */
    @NonNull
    public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added explicitly afterwards;
        // passing attachToParent as true requires a non-null parent, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.fragment_barcode_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentBarcodeScanBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that was not found, and the message is built from it.
        int id;
        // Each failed lookup breaks out of this labelled block past the return, straight to the
        // throw; the block is only left normally by returning a finished binding.
        missingId: {
            id = R.id.tvScanMode;
            TextView tvScanMode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScanMode == null) {
                break missingId;
            }

            id = R.id.cameraControls;
            View cameraControlsView = ViewBindings.findChildViewById(rootView, id);
            if (cameraControlsView == null) {
                break missingId;
            }
            // The nested bind runs only after the included view was found, and it can throw on its
            // own for views inside that layout.
            FragmentBarcodeScanCameraControlsBinding cameraControls = FragmentBarcodeScanCameraControlsBinding.bind(cameraControlsView);

            id = R.id.scanOptionsLayout;
            ConstraintLayout scanOptionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (scanOptionsLayout == null) {
                break missingId;
            }

            id = R.id.actionComposeView;
            View actionComposeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionComposeView == null) {
                break missingId;
            }

            id = R.id.badgeComposeView;
            View badgeComposeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (badgeComposeView == null) {
                break missingId;
            }

            id = R.id.backgroundOverlay;
            View backgroundOverlay = (View) ViewBindings.findChildViewById(rootView, id);
            if (backgroundOverlay == null) {
                break missingId;
            }

            id = R.id.rootContainer;
            View rootContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.cvNewScan;
            View cvNewScan = (View) ViewBindings.findChildViewById(rootView, id);
            if (cvNewScan == null) {
                break missingId;
            }

            id = R.id.ivClose;
            View ivClose = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // photoOptionLayout and barcodeOptionLayout are required here just like the others, so
            // removing either id from the layout makes every bind call throw.
            id = R.id.photoOptionLayout;
            View photoOptionLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (photoOptionLayout == null) {
                break missingId;
            }

            id = R.id.barcodeOptionLayout;
            View barcodeOptionLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (barcodeOptionLayout == null) {
                break missingId;
            }

            id = R.id.ivClearSelection;
            View ivClearSelection = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivClearSelection == null) {
                break missingId;
            }

            id = R.id.optionIndicator;
            View optionIndicator = (View) ViewBindings.findChildViewById(rootView, id);
            if (optionIndicator == null) {
                break missingId;
            }

            id = R.id.ivPhotoOption;
            ImageView ivPhotoOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoOption == null) {
                break missingId;
            }

            id = R.id.ivBarcodeOption;
            ImageView ivBarcodeOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBarcodeOption == null) {
                break missingId;
            }

            // The lookups run in constructor argument order, so the first missing id reported
            // follows this order, beginning with tvScanMode.
            FragmentBarcodeScanBinding binding = new FragmentBarcodeScanBinding((ConstraintLayout) rootView, tvScanMode, cameraControls, scanOptionsLayout, actionComposeView, badgeComposeView, backgroundOverlay, rootContainer, cvNewScan, ivClose, photoOptionLayout, barcodeOptionLayout, ivClearSelection, optionIndicator, ivPhotoOption, ivBarcodeOption);
            // findViewById gives null when no view has the id, so captureOverlay and snackbarHost
            // are optional and users must check them for null; a missing view here never throws.
            binding.captureOverlay = rootView.findViewById(R.id.captureOverlay);
            // The snackbar host is found under the id coordinatorLayout, a different name from the
            // field, so renaming that id in the layout silently leaves the field null.
            binding.snackbarHost = rootView.findViewById(R.id.coordinatorLayout);
            return binding;
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
