/*
 * Groups the portion-system screen's views into typed fields: the root, a subtitle text view, the
 * binding of an included header, two switches and one further view. It has no inflate or bind, so
 * whoever builds it must find each view and pass it in constructor order.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ic.HeaderBinding;

/**
 * View binding for layout/portion_system_fragment_01b9.xml (PortionSystemFragment, which looks the
 * views up itself): the servings subtitle, the included header (back), the equivalent-servings and
 * standard-portions switches and the view under them.
 */
public final class PortionSystemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView servingLabel;
    /**
     * A nested binding rather than a view; the header's own views are reached through it.
     */
    @NonNull
    public final HeaderBinding included;
    @NonNull
    public final SwitchCompat equivalentSwitch;
    @NonNull
    public final SwitchCompat standardSwitch;
    @NonNull
    public final View trailingView;

    /**
     * Only stores the references. NonNull is not checked at run time, so a null passed here
     * reaches the field unchanged.
     */
    public PortionSystemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView servingLabel,
            @NonNull HeaderBinding included, @NonNull SwitchCompat equivalentSwitch,
            @NonNull SwitchCompat standardSwitch, @NonNull View trailingView) {
        this.rootView = rootView;
        this.servingLabel = servingLabel;
        this.included = included;
        this.equivalentSwitch = equivalentSwitch;
        this.standardSwitch = standardSwitch;
        this.trailingView = trailingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
