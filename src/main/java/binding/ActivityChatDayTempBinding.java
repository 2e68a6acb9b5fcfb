/*
 * Binds the chat-day layout's root and ten of its child views to typed fields so screens can use
 * them without looking each one up. Either inflate method inflates the layout without attaching
 * it, attaches it by hand if asked, and passes the inflated root to bind. bind finds each child by
 * id in a fixed order, and only when all ten are found does it build the binding through the
 * constructor. getRoot hands back the stored root for the screen to display.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/activity_chat_day_temp.xml: the root and the views its users reach by id.
 */
public final class ActivityChatDayTempBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's top element must be a ConstraintLayout or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so callers get only View methods here unless they cast.
     */
    @NonNull
    public final View progressBar;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View actionButton;

    @NonNull
    public final View scrollView;

    /**
     * bind casts the view under this id to RecyclerView, so the layout must use that type here.
     */
    @NonNull
    public final RecyclerView foodList;

    @NonNull
    public final RecyclerView activitiesList;

    @NonNull
    public final RecyclerView objectivesList;

    @NonNull
    public final View continueButton;

    /**
     * bind calls this only after every lookup has found its view, so from bind no field is ever
     * null.
     */
    public ActivityChatDayTempBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View progressBar,
            @NonNull View headerLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View actionButton,
            @NonNull View scrollView,
            @NonNull RecyclerView foodList,
            @NonNull RecyclerView activitiesList,
            @NonNull RecyclerView objectivesList,
            @NonNull View continueButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.foodList = foodList;
        this.activitiesList = activitiesList;
        this.objectivesList = objectivesList;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatDayTempBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatDayTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that inflate returns the layout's own root rather than the
        // parent; a true attachToParent then needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_chat_day_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityChatDayTempBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block past the return and reaches the throw below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.progressBar;
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            View headerLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            View actionButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            View scrollView = (View) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.foodList;
            RecyclerView foodList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (foodList == null) {
                break missingId;
            }

            id = R.id.activitiesList;
            RecyclerView activitiesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (activitiesList == null) {
                break missingId;
            }

            id = R.id.objectivesList;
            RecyclerView objectivesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (objectivesList == null) {
                break missingId;
            }
            // The lookup order only decides which missing id gets reported when several are
            // absent.
            id = R.id.continueButton;
            View continueButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            return new ActivityChatDayTempBinding((ConstraintLayout) rootView, progressBar, headerLayout, titleText, subtitleText, actionButton, scrollView, foodList, activitiesList, objectivesList, continueButton);
        }
        // getResourceName gives the full resource name, in package:id/entry form, so the message
        // names the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
