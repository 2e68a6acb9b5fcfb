package layoutbindings;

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
 * View binding for layout/report_failed_completed_layout.xml: the root and the views its users reach by id.
 */
public final class ReportFailedCompletedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View cookingStateText;

    @NonNull
    public final View foodImage;

    @NonNull
    public final View menuButton;

    @NonNull
    public final View portionDetailText;

    @NonNull
    public final View portionText;

    public ReportFailedCompletedLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View cookingStateText,
            @NonNull View foodImage,
            @NonNull View menuButton,
            @NonNull View portionDetailText,
            @NonNull View portionText) {
        this.rootView = rootView;
        this.cookingStateText = cookingStateText;
        this.foodImage = foodImage;
        this.menuButton = menuButton;
        this.portionDetailText = portionDetailText;
        this.portionText = portionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportFailedCompletedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportFailedCompletedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_failed_completed_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ReportFailedCompletedLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cookingStateText;
            View cookingStateText = (View) ViewBindings.findChildViewById(rootView, id);
            if (cookingStateText == null) {
                break missingId;
            }

            id = R.id.foodImage;
            View foodImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (foodImage == null) {
                break missingId;
            }

            id = R.id.menuButton;
            View menuButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.portionDetailText;
            View portionDetailText = (View) ViewBindings.findChildViewById(rootView, id);
            if (portionDetailText == null) {
                break missingId;
            }

            id = R.id.portionText;
            View portionText = (View) ViewBindings.findChildViewById(rootView, id);
            if (portionText == null) {
                break missingId;
            }

            return new ReportFailedCompletedLayoutBinding((ConstraintLayout) rootView, cookingStateText, foodImage, menuButton, portionDetailText, portionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
