/*
 * Wraps the root ConstraintLayout of an inflated screen; the root is the only field, which inflate
 * creates and getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalrivo.technologies.Draleto.R;

public final class ContainerBinding {
    public final ConstraintLayout rootView;

    public ContainerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The meal-plan builder's screen (layout/activity_meal_plan_builder.xml), a navigation host. */
    public static ContainerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach the root; a root of any other type fails
        // the cast.
        return new ContainerBinding((ConstraintLayout) inflater.inflate(R.layout.activity_meal_plan_builder, null, false));
    }

}
