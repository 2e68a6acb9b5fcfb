/*
 * Binds the included progress layout of the migration screen. bind is its only factory and is
 * called on the include's view. It checks for textMigration before building the binding, so the
 * parent binding gets either a complete object or a NullPointerException naming the missing id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/activity_migration_loading_content.xml (the migration screen's included
 * progress content): the text that shows the migration's percentage.
 */
public final class ActivityMigrationLoadingContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textMigration;

    public ActivityMigrationLoadingContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textMigration) {
        this.rootView = rootView;
        this.textMigration = textMigration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMigrationLoadingContentBinding bind(@NonNull View rootView) {
        int id = R.id.textMigration;
        // findChildViewById searches the root's descendants, so the text view need not be a direct
        // child; null means the id is absent.
        TextView textMigration = ViewBindings.findChildViewById(rootView, id);
        if (textMigration != null) {
            return new ActivityMigrationLoadingContentBinding((ConstraintLayout) rootView, textMigration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
