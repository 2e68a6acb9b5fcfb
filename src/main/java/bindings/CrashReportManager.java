package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import layouts.IncludedLayoutBinding;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding the teams onboarding screens build by hand (the decompiler named it
 * CrashReportManager): the root and six views in the order the screen looks them up, as
 * secondView ... seventhView. The onboarding pager passes its content layout, page indicator, next
 * button, two titles and the ViewPager2; the user profile screen its save button, name field,
 * progress bar and the picture views; the language and units screen its headers and values (second
 * constructor).
 */
public final class CrashReportManager implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    @NonNull
    public final View fifthView;

    @NonNull
    public final View sixthView;

    @NonNull
    public final View seventhView;

    /** The language and units screen's headers (full screen and bottom sheet); null in the other forms. */
    @Nullable
    public final IncludedLayoutBinding header;

    @Nullable
    public final IncludedLayoutBinding sheetHeader;

    /** The language and units screen's values; null in the other forms. */
    @Nullable
    public final View databaseLanguage;

    @Nullable
    public final View typeEnergyUnit;

    @Nullable
    public final View planLanguage;

    @Nullable
    public final View typeLengthUnit;

    @Nullable
    public final View typeMassUnit;

    public CrashReportManager(
            @NonNull View root,
            @NonNull View secondView,
            @NonNull View thirdView,
            @NonNull View fourthView,
            @NonNull View fifthView,
            @NonNull View sixthView,
            @NonNull View seventhView) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.header = null;
        this.sheetHeader = null;
        this.databaseLanguage = null;
        this.typeEnergyUnit = null;
        this.planLanguage = null;
        this.typeLengthUnit = null;
        this.typeMassUnit = null;
    }

    /**
     * The language and units screen's binding: its root, its two headers and the texts of the plan
     * and database languages and the energy, length and mass units.
     */
    public CrashReportManager(
            @NonNull View root,
            @NonNull IncludedLayoutBinding header,
            @NonNull IncludedLayoutBinding sheetHeader,
            @NonNull View databaseLanguage,
            @NonNull View typeEnergyUnit,
            @NonNull View planLanguage,
            @NonNull View typeLengthUnit,
            @NonNull View typeMassUnit) {
        this.root = root;
        this.secondView = null;
        this.thirdView = null;
        this.fourthView = null;
        this.fifthView = null;
        this.sixthView = null;
        this.seventhView = null;
        this.header = header;
        this.sheetHeader = sheetHeader;
        this.databaseLanguage = databaseLanguage;
        this.typeEnergyUnit = typeEnergyUnit;
        this.planLanguage = planLanguage;
        this.typeLengthUnit = typeLengthUnit;
        this.typeMassUnit = typeMassUnit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
