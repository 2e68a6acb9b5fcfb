/*
 * Binds the onboarding meal-variety sheet. It holds a LinearLayout root, a Header pairing the
 * header layout with its notch, an info text and three option layouts for high, moderate and low
 * variety. inflate always inflates the layout detached and hands it to bind. bind looks the views
 * up in declaration order, searching for the notch inside the header it found rather than in the
 * whole sheet. It throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/bottom_sheet_onboarding_variety_meals.xml (the onboarding's meal-variety
 * step, InitialOnboardingVarietyMealsFragment): the root, the header with its notch, the additional
 * info text and the three variety options.
 */
public final class CrashReportManager implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it is given to LinearLayout, so another root type
     * fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Header header;

    @NonNull
    public final TextView additionalInfo;

    @NonNull
    public final LinearLayout highVarietyOption;

    @NonNull
    public final LinearLayout moderateVarietyOption;

    @NonNull
    public final LinearLayout lowVarietyOption;

    /** The sheet's header: the notch shown while the step is a bottom sheet of the onboarding. */
    public static final class Header {
        @NonNull
        public final LinearLayout rootView;

        @NonNull
        public final View notch;

        /**
         * bind builds a Header only after the notch has been found inside this header layout.
         */
        public Header(@NonNull LinearLayout rootView, @NonNull View notch) {
            this.rootView = rootView;
            this.notch = notch;
        }
    }

    public CrashReportManager(
            @NonNull LinearLayout rootLayout,
            @NonNull Header header,
            @NonNull TextView additionalInfo,
            @NonNull LinearLayout highVarietyOption,
            @NonNull LinearLayout moderateVarietyOption,
            @NonNull LinearLayout lowVarietyOption) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.additionalInfo = additionalInfo;
        this.highVarietyOption = highVarietyOption;
        this.moderateVarietyOption = moderateVarietyOption;
        this.lowVarietyOption = lowVarietyOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CrashReportManager inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand, so root is the sheet's own view rather than
        // parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_onboarding_variety_meals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CrashReportManager bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            // No cast is written here. findChildViewById is generic, so the declared type decides
            // the check, and a view with this id of another class throws a ClassCastException.
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.notch;
            // Searched only within headerView. A notch placed elsewhere in the sheet counts as
            // missing, and the error names notch.
            View notch = ViewBindings.findChildViewById(headerView, id);
            if (notch == null) {
                break missingId;
            }
            id = R.id.additionalInfo;
            TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfo == null) {
                break missingId;
            }
            id = R.id.highVarietyOption;
            LinearLayout highVarietyOption = ViewBindings.findChildViewById(rootView, id);
            if (highVarietyOption == null) {
                break missingId;
            }
            id = R.id.moderateVarietyOption;
            LinearLayout moderateVarietyOption = ViewBindings.findChildViewById(rootView, id);
            if (moderateVarietyOption == null) {
                break missingId;
            }
            id = R.id.lowVarietyOption;
            LinearLayout lowVarietyOption = ViewBindings.findChildViewById(rootView, id);
            if (lowVarietyOption == null) {
                break missingId;
            }
            // The Header is assembled from the first two views found. The root cast requires a
            // LinearLayout.
            return new CrashReportManager((LinearLayout) rootView, new Header(headerView, notch),
                    additionalInfo, highVarietyOption, moderateVarietyOption, lowVarietyOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
