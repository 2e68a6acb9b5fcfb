/*
 * Holds the views of one merged layout so that several screens can share one binding type: bind
 * looks up each id in a fixed order, throws on the first one missing, and hands every found view
 * to the full constructor. The smaller constructors serve single screens (health-data integration,
 * onboarding options, member and check-in rows, the coach sheet); each one delegates to the full
 * constructor with only its own views in place and null elsewhere. The full constructor also
 * searches the root for the four day-range views, so every constructor fills those. The getters
 * are extra names for existing fields, for callers that read them by those names.
 */
package app.dispatch5;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/check_your_email.xml: the root and the views its users reach by id.
 */
public final class CheckYourEmailBinding implements ViewBinding {
    /**
     * Set by every constructor, because each smaller one passes its root first to the full one.
     * getRoot and getRootLayout both return it. The constructors take a ConstraintLayout, a
     * CoordinatorLayout or a plain ViewGroup, so callers should rely only on its ViewGroup type.
     */
    @NonNull
    public final ViewGroup rootView;

    /**
     * The first id bind looks up, so a layout without it fails before any other view is checked.
     * Only bind's path fills it; each smaller constructor passes null in its place.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView firstValueText;

    @NonNull
    public final TextView secondValueText;

    /**
     * Typed as a plain View, so bind's cast never fails here whatever widget carries the id.
     */
    @NonNull
    public final View image;

    @NonNull
    public final View imageIcon;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView body;

    @NonNull
    public final ImageView icon;

    /**
     * Typed as a plain View in both the field and the lookup, so any widget with this id is
     * accepted.
     */
    @NonNull
    public final View container;

    @NonNull
    public final ComposeView focusView;

    @NonNull
    public final View cardView;

    @NonNull
    public final View layout;

    @NonNull
    public final View closeButton;

    @NonNull
    public final WebView webView;

    @NonNull
    public final View touchLayout;

    /**
     * Besides bind's path, the health-data constructor fills it with the integration screen's
     * compose content.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * The Kotlin extension sizeSpinner returns this field for the compare sheet's spinner
     * callback.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final EditText sizeInput;

    /**
     * The Kotlin extension sizeText returns this field as the label that shows the picked
     * nutrient.
     */
    @NonNull
    public final View spinnerLabel;

    @NonNull
    public final View calculateButton;

    /**
     * Filled by bind's path and by the coach-sheet constructor, which takes it as an ImageView.
     */
    @NonNull
    public final View ivHeaderIcon;

    /**
     * Filled by bind's path and by the coach-sheet constructor, which takes it as an
     * AppCompatButton.
     */
    @NonNull
    public final View btnNo;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final View loadingLayout;

    @NonNull
    public final View viewDim;

    @NonNull
    public final View cardSelectDate;

    /** The meal plan builder's day calendar (MealPlanBuilderSelectedRangeDaysFragment). */
    @NonNull
    public final ComposeView calendarView;

    /** The builder's day-range title, its info icon and its next button. */
    @NonNull
    public final TextView tvTitle;

    /**
     * Like calendarView, tvTitle and buttonNext, this is not a constructor parameter and is not
     * among bind's lookups. The full constructor finds it with findViewById, which yields null
     * rather than throwing when the id is absent.
     */
    @NonNull
    public final View ivInfo;

    /**
     * Looked up by findViewById in the full constructor; null when the root holds no view with
     * this id.
     */
    @NonNull
    public final Button buttonNext;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Read under four names: this field, getEmailEditText, getEditText and getEdtEmail all return
     * the same object.
     */
    @NonNull
    public final EditText emailInput;

    /** The e-mail field ({@link #emailInput}), under the name the login-event collector reads it by. */
    @NonNull
    public EditText getEmailEditText() {
        // Returns the field itself, so a change made through any of the four names is seen through
        // the others.
        return emailInput;
    }

    @NonNull
    public final View btnContinue;

    /**
     * Stored as a plain View, although the onboarding constructor takes LinearLayouts for this and
     * the next four option rows.
     */
    @NonNull
    public final View firstOptionLayout;

    @NonNull
    public final View secondOptionLayout;

    @NonNull
    public final View thirdOptionLayout;

    @NonNull
    public final View fourthOptionLayout;

    @NonNull
    public final View fifthOptionLayout;

    @NonNull
    public final View riveView;

    @NonNull
    public final TextView tvPhrase;

    @NonNull
    public final View containerHint;

    @NonNull
    public final View btnLogin;

    @NonNull
    public final SwitchCompat recipesSwitch;

    @NonNull
    public final SwitchCompat suggestionSwitch;

    @NonNull
    public final View suggestionRow;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The integration screen's switch; getActionText returns this same field under another name.
     */
    @NonNull
    public final SwitchCompat switchView;

    /**
     * Holds the include's own binding rather than the include's root view, because bind converts
     * the found view through CheckYourEmailHeaderBinding.bind.
     */
    @NonNull
    public final CheckYourEmailHeaderBinding header;

    /**
     * Typed as a View, so the health-data constructor's TextView argument fits, and bind accepts
     * any widget with this id.
     */
    @NonNull
    public final View helpText;

    @NonNull
    public final TextView tvCheckYourEmail;

    @NonNull
    public final View textAction;

    @NonNull
    public final View actionButton;

    /**
     * getBtnBack returns this field for the sign-up screen's click listener.
     */
    @NonNull
    public final View backButton;

    /**
     * getLayoutEmailError returns this field for the sign-up screen.
     */
    @NonNull
    public final View layoutError;

    @NonNull
    public final SwitchCompat chatSwitch;

    @NonNull
    public final SwitchCompat inactiveSwitch;

    @NonNull
    public final View adminSection;

    @NonNull
    public final View adminDivider;

    @NonNull
    public final View chatMuteRow;

    @NonNull
    public final View shareButton;

    @NonNull
    public final View copyLinkText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView infoText;

    /**
     * Like fat and protein, this is a nested binding; bind builds it from the include's root view.
     */
    @NonNull
    public final CheckYourEmailMacroBinding carbs;

    @NonNull
    public final ComposeView chart;

    @NonNull
    public final CheckYourEmailMacroBinding fat;

    @NonNull
    public final CheckYourEmailMacroBinding protein;

    /**
     * The last id bind checks. The onboarding constructor also fills it, with the view that
     * follows the option rows.
     */
    @NonNull
    public final View secondary;

    /**
     * The health-data integration screen (GoogleFitIntegrationFragment): the root, its header, the
     * title, the compose content, the integration switch, the help text and the divider under them
     * (checked for, not kept); the other views of this merged binding are absent.
     */
    public CheckYourEmailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckYourEmailHeaderBinding header,
            @NonNull TextView titleText,
            @NonNull ComposeView composeView,
            @NonNull SwitchCompat switchView,
            @NonNull TextView helpText,
            @NonNull View divider) {
        // Places the five kept views in the full constructor's slots for composeView, titleText,
        // switchView, header and helpText; every other slot gets null. The divider argument is
        // never passed on. Because delegation runs the full constructor, the four day-range views
        // are still searched for from this root.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, composeView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, titleText, switchView, header, helpText, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The activity-level screen of the onboarding (InitialOnboardingActivityDataUserFragment): the
     * root, its five option rows and the view after them (kept as secondary); the other views of
     * this merged binding are absent.
     */
    public CheckYourEmailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull android.widget.LinearLayout firstOptionLayout,
            @NonNull android.widget.LinearLayout secondOptionLayout,
            @NonNull android.widget.LinearLayout thirdOptionLayout,
            @NonNull android.widget.LinearLayout fourthOptionLayout,
            @NonNull android.widget.LinearLayout fifthOptionLayout,
            @NonNull View trailingView) {
        // The five option rows go to the firstOptionLayout to fifthOptionLayout slots and
        // trailingView to the last slot, secondary; everything else is null.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, firstOptionLayout, secondOptionLayout, thirdOptionLayout, fourthOptionLayout, fifthOptionLayout, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, trailingView);
    }

    /**
     * The full constructor, the one bind calls once every view has been found. The day-range views
     * are absent from its parameters because it looks them up itself.
     */
    public CheckYourEmailBinding(
            @NonNull ViewGroup rootView,
            @NonNull TextView dateText,
            @NonNull TextView firstValueText,
            @NonNull TextView secondValueText,
            @NonNull View image,
            @NonNull View imageIcon,
            @NonNull Button positiveButton,
            @NonNull Button negativeButton,
            @NonNull TextView title,
            @NonNull TextView body,
            @NonNull ImageView icon,
            @NonNull View container,
            @NonNull ComposeView focusView,
            @NonNull View cardView,
            @NonNull View layout,
            @NonNull View closeButton,
            @NonNull WebView webView,
            @NonNull View touchLayout,
            @NonNull ComposeView composeView,
            @NonNull Spinner spinner,
            @NonNull EditText sizeInput,
            @NonNull View spinnerLabel,
            @NonNull View calculateButton,
            @NonNull View ivHeaderIcon,
            @NonNull View btnNo,
            @NonNull ViewPager2 pager,
            @NonNull View loadingLayout,
            @NonNull View viewDim,
            @NonNull View cardSelectDate,
            @NonNull NestedScrollView scrollView,
            @NonNull EditText emailInput,
            @NonNull View btnContinue,
            @NonNull View firstOptionLayout,
            @NonNull View secondOptionLayout,
            @NonNull View thirdOptionLayout,
            @NonNull View fourthOptionLayout,
            @NonNull View fifthOptionLayout,
            @NonNull View riveView,
            @NonNull TextView tvPhrase,
            @NonNull View containerHint,
            @NonNull View btnLogin,
            @NonNull SwitchCompat recipesSwitch,
            @NonNull SwitchCompat suggestionSwitch,
            @NonNull View suggestionRow,
            @NonNull TextView noticeText,
            @NonNull View contentLayout,
            @NonNull TextView titleText,
            @NonNull SwitchCompat switchView,
            @NonNull CheckYourEmailHeaderBinding header,
            @NonNull View helpText,
            @NonNull TextView tvCheckYourEmail,
            @NonNull View textAction,
            @NonNull View actionButton,
            @NonNull View backButton,
            @NonNull View layoutError,
            @NonNull SwitchCompat chatSwitch,
            @NonNull SwitchCompat inactiveSwitch,
            @NonNull View adminSection,
            @NonNull View adminDivider,
            @NonNull View chatMuteRow,
            @NonNull View shareButton,
            @NonNull View copyLinkText,
            @NonNull TextView linkText,
            @NonNull TextView infoText,
            @NonNull CheckYourEmailMacroBinding carbs,
            @NonNull ComposeView chart,
            @NonNull CheckYourEmailMacroBinding fat,
            @NonNull CheckYourEmailMacroBinding protein,
            @NonNull View secondary) {
        // Each argument goes into the field of the same name. The smaller constructors rely on
        // this position-for-position match when they place their views among the nulls.
        this.rootView = rootView;
        this.dateText = dateText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.image = image;
        this.imageIcon = imageIcon;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.container = container;
        this.focusView = focusView;
        this.cardView = cardView;
        this.layout = layout;
        this.closeButton = closeButton;
        this.webView = webView;
        this.touchLayout = touchLayout;
        this.composeView = composeView;
        this.spinner = spinner;
        this.sizeInput = sizeInput;
        this.spinnerLabel = spinnerLabel;
        this.calculateButton = calculateButton;
        this.ivHeaderIcon = ivHeaderIcon;
        this.btnNo = btnNo;
        this.pager = pager;
        this.loadingLayout = loadingLayout;
        this.viewDim = viewDim;
        this.cardSelectDate = cardSelectDate;
        // Searched from rootView with findViewById, which covers the root and all its descendants.
        // This runs on every construction path, including the delegating ones, so these four
        // fields are filled whenever the given root contains the ids.
        this.calendarView = rootView.findViewById(R.id.calendarView);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.ivInfo = rootView.findViewById(R.id.ivInfo);
        this.buttonNext = rootView.findViewById(R.id.buttonNext);
        this.scrollView = scrollView;
        this.emailInput = emailInput;
        this.btnContinue = btnContinue;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.thirdOptionLayout = thirdOptionLayout;
        this.fourthOptionLayout = fourthOptionLayout;
        this.fifthOptionLayout = fifthOptionLayout;
        this.riveView = riveView;
        this.tvPhrase = tvPhrase;
        this.containerHint = containerHint;
        this.btnLogin = btnLogin;
        this.recipesSwitch = recipesSwitch;
        this.suggestionSwitch = suggestionSwitch;
        this.suggestionRow = suggestionRow;
        this.noticeText = noticeText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.switchView = switchView;
        this.header = header;
        this.helpText = helpText;
        this.tvCheckYourEmail = tvCheckYourEmail;
        this.textAction = textAction;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.layoutError = layoutError;
        this.chatSwitch = chatSwitch;
        this.inactiveSwitch = inactiveSwitch;
        this.adminSection = adminSection;
        this.adminDivider = adminDivider;
        this.chatMuteRow = chatMuteRow;
        this.shareButton = shareButton;
        this.copyLinkText = copyLinkText;
        this.linkText = linkText;
        this.infoText = infoText;
        this.carbs = carbs;
        this.chart = chart;
        this.fat = fat;
        this.protein = protein;
        this.secondary = secondary;
    }

    /** The e-mail error row under the name the sign-up screen's click listener uses. */
    public View getLayoutEmailError() {
        // Returns the same field as layoutError, for callers that use this name.
        return layoutError;
    }

    /** The back button under the name the sign-up screen's click listener uses. */
    public View getBtnBack() {
        // Returns the same field as backButton.
        return backButton;
    }

    /** The e-mail field under the name the sign-up screen uses. */
    public EditText getEditText() {
        // Returns emailInput, like getEdtEmail and getEmailEditText.
        return emailInput;
    }

    /** The e-mail field under the name the sign-up screen's runnables use. */
    public EditText getEdtEmail() {
        // Returns emailInput, like getEditText and getEmailEditText.
        return emailInput;
    }

    /** The root layout of the screen, under the name the invite screen's back handler reads. */
    @NonNull
    public ViewGroup getRootLayout() {
        // Returns the same object as getRoot.
        return rootView;
    }

    /**
     * The check-in and member rows of MemberListAdapter (member_item, check_in_completed_item,
     * check_in_completed_compared_item): the first control (add group, options button or check
     * box), the second (member group or photo), the status view (admin label or empty layout), the
     * detail view (name, or the values list) and the title view (avatar or date); null in the other
     * layouts of this merged binding.
     */
    public View primaryView;

    /**
     * Like primaryView and the three fields after it, this is non-final. The row constructor can
     * therefore assign it after delegating to the full constructor, which does not know these
     * fields.
     */
    public View secondaryView;

    public View statusView;

    public View detailView;

    public View titleView;

    /** A member or check-in row: the root and its five views, in the order of the fields above. */
    public CheckYourEmailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View primaryView,
            @NonNull View secondaryView,
            @NonNull View statusView,
            @NonNull View detailView,
            @NonNull View titleView) {
        // Passes null for every view except the root, then stores the five row views in fields
        // that only this constructor sets. With any other constructor these five fields stay null.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // These assignments must come after this(...), because Java requires the delegating call
        // to be the constructor's first statement.
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.statusView = statusView;
        this.detailView = detailView;
        this.titleView = titleView;
    }

    /**
     * The coach's feature sheet (CoachBottomSheet): the root and its five views (the handle bar and
     * the views above and below it are checked for, not kept); the other views of this merged
     * binding are absent.
     */
    public CheckYourEmailBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton btnNo,
            @NonNull ImageView ivHeaderIcon,
            @NonNull View handleBar,
            @NonNull View viewTop,
            @NonNull View viewBottom) {
        // The coach sheet's arguments arrive as btnNo then ivHeaderIcon, but they go into the full
        // constructor's ivHeaderIcon then btnNo slots, so each lands in its own field. The three
        // views after them are not passed on.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ivHeaderIcon, btnNo, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Required by ViewBinding: it is the root that callers attach or set as content.
     */
    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** Inflated into parent's layout parameters without attaching it. */
    @NonNull
    public static CheckYourEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Delegates with attachToParent false. The parent only supplies layout parameters; the
        // caller adds the view itself.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CheckYourEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent layout parameters to apply to the layout
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckYourEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the call returns the layout's own root rather than
        // the parent; bind needs that root.
        View root = inflater.inflate(R.layout.check_your_email, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so if a view is missing, the exception is thrown after
        // the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CheckYourEmailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error can name the id that
        // failed.
        int id;
        // A labelled block: each failed lookup breaks out of it to the error code below. Only a
        // run in which every lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.dateText;
            // ViewBindings.findChildViewById searches the root's children, not the root itself,
            // and returns null when none has the id. A view that has the id but is of another type
            // fails the cast with ClassCastException instead of the missing-view error.
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.firstValueText;
            TextView firstValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstValueText == null) {
                break missingId;
            }

            id = R.id.secondValueText;
            TextView secondValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondValueText == null) {
                break missingId;
            }

            id = R.id.image;
            // This cast to View, like the other View casts below, cannot fail.
            View image = (View) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageIcon;
            View imageIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.container;
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.focusView;
            // Must be a ComposeView, like composeView and chart below; any other widget with this
            // id throws ClassCastException.
            ComposeView focusView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (focusView == null) {
                break missingId;
            }

            id = R.id.cardView;
            View cardView = (View) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.layout;
            View layout = (View) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.closeButton;
            View closeButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.touchLayout;
            View touchLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (touchLayout == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.sizeInput;
            EditText sizeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (sizeInput == null) {
                break missingId;
            }

            id = R.id.spinnerLabel;
            View spinnerLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (spinnerLabel == null) {
                break missingId;
            }

            id = R.id.calculateButton;
            View calculateButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (calculateButton == null) {
                break missingId;
            }

            id = R.id.ivHeaderIcon;
            View ivHeaderIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderIcon == null) {
                break missingId;
            }

            id = R.id.btnNo;
            View btnNo = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.pager;
            // Must be a ViewPager2.
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            View loadingLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.viewDim;
            View viewDim = (View) ViewBindings.findChildViewById(rootView, id);
            if (viewDim == null) {
                break missingId;
            }

            id = R.id.cardSelectDate;
            View cardSelectDate = (View) ViewBindings.findChildViewById(rootView, id);
            if (cardSelectDate == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Must be a NestedScrollView.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.emailInput;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            View btnContinue = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.firstOptionLayout;
            View firstOptionLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (firstOptionLayout == null) {
                break missingId;
            }

            id = R.id.secondOptionLayout;
            View secondOptionLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondOptionLayout == null) {
                break missingId;
            }

            id = R.id.thirdOptionLayout;
            View thirdOptionLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionLayout == null) {
                break missingId;
            }

            id = R.id.fourthOptionLayout;
            View fourthOptionLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (fourthOptionLayout == null) {
                break missingId;
            }

            id = R.id.fifthOptionLayout;
            View fifthOptionLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (fifthOptionLayout == null) {
                break missingId;
            }

            id = R.id.riveView;
            View riveView = (View) ViewBindings.findChildViewById(rootView, id);
            if (riveView == null) {
                break missingId;
            }

            id = R.id.tvPhrase;
            TextView tvPhrase = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhrase == null) {
                break missingId;
            }

            id = R.id.containerHint;
            View containerHint = (View) ViewBindings.findChildViewById(rootView, id);
            if (containerHint == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            View btnLogin = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.recipesSwitch;
            SwitchCompat recipesSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (recipesSwitch == null) {
                break missingId;
            }

            id = R.id.suggestionSwitch;
            SwitchCompat suggestionSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (suggestionSwitch == null) {
                break missingId;
            }

            id = R.id.suggestionRow;
            View suggestionRow = (View) ViewBindings.findChildViewById(rootView, id);
            if (suggestionRow == null) {
                break missingId;
            }

            id = R.id.noticeText;
            TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            View contentLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.switchView;
            SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.header;
            // The include's root is found as a plain View, with no cast, and then turned into a
            // nested binding. A missing include breaks out like any other lookup.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Only what CheckYourEmailHeaderBinding.bind returns is kept, not headerView itself.
            CheckYourEmailHeaderBinding header = CheckYourEmailHeaderBinding.bind(headerView);

            id = R.id.helpText;
            View helpText = (View) ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.tvCheckYourEmail;
            TextView tvCheckYourEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckYourEmail == null) {
                break missingId;
            }

            id = R.id.textAction;
            View textAction = (View) ViewBindings.findChildViewById(rootView, id);
            if (textAction == null) {
                break missingId;
            }

            id = R.id.actionButton;
            View actionButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            View backButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.layoutError;
            View layoutError = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.chatSwitch;
            SwitchCompat chatSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (chatSwitch == null) {
                break missingId;
            }

            id = R.id.inactiveSwitch;
            SwitchCompat inactiveSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (inactiveSwitch == null) {
                break missingId;
            }

            id = R.id.adminSection;
            View adminSection = (View) ViewBindings.findChildViewById(rootView, id);
            if (adminSection == null) {
                break missingId;
            }

            id = R.id.adminDivider;
            View adminDivider = (View) ViewBindings.findChildViewById(rootView, id);
            if (adminDivider == null) {
                break missingId;
            }

            id = R.id.chatMuteRow;
            View chatMuteRow = (View) ViewBindings.findChildViewById(rootView, id);
            if (chatMuteRow == null) {
                break missingId;
            }

            id = R.id.shareButton;
            View shareButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.copyLinkText;
            View copyLinkText = (View) ViewBindings.findChildViewById(rootView, id);
            if (copyLinkText == null) {
                break missingId;
            }

            id = R.id.linkText;
            TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.carbs;
            // carbs, fat and protein follow the same include pattern: find the root, break if
            // absent, then bind it with CheckYourEmailMacroBinding.
            View carbsView = ViewBindings.findChildViewById(rootView, id);
            if (carbsView == null) {
                break missingId;
            }
            // Bound right after its lookup succeeds, so any failure inside the nested bind comes
            // before the chart lookup.
            CheckYourEmailMacroBinding carbs = CheckYourEmailMacroBinding.bind(carbsView);

            id = R.id.chart;
            ComposeView chart = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.fat;
            View fatView = ViewBindings.findChildViewById(rootView, id);
            if (fatView == null) {
                break missingId;
            }
            // The second of the three macro includes, bound like carbs.
            CheckYourEmailMacroBinding fat = CheckYourEmailMacroBinding.bind(fatView);

            id = R.id.protein;
            View proteinView = ViewBindings.findChildViewById(rootView, id);
            if (proteinView == null) {
                break missingId;
            }
            // The third of the three macro includes, bound like carbs.
            CheckYourEmailMacroBinding protein = CheckYourEmailMacroBinding.bind(proteinView);

            id = R.id.secondary;
            // The last lookup; once it succeeds, every required view has been found.
            View secondary = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The views are passed in the full
            // constructor's parameter order, and rootView is cast to ViewGroup, so a root that is
            // not a ViewGroup throws ClassCastException here.
            return new CheckYourEmailBinding((ViewGroup) rootView, dateText, firstValueText, secondValueText, image, imageIcon, positiveButton, negativeButton, title, body, icon, container, focusView, cardView, layout, closeButton, webView, touchLayout, composeView, spinner, sizeInput, spinnerLabel, calculateButton, ivHeaderIcon, btnNo, pager, loadingLayout, viewDim, cardSelectDate, scrollView, emailInput, btnContinue, firstOptionLayout, secondOptionLayout, thirdOptionLayout, fourthOptionLayout, fifthOptionLayout, riveView, tvPhrase, containerHint, btnLogin, recipesSwitch, suggestionSwitch, suggestionRow, noticeText, contentLayout, titleText, switchView, header, helpText, tvCheckYourEmail, textAction, actionButton, backButton, layoutError, chatSwitch, inactiveSwitch, adminSection, adminDivider, chatMuteRow, shareButton, copyLinkText, linkText, infoText, carbs, chart, fat, protein, secondary);
        }
        // getResourceName gives the id in package:type/entry form. For example, if dateText and
        // firstValueText are found but secondValueText is not, id still holds R.id.secondValueText
        // and the message ends in id/secondValueText.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so a caller that wants to recover from a
        // missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The integration screen's one action (its switch), under the name its helpers click it by. */
    @NonNull
    public SwitchCompat getActionText() {
        // Returns switchView itself, so it is non-null only when that field was filled, by bind's
        // path or by the health-data constructor.
        return switchView;
    }
}
