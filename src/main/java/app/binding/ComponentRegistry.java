/*
 * Finds each view of the sort popup under the given root once, by id, and holds it in a final
 * field. It then fills the five numbered sections by copying references to the same recent,
 * protein, carbs, fats and energy views, so a listener writing to firstIndicator and one writing
 * to recentIndicator change one and the same view. The private constructor does all this work,
 * bind is the only way to create an instance, and getRoot returns the root. Unlike the other
 * bindings here it does not implement ViewBinding and has no inflate method, so the popup's view
 * must already be inflated when bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivo.technologies.Draleto.R;

/**
 * View binding of layout/popup_sort_o2.xml, the sort popup of the saved suggestions, under the name its
 * users give it. SectionToggleListener (Java) reads the five sections by position (first recent, second
 * protein, third carbs, fourth fats, fifth energy: primary and secondary option rows, indicator);
 * SortPopupClickListener reads them by name (recentRow1, recentIndicator, ...).
 */
public final class ComponentRegistry {
    /** The popup's root (the content view of its window). */
    @NonNull public final LinearLayout comp;
    /**
     * Six fields per section (title, indicator, two option rows, increase and decrease labels) for
     * recent, time, energy, protein, carbs and fats, in the order the constructor looks them up.
     */
    @NonNull public final TextView recentTitle;
    @NonNull public final View recentIndicator;
    @NonNull public final LinearLayout recentRow1;
    @NonNull public final LinearLayout recentRow2;
    @NonNull public final TextView recentIncrease;
    @NonNull public final TextView recentDecrease;
    @NonNull public final TextView timeTitle;
    @NonNull public final View timeIndicator;
    @NonNull public final LinearLayout timeRow1;
    @NonNull public final LinearLayout timeRow2;
    @NonNull public final TextView timeIncrease;
    @NonNull public final TextView timeDecrease;
    @NonNull public final TextView energyTitle;
    @NonNull public final View energyIndicator;
    @NonNull public final LinearLayout energyRow1;
    @NonNull public final LinearLayout energyRow2;
    @NonNull public final TextView energyIncrease;
    @NonNull public final TextView energyDecrease;
    @NonNull public final TextView proteinTitle;
    @NonNull public final View proteinIndicator;
    @NonNull public final LinearLayout proteinRow1;
    @NonNull public final LinearLayout proteinRow2;
    @NonNull public final TextView proteinIncrease;
    @NonNull public final TextView proteinDecrease;
    @NonNull public final TextView carbsTitle;
    @NonNull public final View carbsIndicator;
    @NonNull public final LinearLayout carbsRow1;
    @NonNull public final LinearLayout carbsRow2;
    @NonNull public final TextView carbsIncrease;
    @NonNull public final TextView carbsDecrease;
    @NonNull public final TextView fatsTitle;
    @NonNull public final View fatsIndicator;
    @NonNull public final LinearLayout fatsRow1;
    @NonNull public final LinearLayout fatsRow2;
    @NonNull public final TextView fatsIncrease;
    @NonNull public final TextView fatsDecrease;
    /**
     * Looked up with the sections but given no numbered alias.
     */
    @NonNull public final View timeDivider;

    /** The sections in the order SectionToggleListener numbers them. */
    @NonNull public final LinearLayout firstPrimaryLayout;
    @NonNull public final LinearLayout firstSecondaryLayout;
    @NonNull public final View firstIndicator;
    @NonNull public final LinearLayout secondPrimaryLayout;
    @NonNull public final LinearLayout secondSecondaryLayout;
    @NonNull public final View secondIndicator;
    @NonNull public final LinearLayout thirdPrimaryLayout;
    @NonNull public final LinearLayout thirdSecondaryLayout;
    @NonNull public final View thirdIndicator;
    @NonNull public final LinearLayout fourthPrimaryLayout;
    @NonNull public final LinearLayout fourthSecondaryLayout;
    @NonNull public final View fourthIndicator;
    @NonNull public final LinearLayout fifthPrimaryLayout;
    @NonNull public final LinearLayout fifthSecondaryLayout;
    @NonNull public final View fifthIndicator;

    /**
     * The cast comes first, so a root that is not a LinearLayout throws ClassCastException before
     * any lookup runs.
     */
    private ComponentRegistry(@NonNull View root) {
        this.comp = (LinearLayout) root;
        // Each findViewById searches root and all its descendants once; the results stay in the
        // fields, so readers never search again.
        this.recentTitle = root.findViewById(R.id.recentTitle);
        this.recentIndicator = root.findViewById(R.id.recentIndicator);
        this.recentRow1 = root.findViewById(R.id.recentRow1);
        this.recentRow2 = root.findViewById(R.id.recentRow2);
        this.recentIncrease = root.findViewById(R.id.recentIncrease);
        this.recentDecrease = root.findViewById(R.id.recentDecrease);
        this.timeTitle = root.findViewById(R.id.timeTitle);
        this.timeIndicator = root.findViewById(R.id.timeIndicator);
        this.timeRow1 = root.findViewById(R.id.timeRow1);
        this.timeRow2 = root.findViewById(R.id.timeRow2);
        this.timeIncrease = root.findViewById(R.id.timeIncrease);
        this.timeDecrease = root.findViewById(R.id.timeDecrease);
        this.energyTitle = root.findViewById(R.id.energyTitle);
        this.energyIndicator = root.findViewById(R.id.energyIndicator);
        this.energyRow1 = root.findViewById(R.id.energyRow1);
        this.energyRow2 = root.findViewById(R.id.energyRow2);
        this.energyIncrease = root.findViewById(R.id.energyIncrease);
        this.energyDecrease = root.findViewById(R.id.energyDecrease);
        this.proteinTitle = root.findViewById(R.id.proteinTitle);
        this.proteinIndicator = root.findViewById(R.id.proteinIndicator);
        this.proteinRow1 = root.findViewById(R.id.proteinRow1);
        this.proteinRow2 = root.findViewById(R.id.proteinRow2);
        this.proteinIncrease = root.findViewById(R.id.proteinIncrease);
        this.proteinDecrease = root.findViewById(R.id.proteinDecrease);
        this.carbsTitle = root.findViewById(R.id.carbsTitle);
        this.carbsIndicator = root.findViewById(R.id.carbsIndicator);
        this.carbsRow1 = root.findViewById(R.id.carbsRow1);
        this.carbsRow2 = root.findViewById(R.id.carbsRow2);
        this.carbsIncrease = root.findViewById(R.id.carbsIncrease);
        this.carbsDecrease = root.findViewById(R.id.carbsDecrease);
        this.fatsTitle = root.findViewById(R.id.fatsTitle);
        this.fatsIndicator = root.findViewById(R.id.fatsIndicator);
        this.fatsRow1 = root.findViewById(R.id.fatsRow1);
        this.fatsRow2 = root.findViewById(R.id.fatsRow2);
        this.fatsIncrease = root.findViewById(R.id.fatsIncrease);
        this.fatsDecrease = root.findViewById(R.id.fatsDecrease);
        this.timeDivider = root.findViewById(R.id.timeDivider);
        // These alias assignments must stay below the lookups: Java rejects reading a blank final
        // field such as recentRow1 before the constructor has assigned it.
        this.firstPrimaryLayout = recentRow1;
        this.firstSecondaryLayout = recentRow2;
        this.firstIndicator = recentIndicator;
        // Numbering skips the time section, so the second section is protein and not the time rows
        // found just after recent.
        this.secondPrimaryLayout = proteinRow1;
        this.secondSecondaryLayout = proteinRow2;
        this.secondIndicator = proteinIndicator;
        this.thirdPrimaryLayout = carbsRow1;
        this.thirdSecondaryLayout = carbsRow2;
        this.thirdIndicator = carbsIndicator;
        this.fourthPrimaryLayout = fatsRow1;
        this.fourthSecondaryLayout = fatsRow2;
        this.fourthIndicator = fatsIndicator;
        // Energy's views are found before protein's, but energy comes fifth; the numbered order is
        // set by these assignments alone.
        this.fifthPrimaryLayout = energyRow1;
        this.fifthSecondaryLayout = energyRow2;
        this.fifthIndicator = energyIndicator;
    }

    /**
     * Each call builds a new instance and repeats all 37 lookups on the given root.
     */
    @NonNull
    public static ComponentRegistry bind(@NonNull View rootView) {
        return new ComponentRegistry(rootView);
    }

    /**
     * Returns the same object bind was given, already typed as LinearLayout.
     */
    @NonNull public LinearLayout getRoot() { return comp; }
}
