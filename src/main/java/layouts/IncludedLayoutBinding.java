package layouts;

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
 * View binding for layout/included_layout.xml: the root and the views its users reach by id.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View header;

    @NonNull
    public final View sheetHeader;

    @NonNull
    public final View planLanguage;

    @NonNull
    public final View databaseLanguage;

    @NonNull
    public final View typeMassUnit;

    @NonNull
    public final View typeLengthUnit;

    @NonNull
    public final View typeEnergyUnit;

    private IncludedLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View header,
            @NonNull View sheetHeader,
            @NonNull View planLanguage,
            @NonNull View databaseLanguage,
            @NonNull View typeMassUnit,
            @NonNull View typeLengthUnit,
            @NonNull View typeEnergyUnit) {
        this.rootView = rootView;
        this.header = header;
        this.sheetHeader = sheetHeader;
        this.planLanguage = planLanguage;
        this.databaseLanguage = databaseLanguage;
        this.typeMassUnit = typeMassUnit;
        this.typeLengthUnit = typeLengthUnit;
        this.typeEnergyUnit = typeEnergyUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = (View) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.sheetHeader;
            View sheetHeader = (View) ViewBindings.findChildViewById(rootView, id);
            if (sheetHeader == null) {
                break missingId;
            }

            id = R.id.planLanguage;
            View planLanguage = (View) ViewBindings.findChildViewById(rootView, id);
            if (planLanguage == null) {
                break missingId;
            }

            id = R.id.databaseLanguage;
            View databaseLanguage = (View) ViewBindings.findChildViewById(rootView, id);
            if (databaseLanguage == null) {
                break missingId;
            }

            id = R.id.typeMassUnit;
            View typeMassUnit = (View) ViewBindings.findChildViewById(rootView, id);
            if (typeMassUnit == null) {
                break missingId;
            }

            id = R.id.typeLengthUnit;
            View typeLengthUnit = (View) ViewBindings.findChildViewById(rootView, id);
            if (typeLengthUnit == null) {
                break missingId;
            }

            id = R.id.typeEnergyUnit;
            View typeEnergyUnit = (View) ViewBindings.findChildViewById(rootView, id);
            if (typeEnergyUnit == null) {
                break missingId;
            }

            return new IncludedLayoutBinding((ConstraintLayout) rootView, header, sheetHeader, planLanguage, databaseLanguage, typeMassUnit, typeLengthUnit, typeEnergyUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
