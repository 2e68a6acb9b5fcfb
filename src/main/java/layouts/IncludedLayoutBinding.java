/*
 * Binds included_layout.xml, and also the two headers of the language and units screen, to typed
 * view fields. There are three ways to get a binding. The first is inflate and then bind, which
 * needs all eighteen child ids, fills every view field, and leaves linearLayout and frameLayout
 * null. The second is bindHeader, which needs only linearLayout, and the third is bindSheetHeader,
 * which needs only frameLayout. On the two header paths only rootView and the one container are
 * set, and every other view field reads null. Every path casts the given root to ConstraintLayout
 * and throws NullPointerException naming the first id it cannot find.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
    /**
     * The root of every form and the only view field that is set on all three paths. getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by R.id.header, but only in bind. It is null in a binding made by bindHeader or
     * bindSheetHeader.
     */
    @NonNull
    public final View header;

    @NonNull
    public final View sheetHeader;

    /**
     * This field and the three unit views below are typed only as View, so a caller must cast them
     * to the widget it expects.
     */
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

    /**
     * This is a view found under the id bindHeader. It is unrelated to the static method of the
     * same name, which makes a binding where this field is null.
     */
    @NonNull
    public final View bindHeader;

    /**
     * Same as the field above: it is a view id lookup, and it is null in a binding made by
     * bindSheetHeader.
     */
    @NonNull
    public final View bindSheetHeader;

    /**
     * Like every view here, the step views come straight from findChildViewById with no check of
     * their widget type.
     */
    @NonNull
    public final View firstStepIcon;

    @NonNull
    public final View firstStepLabel;

    @NonNull
    public final View firstStepLayout;

    @NonNull
    public final View inputField;

    @NonNull
    public final View secondStepLabel;

    @NonNull
    public final View submitButton;

    @NonNull
    public final View subtitleText;

    @NonNull
    public final View thirdStepLabel;

    @NonNull
    public final View titleText;

    /** The language and units screen's header: its back row (null in the other forms). */
    @Nullable
    public final LinearLayout linearLayout;

    /** The language and units screen's sheet header: its frame (null in the other forms). */
    @Nullable
    public final FrameLayout frameLayout;

    /**
     * The public form that bind uses. It takes the eighteen views in the order bind finds them.
     */
    public IncludedLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View header,
            @NonNull View sheetHeader,
            @NonNull View planLanguage,
            @NonNull View databaseLanguage,
            @NonNull View typeMassUnit,
            @NonNull View typeLengthUnit,
            @NonNull View typeEnergyUnit,
            @NonNull View bindHeader,
            @NonNull View bindSheetHeader,
            @NonNull View firstStepIcon,
            @NonNull View firstStepLabel,
            @NonNull View firstStepLayout,
            @NonNull View inputField,
            @NonNull View secondStepLabel,
            @NonNull View submitButton,
            @NonNull View subtitleText,
            @NonNull View thirdStepLabel,
            @NonNull View titleText) {
        this.rootView = rootView;
        this.header = header;
        this.sheetHeader = sheetHeader;
        this.planLanguage = planLanguage;
        this.databaseLanguage = databaseLanguage;
        this.typeMassUnit = typeMassUnit;
        this.typeLengthUnit = typeLengthUnit;
        this.typeEnergyUnit = typeEnergyUnit;
        this.bindHeader = bindHeader;
        this.bindSheetHeader = bindSheetHeader;
        this.firstStepIcon = firstStepIcon;
        this.firstStepLabel = firstStepLabel;
        this.firstStepLayout = firstStepLayout;
        this.inputField = inputField;
        this.secondStepLabel = secondStepLabel;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.thirdStepLabel = thirdStepLabel;
        this.titleText = titleText;
        // A full binding has neither container, so code that must tell the three forms apart can
        // test these two fields for null.
        this.linearLayout = null;
        this.frameLayout = null;
    }

    /**
     * The two headers of the language and units screen (layouts language_units_header and
     * language_units_sheet_header): the root with its back row or its frame; the other views of
     * this binding stay null there.
     */
    private IncludedLayoutBinding(@NonNull ConstraintLayout rootView, @Nullable LinearLayout linearLayout,
            @Nullable FrameLayout frameLayout) {
        // Only bindHeader and bindSheetHeader call this constructor. Each passes exactly one
        // non-null container, and that is how a header binding shows which header it is.
        this.rootView = rootView;
        // All eighteen content views are null here. Reading submitButton on a header binding, for
        // example, gives null instead of failing when the binding is made.
        this.header = null;
        this.sheetHeader = null;
        this.planLanguage = null;
        this.databaseLanguage = null;
        this.typeMassUnit = null;
        this.typeLengthUnit = null;
        this.typeEnergyUnit = null;
        this.bindHeader = null;
        this.bindSheetHeader = null;
        this.firstStepIcon = null;
        this.firstStepLabel = null;
        this.firstStepLayout = null;
        this.inputField = null;
        this.secondStepLabel = null;
        this.submitButton = null;
        this.subtitleText = null;
        this.thirdStepLabel = null;
        this.titleText = null;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
    }

    /** The full-screen header of the language and units screen (its root and back row). */
    @NonNull
    public static IncludedLayoutBinding bindHeader(@NonNull View rootView) {
        // findChildViewById is generic, so its result takes the type of this assignment. A view
        // with this id that is not a LinearLayout throws ClassCastException here.
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
        if (linearLayout == null) {
            // Names the missing id by its resource name, looked up through the root's Resources,
            // in the same message that bind uses.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linearLayout)));
        }
        // The root cast is checked only at run time. A root that is not a ConstraintLayout throws
        // ClassCastException even after the lookup has succeeded.
        return new IncludedLayoutBinding((ConstraintLayout) rootView, linearLayout, null);
    }

    /** The bottom-sheet header of the language and units screen (its root and frame). */
    @NonNull
    public static IncludedLayoutBinding bindSheetHeader(@NonNull View rootView) {
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frameLayout)));
        }
        // Same shape as bindHeader with the container slots swapped: linearLayout is null and
        // frameLayout is set.
        return new IncludedLayoutBinding((ConstraintLayout) rootView, null, frameLayout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed in, never one of the looked-up containers.
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout attributes are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the root is attached by hand below. That way inflate
        // returns the layout's own root, not the parent, and bind receives that root.
        View root = inflater.inflate(R.layout.included_layout, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root always goes through the full bind, so all eighteen ids must exist in
        // included_layout. The header forms cannot be made through inflate.
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // whose lookup failed. The lookups run in field order and stop at the first miss. For
        // example, if header and sheetHeader are found but planLanguage is not, id is
        // R.id.planLanguage and the message names it.
        int id;
        // Every successful path returns from inside this block, so leaving it by break is the only
        // way to reach the throw below.
        missingId: {
            id = R.id.header;
            // The (View) cast only widens the generic result. Each view keeps whatever widget type
            // the XML gave it.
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

            // R.id.bindHeader is a view id checked like the others. The bindHeader method does not
            // look for it, so the header layouts need not contain it.
            id = R.id.bindHeader;
            View bindHeader = (View) ViewBindings.findChildViewById(rootView, id);
            if (bindHeader == null) {
                break missingId;
            }

            id = R.id.bindSheetHeader;
            View bindSheetHeader = (View) ViewBindings.findChildViewById(rootView, id);
            if (bindSheetHeader == null) {
                break missingId;
            }

            id = R.id.firstStepIcon;
            View firstStepIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (firstStepIcon == null) {
                break missingId;
            }

            id = R.id.firstStepLabel;
            View firstStepLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (firstStepLabel == null) {
                break missingId;
            }

            id = R.id.firstStepLayout;
            View firstStepLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (firstStepLayout == null) {
                break missingId;
            }

            id = R.id.inputField;
            View inputField = (View) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.secondStepLabel;
            View secondStepLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondStepLabel == null) {
                break missingId;
            }

            id = R.id.submitButton;
            View submitButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            View subtitleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.thirdStepLabel;
            View thirdStepLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (thirdStepLabel == null) {
                break missingId;
            }

            id = R.id.titleText;
            View titleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups have found a view. The public constructor
            // then sets both containers to null.
            return new IncludedLayoutBinding((ConstraintLayout) rootView, header, sheetHeader, planLanguage, databaseLanguage, typeMassUnit, typeLengthUnit, typeEnergyUnit, bindHeader, bindSheetHeader, firstStepIcon, firstStepLabel, firstStepLayout, inputField, secondStepLabel, submitButton, subtitleText, thirdStepLabel, titleText);
        }
        // Turns the id kept from the failed lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always raises NullPointerException, from bind, bindHeader and
        // bindSheetHeader alike, so callers can handle all three the same way.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
