package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_coach.xml: the root and the views its users reach by id.
 */
public final class FragmentCoachBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View button;

    @NonNull
    public final View txtTitle;

    @NonNull
    public final ViewGroup layoutPicker;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FragmentCoachHeaderBinding header;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View actionsView;

    @NonNull
    public final View avatarView;

    @NonNull
    public final View cardView;

    @NonNull
    public final TextView nameView;

    /** The paywall's actions card (card_actions); null where the layout has none. */
    public final views.LayoutBookFragmentActionsBinding layoutActions;

    public FragmentCoachBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View button,
            @NonNull View txtTitle,
            @NonNull ViewGroup layoutPicker,
            @NonNull ComposeView composeView,
            @NonNull FragmentCoachHeaderBinding header,
            @NonNull TextView textView,
            @NonNull View actionsView,
            @NonNull View avatarView,
            @NonNull View cardView,
            @NonNull TextView nameView) {
        this.rootView = rootView;
        this.button = button;
        this.txtTitle = txtTitle;
        this.layoutPicker = layoutPicker;
        this.composeView = composeView;
        this.header = header;
        this.textView = textView;
        this.actionsView = actionsView;
        this.avatarView = avatarView;
        this.cardView = cardView;
        this.nameView = nameView;
        View actions = ViewBindings.findChildViewById(rootView, R.id.card_actions);
        this.layoutActions = actions == null ? null : views.LayoutBookFragmentActionsBinding.bind(actions);
    }

    /**
     * The paywall's binding of the same layout, built by hand from the root, the compose container
     * and the actions card; the coach's views are looked up by id (null where the layout has none).
     */
    public FragmentCoachBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull views.LayoutBookFragmentActionsBinding layoutActions) {
        this(rootView, ViewBindings.findChildViewById(rootView, R.id.button),
                ViewBindings.findChildViewById(rootView, R.id.txtTitle),
                (ViewGroup) ViewBindings.findChildViewById(rootView, R.id.layoutPicker), composeView, layoutActions);
    }

    /**
     * The date picker's binding (its own layout: a frame holding the title it sends the date with
     * and the row the day, month and year pickers are added to); the other views are looked up by
     * id (null where the layout has none).
     */
    public FragmentCoachBinding(@NonNull ViewGroup rootView, @NonNull View txtTitle, @NonNull ViewGroup layoutPicker) {
        this(rootView, ViewBindings.findChildViewById(rootView, R.id.button), txtTitle, layoutPicker,
                ViewBindings.findChildViewById(rootView, R.id.composeView), null);
    }

    /**
     * The privacy policies screen's binding: its layout holds the accept button alone of these
     * views, the others are looked up by id as they may be missing.
     */
    public FragmentCoachBinding(@NonNull ConstraintLayout rootView, @NonNull View button) {
        this(rootView, button, ViewBindings.findChildViewById(rootView, R.id.txtTitle),
                (ViewGroup) ViewBindings.findChildViewById(rootView, R.id.layoutPicker),
                ViewBindings.findChildViewById(rootView, R.id.composeView), null);
    }

    /** The hand-built forms: the views given, the rest of the coach's views looked up by id. */
    private FragmentCoachBinding(
            @NonNull ViewGroup rootView,
            View button,
            View txtTitle,
            ViewGroup layoutPicker,
            ComposeView composeView,
            views.LayoutBookFragmentActionsBinding layoutActions) {
        this.rootView = rootView;
        this.button = button;
        this.txtTitle = txtTitle;
        this.layoutPicker = layoutPicker;
        this.composeView = composeView;
        View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
        this.header = headerView == null ? null : FragmentCoachHeaderBinding.bind(headerView);
        this.textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        this.actionsView = ViewBindings.findChildViewById(rootView, R.id.actionsView);
        this.avatarView = ViewBindings.findChildViewById(rootView, R.id.avatarView);
        this.cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
        this.nameView = ViewBindings.findChildViewById(rootView, R.id.nameView);
        this.layoutActions = layoutActions;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * updateCoach in the compiled form UpdateCoachContinuation re-enters it by: the coach card's name
     * view shows the user's name (nothing without a user or where the layout has no name view). It
     * never suspends, so it answers Unit at once.
     */
    public Object updateCoach(@Nullable com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User user,
            @NonNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        if (user != null && nameView != null) {
            nameView.setText(user.fetchName());
        }
        return kotlin.Unit.INSTANCE;
    }

    @NonNull
    public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflated for parent (its layout params), not attached: a list row. */
    @NonNull
    public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentCoachBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            View txtTitle = (View) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.layoutPicker;
            ViewGroup layoutPicker = (ViewGroup) ViewBindings.findChildViewById(rootView, id);
            if (layoutPicker == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            FragmentCoachHeaderBinding header = FragmentCoachHeaderBinding.bind(headerView);

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.actionsView;
            View actionsView = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }

            id = R.id.avatarView;
            View avatarView = (View) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.cardView;
            View cardView = (View) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            return new FragmentCoachBinding((ConstraintLayout) rootView, button, txtTitle, layoutPicker, composeView, header, textView, actionsView, avatarView, cardView, nameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
