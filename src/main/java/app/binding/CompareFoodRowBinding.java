package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding of one compared food's column (layout/image_grid.xml): its number fields, serving
 * picker, highlight badges and picture. The row code was decompiled from several versions that name
 * the same views differently; each view is also reachable under those names (the fields after the
 * views), which hold the same view objects.
 */
public final class CompareFoodRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /** The number of servings. */
    @NonNull
    public final AppCompatEditText image21;

    /** The energy. */
    @NonNull
    public final AppCompatEditText caloriesEditText;

    /** The proteins. */
    @NonNull
    public final AppCompatEditText proteinsEditText;

    /** The carbohydrates. */
    @NonNull
    public final AppCompatEditText carbsEditText;

    /** The fats. */
    @NonNull
    public final AppCompatEditText fatsEditText;

    /** The sodium (or salt). */
    @NonNull
    public final AppCompatEditText sodiumEditText;

    /** The fiber. */
    @NonNull
    public final AppCompatEditText fiberEditText;

    /** The sugars. */
    @NonNull
    public final AppCompatEditText sugarsEditText;

    /** The saturated fat. */
    @NonNull
    public final AppCompatEditText satFatEditText;

    /** The trans fat. */
    @NonNull
    public final AppCompatEditText transFatsEditText;

    /** The serving picker. */
    @NonNull
    public final Spinner servingSpinner;

    /** The label of the chosen serving (tapping opens the picker). */
    @NonNull
    public final TextView cancelButton;

    /** The badge: most energy. */
    @NonNull
    public final ImageView image1;

    /** The badge: most proteins. */
    @NonNull
    public final ImageView payload;

    /** The badge: most carbohydrates. */
    @NonNull
    public final ImageView image2;

    /** The badge: most fat. */
    @NonNull
    public final ImageView image3;

    /** The badge: most fiber. */
    @NonNull
    public final ImageView image4;

    /** The badge: most sodium. */
    @NonNull
    public final ImageView image7;

    /** The badge: most sugar. */
    @NonNull
    public final ImageView image8;

    /** The badge: most saturated fat. */
    @NonNull
    public final ImageView payloadType;

    /** The badge: most trans fat. */
    @NonNull
    public final ImageView image9;

    /** The the food's picture. */
    @NonNull
    public final ImageView image10;

    /** The same view as image21. */
    @NonNull
    public final AppCompatEditText quantityServingEt;

    /** The same view as image21. */
    @NonNull
    public final AppCompatEditText etSelectedNumberOfServingscfv;

    /** The same view as caloriesEditText. */
    @NonNull
    public final AppCompatEditText caloriesKcalcC;

    /** The same view as caloriesEditText. */
    @NonNull
    public final AppCompatEditText amountEditTextcfv;

    /** The same view as proteinsEditText. */
    @NonNull
    public final AppCompatEditText proteinTotalC;

    /** The same view as proteinsEditText. */
    @NonNull
    public final AppCompatEditText salAmountTextviewcfv;

    /** The same view as carbsEditText. */
    @NonNull
    public final AppCompatEditText carbsTotalC;

    /** The same view as carbsEditText. */
    @NonNull
    public final AppCompatEditText caloriesAmountTextviewcfv;

    /** The same view as fatsEditText. */
    @NonNull
    public final AppCompatEditText fatsTotalC;

    /** The same view as fatsEditText. */
    @NonNull
    public final AppCompatEditText proteinAmountTextviewcfv;

    /** The same view as sodiumEditText. */
    @NonNull
    public final AppCompatEditText sodiumSaltTotalC;

    /** The same view as sodiumEditText. */
    @NonNull
    public final AppCompatEditText servingQuantityTextviewcfv;

    /** The same view as fiberEditText. */
    @NonNull
    public final AppCompatEditText fiberTotalC;

    /** The same view as fiberEditText. */
    @NonNull
    public final AppCompatEditText carbAmountTextviewcfv;

    /** The same view as sugarsEditText. */
    @NonNull
    public final AppCompatEditText sugarsTotalC;

    /** The same view as sugarsEditText. */
    @NonNull
    public final AppCompatEditText calciumAmountTextviewcfv;

    /** The same view as satFatEditText. */
    @NonNull
    public final AppCompatEditText satFatsC;

    /** The same view as satFatEditText. */
    @NonNull
    public final AppCompatEditText ironAmountTextviewcfv;

    /** The same view as transFatsEditText. */
    @NonNull
    public final AppCompatEditText transFatTotalC;

    /** The same view as transFatsEditText. */
    @NonNull
    public final AppCompatEditText zincAmountTextviewcfv;

    /** The same view as servingSpinner. */
    @NonNull
    public final Spinner servingsSpinnercfv;

    /** The same view as cancelButton. */
    @NonNull
    public final TextView servingNameTextviewcfv;

    public CompareFoodRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatEditText image21,
            @NonNull AppCompatEditText caloriesEditText,
            @NonNull AppCompatEditText proteinsEditText,
            @NonNull AppCompatEditText carbsEditText,
            @NonNull AppCompatEditText fatsEditText,
            @NonNull AppCompatEditText sodiumEditText,
            @NonNull AppCompatEditText fiberEditText,
            @NonNull AppCompatEditText sugarsEditText,
            @NonNull AppCompatEditText satFatEditText,
            @NonNull AppCompatEditText transFatsEditText,
            @NonNull Spinner servingSpinner,
            @NonNull TextView cancelButton,
            @NonNull ImageView image1,
            @NonNull ImageView payload,
            @NonNull ImageView image2,
            @NonNull ImageView image3,
            @NonNull ImageView image4,
            @NonNull ImageView image7,
            @NonNull ImageView image8,
            @NonNull ImageView payloadType,
            @NonNull ImageView image9,
            @NonNull ImageView image10) {
        this.rootLayout = rootLayout;
        this.image21 = image21;
        this.caloriesEditText = caloriesEditText;
        this.proteinsEditText = proteinsEditText;
        this.carbsEditText = carbsEditText;
        this.fatsEditText = fatsEditText;
        this.sodiumEditText = sodiumEditText;
        this.fiberEditText = fiberEditText;
        this.sugarsEditText = sugarsEditText;
        this.satFatEditText = satFatEditText;
        this.transFatsEditText = transFatsEditText;
        this.servingSpinner = servingSpinner;
        this.cancelButton = cancelButton;
        this.image1 = image1;
        this.payload = payload;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image7 = image7;
        this.image8 = image8;
        this.payloadType = payloadType;
        this.image9 = image9;
        this.image10 = image10;
        this.quantityServingEt = image21;
        this.etSelectedNumberOfServingscfv = image21;
        this.caloriesKcalcC = caloriesEditText;
        this.amountEditTextcfv = caloriesEditText;
        this.proteinTotalC = proteinsEditText;
        this.salAmountTextviewcfv = proteinsEditText;
        this.carbsTotalC = carbsEditText;
        this.caloriesAmountTextviewcfv = carbsEditText;
        this.fatsTotalC = fatsEditText;
        this.proteinAmountTextviewcfv = fatsEditText;
        this.sodiumSaltTotalC = sodiumEditText;
        this.servingQuantityTextviewcfv = sodiumEditText;
        this.fiberTotalC = fiberEditText;
        this.carbAmountTextviewcfv = fiberEditText;
        this.sugarsTotalC = sugarsEditText;
        this.calciumAmountTextviewcfv = sugarsEditText;
        this.satFatsC = satFatEditText;
        this.ironAmountTextviewcfv = satFatEditText;
        this.transFatTotalC = transFatsEditText;
        this.zincAmountTextviewcfv = transFatsEditText;
        this.servingsSpinnercfv = servingSpinner;
        this.servingNameTextviewcfv = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CompareFoodRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws. rootView must
     * be the layout's ConstraintLayout root.
     */
    @NonNull
    public static CompareFoodRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image21;
            AppCompatEditText image21 = ViewBindings.findChildViewById(rootView, id);
            if (image21 == null) {
                break missingId;
            }

            id = R.id.caloriesEditText;
            AppCompatEditText caloriesEditText = ViewBindings.findChildViewById(rootView, id);
            if (caloriesEditText == null) {
                break missingId;
            }

            id = R.id.proteinsEditText;
            AppCompatEditText proteinsEditText = ViewBindings.findChildViewById(rootView, id);
            if (proteinsEditText == null) {
                break missingId;
            }

            id = R.id.carbsEditText;
            AppCompatEditText carbsEditText = ViewBindings.findChildViewById(rootView, id);
            if (carbsEditText == null) {
                break missingId;
            }

            id = R.id.fatsEditText;
            AppCompatEditText fatsEditText = ViewBindings.findChildViewById(rootView, id);
            if (fatsEditText == null) {
                break missingId;
            }

            id = R.id.sodiumEditText;
            AppCompatEditText sodiumEditText = ViewBindings.findChildViewById(rootView, id);
            if (sodiumEditText == null) {
                break missingId;
            }

            id = R.id.fiberEditText;
            AppCompatEditText fiberEditText = ViewBindings.findChildViewById(rootView, id);
            if (fiberEditText == null) {
                break missingId;
            }

            id = R.id.sugarsEditText;
            AppCompatEditText sugarsEditText = ViewBindings.findChildViewById(rootView, id);
            if (sugarsEditText == null) {
                break missingId;
            }

            id = R.id.satFatEditText;
            AppCompatEditText satFatEditText = ViewBindings.findChildViewById(rootView, id);
            if (satFatEditText == null) {
                break missingId;
            }

            id = R.id.transFatsEditText;
            AppCompatEditText transFatsEditText = ViewBindings.findChildViewById(rootView, id);
            if (transFatsEditText == null) {
                break missingId;
            }

            id = R.id.servingSpinner;
            Spinner servingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (servingSpinner == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.payload;
            ImageView payload = ViewBindings.findChildViewById(rootView, id);
            if (payload == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image7;
            ImageView image7 = ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.image8;
            ImageView image8 = ViewBindings.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            id = R.id.payloadType;
            ImageView payloadType = ViewBindings.findChildViewById(rootView, id);
            if (payloadType == null) {
                break missingId;
            }

            id = R.id.image9;
            ImageView image9 = ViewBindings.findChildViewById(rootView, id);
            if (image9 == null) {
                break missingId;
            }

            id = R.id.image10;
            ImageView image10 = ViewBindings.findChildViewById(rootView, id);
            if (image10 == null) {
                break missingId;
            }

            return new CompareFoodRowBinding((ConstraintLayout) rootView, image21, caloriesEditText, proteinsEditText, carbsEditText, fatsEditText, sodiumEditText, fiberEditText, sugarsEditText, satFatEditText, transFatsEditText, servingSpinner, cancelButton, image1, payload, image2, image3, image4, image7, image8, payloadType, image9, image10);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
