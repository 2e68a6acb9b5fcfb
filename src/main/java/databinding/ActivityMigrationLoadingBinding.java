/*
 * Wraps the inflated activity_migration_loading layout: its root ConstraintLayout and the nested
 * binding of the included progress content. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and then calls bind. bind finds the include by id and binds it
 * in turn through ActivityMigrationLoadingContentBinding.bind, so a missing view at either level
 * stops construction with an exception.
 */
package databinding;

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
 * View binding for layout/activity_migration_loading.xml: the root and the views its users reach by id.
 */
public final class ActivityMigrationLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The included progress content, whose text shows the migration's percentage. */
    @NonNull
    public final ActivityMigrationLoadingContentBinding contentLoading;

    public ActivityMigrationLoadingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ActivityMigrationLoadingContentBinding contentLoading) {
        this.rootView = rootView;
        this.contentLoading = contentLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMigrationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and nothing is attached, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMigrationLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_migration_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityMigrationLoadingBinding bind(@NonNull View rootView) {
        // The include's id is looked up among the root's descendants. The view found becomes the
        // root passed to the content binding, which then needs its own textMigration child.
        int id = R.id.contentLoading;
        View contentLoading = ViewBindings.findChildViewById(rootView, id);
        if (contentLoading != null) {
            return new ActivityMigrationLoadingBinding((ConstraintLayout) rootView,
                    ActivityMigrationLoadingContentBinding.bind(contentLoading));
        }
        // The message uses the id's resource name rather than its number, so the missing view can
        // be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
