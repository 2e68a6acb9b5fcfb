/*
 * Gives typed access to the views of the plan layout, and of other trees handed to its smaller
 * constructors, through one class, so what each field holds depends on which constructor built it.
 * bind and inflate require every id they check to be present below the root and pass all found
 * views to the full constructor, which also looks up four more views by id itself. The
 * four-argument constructors fill only the views their screen has and pass null for the rest
 * through the full constructor. The three-argument constructor looks each view up in the given
 * root and keeps null where it finds none. Fields are final and are never looked up again after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.rive.runtime.kotlin.RiveAnimationView;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/plan.xml: the root and the views its users reach by id.
 */
public final class PlanBinding implements ViewBinding {
    /**
     * Typed as ViewGroup so the FrameLayout, ConstraintLayout and generic constructors can all
     * store their roots here; bind casts its root to ViewGroup only after every lookup has
     * succeeded.
     */
    @NonNull
    public final ViewGroup rootView;

    /**
     * A nested binding built by PlanProgressLayoutBinding.bind from the view with the
     * progressLayout id; null from the four-argument constructors, and from the three-argument
     * constructor when that id is absent.
     */
    @NonNull
    public final PlanProgressLayoutBinding progressLayout;

    @NonNull
    public final View emptyText;

    /**
     * In bind this is found under its own id; in the three-argument constructor it is the list
     * passed in, which is also stored as planRv and recyclerViewPlanner.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View b;

    @NonNull
    public final View a;

    @NonNull
    public final View c;

    @NonNull
    public final View container;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Typed View although the three-argument constructor stores a RecyclerView here; bind accepts
     * any view class under the planRv id.
     */
    @NonNull
    public final View planRv;

    @NonNull
    public final View planLayout;

    @NonNull
    public final View planSwipe;

    @NonNull
    public final RecyclerView recyclerViewPlanner;

    @NonNull
    public final View cardView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RiveAnimationView riveAnimationView;

    @NonNull
    public final View mainButton;

    @NonNull
    public final View secondaryText;

    @NonNull
    public final RiveAnimationView riveView;

    @NonNull
    public final ComposeView composeView;

    /** The meal plan loading screen's text (the layout's secondary text), faded in a second after it shows. */
    public final TextView textLoading;

    @NonNull
    public final View maintainWeightLayout;

    @NonNull
    public final View loseFatLayout;

    @NonNull
    public final View buildMuscleLayout;

    /**
     * Typed Object because its content differs by constructor: the binding object given to the
     * FrameLayout constructor, or the View found under the datesBinding id in bind and in the
     * three-argument constructor, where it is null if absent.
     */
    @NonNull
    public final Object datesBinding;

    /**
     * Same mixed content as datesBinding, for the optionsBinding argument or id.
     */
    @NonNull
    public final Object optionsBinding;

    @NonNull
    public final View actionButton;

    @NonNull
    public final View privacyPolicy;

    @NonNull
    public final View termsOfUse;

    @NonNull
    public final View layout2;

    @NonNull
    public final View loadingLayout;

    /**
     * Written with its full name but the same class as the RecyclerView imported above.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWaitingRoomTeams;

    @NonNull
    public final ProgressBar progressLoading;

    /** The waiting room's loading spinner, its list's scroll view and its no-teams layout. */
    @NonNull
    public final ProgressBar pbWaitingRoomTeams;

    /**
     * Like pbWaitingRoomTeams and clSinTeamsWaitingRoomTeams, this is never passed in: every
     * constructor sets it with rootView.findViewById, so it is null when the tree has no view with
     * this id.
     */
    @NonNull
    public final View svTeams;

    @NonNull
    public final View clSinTeamsWaitingRoomTeams;

    @NonNull
    public final View bottomNavigationView;

    @NonNull
    public final View nameInput;

    @NonNull
    public final View scrollView;

    /**
     * Stores each argument as given, without checks, then looks up the four views it takes no
     * parameter for; the four-argument constructors delegate here with nulls, so those lookups
     * still run on their roots.
     */
    public PlanBinding(
            @NonNull ViewGroup rootView,
            @NonNull PlanProgressLayoutBinding progressLayout,
            @NonNull View emptyText,
            @NonNull RecyclerView recyclerView,
            @NonNull View b,
            @NonNull View a,
            @NonNull View c,
            @NonNull View container,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull View planRv,
            @NonNull View planLayout,
            @NonNull View planSwipe,
            @NonNull RecyclerView recyclerViewPlanner,
            @NonNull View cardView,
            @NonNull TextView textView,
            @NonNull EditText editText,
            @NonNull RiveAnimationView riveAnimationView,
            @NonNull View mainButton,
            @NonNull View secondaryText,
            @NonNull RiveAnimationView riveView,
            @NonNull ComposeView composeView,
            @NonNull View maintainWeightLayout,
            @NonNull View loseFatLayout,
            @NonNull View buildMuscleLayout,
            @NonNull Object datesBinding,
            @NonNull Object optionsBinding,
            @NonNull View actionButton,
            @NonNull View privacyPolicy,
            @NonNull View termsOfUse,
            @NonNull View layout2,
            @NonNull View loadingLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView rvWaitingRoomTeams,
            @NonNull ProgressBar progressLoading,
            @NonNull View bottomNavigationView,
            @NonNull View nameInput,
            @NonNull View scrollView) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.b = b;
        this.a = a;
        this.c = c;
        this.container = container;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.planRv = planRv;
        this.planLayout = planLayout;
        this.planSwipe = planSwipe;
        this.recyclerViewPlanner = recyclerViewPlanner;
        this.cardView = cardView;
        this.textView = textView;
        this.editText = editText;
        this.riveAnimationView = riveAnimationView;
        this.mainButton = mainButton;
        this.secondaryText = secondaryText;
        this.riveView = riveView;
        this.composeView = composeView;
        this.maintainWeightLayout = maintainWeightLayout;
        this.loseFatLayout = loseFatLayout;
        this.buildMuscleLayout = buildMuscleLayout;
        this.datesBinding = datesBinding;
        this.optionsBinding = optionsBinding;
        this.actionButton = actionButton;
        this.privacyPolicy = privacyPolicy;
        this.termsOfUse = termsOfUse;
        this.layout2 = layout2;
        this.loadingLayout = loadingLayout;
        this.rvWaitingRoomTeams = rvWaitingRoomTeams;
        this.progressLoading = progressLoading;
        this.bottomNavigationView = bottomNavigationView;
        this.nameInput = nameInput;
        this.scrollView = scrollView;
        // View.findViewById also checks rootView itself, unlike the ViewBindings lookups in bind,
        // and its generic result is cast to ProgressBar on assignment.
        this.pbWaitingRoomTeams = rootView.findViewById(R.id.pbWaitingRoomTeams);
        this.svTeams = rootView.findViewById(R.id.svTeams);
        this.clSinTeamsWaitingRoomTeams = rootView.findViewById(R.id.clSinTeamsWaitingRoomTeams);
        // Found by the secondaryText id rather than taken from the secondaryText argument, so it
        // is whatever view the tree holds under that id; if that view is not a TextView, the
        // assignment throws ClassCastException.
        this.textLoading = rootView.findViewById(R.id.secondaryText);
    }

    /**
     * The fast set-up screen's tree (SetUpFastFragment builds it from its root): the action button and the
     * bindings of its options and dates sections (held as their bindings); the other views are null there.
     */
    public PlanBinding(
            @NonNull FrameLayout rootView,
            @NonNull View actionButton,
            @NonNull Object optionsBinding,
            @NonNull Object datesBinding) {
        // The full constructor takes datesBinding, optionsBinding and actionButton in the reverse
        // of this constructor's parameter order, so each argument is passed by name into its own
        // slot; reordering them here would swap fields.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                datesBinding, optionsBinding, actionButton, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The policy and terms menu's tree (MenuPolicyAndTermsFragment builds it from its root): the row that
     * leads back and the two links; the other views are null there.
     */
    public PlanBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View layout2,
            @NonNull View privacyPolicy,
            @NonNull View termsOfUse) {
        // The full constructor's order is privacyPolicy, termsOfUse, layout2, while this
        // constructor takes layout2 first; each argument lands in the slot of its own name.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                privacyPolicy, termsOfUse, layout2, null, null, null, null, null, null);
    }

    /**
     * The plan tab page's own tree (PlanFragment2 builds it from its root, list and pull-to-refresh):
     * the other views are looked up in root by their ids and are null where that tree has none.
     */
    public PlanBinding(
            @NonNull ViewGroup rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        // Unlike bind, nothing here throws for a missing id: each lookup that finds nothing leaves
        // its field null.
        this.rootView = rootView;
        // The nested binding is only built when the view exists, so progressLayout is null for a
        // tree without it and PlanProgressLayoutBinding.bind is never handed null.
        View progressLayoutView = rootView.findViewById(R.id.progressLayout);
        this.progressLayout = progressLayoutView == null ? null : PlanProgressLayoutBinding.bind(progressLayoutView);
        this.emptyText = rootView.findViewById(R.id.emptyText);
        this.recyclerView = recyclerView;
        this.b = rootView.findViewById(R.id.b);
        this.a = rootView.findViewById(R.id.a);
        this.c = rootView.findViewById(R.id.c);
        this.container = rootView.findViewById(R.id.container);
        this.swipeRefreshLayout = swipeRefreshLayout;
        // The page's day list is its one list: planRv and recyclerViewPlanner name it too.
        this.planRv = recyclerView;
        View planLayoutView = rootView.findViewById(R.id.planLayout);
        // Falls back to the root when the tree has no planLayout view, and planSwipe below falls
        // back to the given refresh layout. For example, a root holding only the list and the
        // refresh layout ends with planLayout == rootView and planSwipe == swipeRefreshLayout, so
        // neither is null on this path.
        this.planLayout = planLayoutView != null ? planLayoutView : rootView;
        View planSwipeView = rootView.findViewById(R.id.planSwipe);
        this.planSwipe = planSwipeView != null ? planSwipeView : swipeRefreshLayout;
        this.recyclerViewPlanner = recyclerView;
        this.cardView = rootView.findViewById(R.id.cardView);
        this.textView = rootView.findViewById(R.id.textView);
        this.editText = rootView.findViewById(R.id.editText);
        this.riveAnimationView = rootView.findViewById(R.id.riveAnimationView);
        this.mainButton = rootView.findViewById(R.id.mainButton);
        this.secondaryText = rootView.findViewById(R.id.secondaryText);
        this.riveView = rootView.findViewById(R.id.riveView);
        this.composeView = rootView.findViewById(R.id.composeView);
        this.maintainWeightLayout = rootView.findViewById(R.id.maintainWeightLayout);
        this.loseFatLayout = rootView.findViewById(R.id.loseFatLayout);
        this.buildMuscleLayout = rootView.findViewById(R.id.buildMuscleLayout);
        // These two Object fields receive the raw Views found under their ids here, not binding
        // objects.
        this.datesBinding = rootView.findViewById(R.id.datesBinding);
        this.optionsBinding = rootView.findViewById(R.id.optionsBinding);
        this.actionButton = rootView.findViewById(R.id.actionButton);
        this.privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
        this.termsOfUse = rootView.findViewById(R.id.termsOfUse);
        this.layout2 = rootView.findViewById(R.id.layout2);
        this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
        this.rvWaitingRoomTeams = rootView.findViewById(R.id.rvWaitingRoomTeams);
        this.progressLoading = rootView.findViewById(R.id.progressLoading);
        this.bottomNavigationView = rootView.findViewById(R.id.bottomNavigationView);
        this.nameInput = rootView.findViewById(R.id.nameInput);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.pbWaitingRoomTeams = rootView.findViewById(R.id.pbWaitingRoomTeams);
        this.svTeams = rootView.findViewById(R.id.svTeams);
        this.clSinTeamsWaitingRoomTeams = rootView.findViewById(R.id.clSinTeamsWaitingRoomTeams);
        // This is the same lookup as secondaryText above, so both fields hold the same view, typed
        // View in one and TextView in the other.
        this.textLoading = rootView.findViewById(R.id.secondaryText);
    }

    /** The list of the plan's meals (the plan observers read it under this name). */
    @NonNull
    public RecyclerView getPlanRecycler() {
        // This equals getRecycler when the three-argument constructor built the binding. From bind
        // it is the separately found recyclerViewPlanner view, and from the four-argument
        // constructors it is null.
        return recyclerViewPlanner;
    }

    /** The page's list (the plan page reads it under this name). */
    @NonNull
    public RecyclerView getRecycler() {
        // Null when a four-argument constructor built this binding.
        return recyclerView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        // Returns the root as stored, never re-read from the views; for the four-argument
        // constructors this is the FrameLayout or ConstraintLayout they were given.
        return rootView;
    }

    @NonNull
    public static PlanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached: the root's layout_ attributes are not
        // turned into LayoutParams, and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies LayoutParams;
        // attaching is done by hand below, and when attachToParent is true parent must not be null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing id throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static PlanBinding bind(@NonNull View rootView) {
        // Holds the id under test at each step; a break out of the labelled block leaves it on the
        // missing one, which the code after the block turns into the error.
        int id;
        missingId: {
            id = R.id.progressLayout;
            // findChildViewById searches the subtrees of rootView's children but not rootView
            // itself, and returns null when rootView is not a ViewGroup. Such a root therefore
            // fails here first, and the error names progressLayout.
            View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutView == null) {
                break missingId;
            }
            // Built as soon as the view is found, before any later id is checked, so it runs even
            // when bind then throws for a later id.
            PlanProgressLayoutBinding progressLayout = PlanProgressLayoutBinding.bind(progressLayoutView);

            id = R.id.emptyText;
            View emptyText = (View) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // An explicit cast turns a view of another class under this id into a
            // ClassCastException here rather than the missing-view error; ids cast only to View
            // accept any class.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.b;
            View b = (View) ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.a;
            View a = (View) ViewBindings.findChildViewById(rootView, id);
            if (a == null) {
                break missingId;
            }

            id = R.id.c;
            View c = (View) ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.container;
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.planRv;
            View planRv = (View) ViewBindings.findChildViewById(rootView, id);
            if (planRv == null) {
                break missingId;
            }

            id = R.id.planLayout;
            View planLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (planLayout == null) {
                break missingId;
            }

            id = R.id.planSwipe;
            View planSwipe = (View) ViewBindings.findChildViewById(rootView, id);
            if (planSwipe == null) {
                break missingId;
            }

            id = R.id.recyclerViewPlanner;
            RecyclerView recyclerViewPlanner = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPlanner == null) {
                break missingId;
            }

            id = R.id.cardView;
            View cardView = (View) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.riveAnimationView;
            RiveAnimationView riveAnimationView = (RiveAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (riveAnimationView == null) {
                break missingId;
            }

            id = R.id.mainButton;
            View mainButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (mainButton == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            View secondaryText = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.riveView;
            RiveAnimationView riveView = (RiveAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (riveView == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.maintainWeightLayout;
            View maintainWeightLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (maintainWeightLayout == null) {
                break missingId;
            }

            id = R.id.loseFatLayout;
            View loseFatLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (loseFatLayout == null) {
                break missingId;
            }

            id = R.id.buildMuscleLayout;
            View buildMuscleLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (buildMuscleLayout == null) {
                break missingId;
            }

            id = R.id.datesBinding;
            // Found as a View and passed into the Object parameter, so after bind datesBinding and
            // optionsBinding hold views, not binding objects.
            View datesBinding = (View) ViewBindings.findChildViewById(rootView, id);
            if (datesBinding == null) {
                break missingId;
            }

            id = R.id.optionsBinding;
            View optionsBinding = (View) ViewBindings.findChildViewById(rootView, id);
            if (optionsBinding == null) {
                break missingId;
            }

            id = R.id.actionButton;
            View actionButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.privacyPolicy;
            View privacyPolicy = (View) ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.termsOfUse;
            View termsOfUse = (View) ViewBindings.findChildViewById(rootView, id);
            if (termsOfUse == null) {
                break missingId;
            }

            id = R.id.layout2;
            View layout2 = (View) ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            View loadingLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.rvWaitingRoomTeams;
            androidx.recyclerview.widget.RecyclerView rvWaitingRoomTeams = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvWaitingRoomTeams == null) {
                break missingId;
            }

            id = R.id.progressLoading;
            ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.bottomNavigationView;
            View bottomNavigationView = (View) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.nameInput;
            View nameInput = (View) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.scrollView;
            View scrollView = (View) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the ViewGroup cast cannot fail here
            // because a non-ViewGroup root would have broken out at the first lookup.
            return new PlanBinding((ViewGroup) rootView, progressLayout, emptyText, recyclerView, b, a, c, container, swipeRefreshLayout, planRv, planLayout, planSwipe, recyclerViewPlanner, cardView, textView, editText, riveAnimationView, mainButton, secondaryText, riveView, composeView, maintainWeightLayout, loseFatLayout, buildMuscleLayout, datesBinding, optionsBinding, actionButton, privacyPolicy, termsOfUse, layout2, loadingLayout, rvWaitingRoomTeams, progressLoading, bottomNavigationView, nameInput, scrollView);
        }
        // getResourceName gives the id's full resource name in package:type/entry form, so the
        // message ends with, for example, id/planSwipe when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller that wants to recover from a layout
        // lacking one of these ids must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
