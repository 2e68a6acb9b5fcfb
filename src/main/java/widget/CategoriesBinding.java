/*
 * Gives layout/categories.xml typed fields for the screens that inflate it. inflate inflates the
 * layout and hands its root to bind. bind looks up each required view by id in a fixed order and
 * wraps the two toolbar includes, the header include and the top-bar include in their own
 * bindings. It builds the object only after every lookup has succeeded. Besides the final view
 * fields, the binding carries one mutable slot, session, which is read and written through
 * getSession and setSession. getRoot returns the root, which bind cast to ConstraintLayout.
 */
package widget;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/categories.xml: the root and the views its users reach by id.
 */
public final class CategoriesBinding implements ViewBinding {
    /**
     * bind casts whatever root it is given to ConstraintLayout, so a root of another class fails
     * with ClassCastException once all lookups have passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the first id bind looks up, so when several views are missing, the error names this
     * one before any other.
     */
    @NonNull
    public final WebView webView;

    /**
     * bind types this view with a cast. If the id sits on a view of another class, bind fails with
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * This field is held as a plain View, and bind casts it only to View. A view of any class with
     * this id satisfies the lookup.
     */
    @NonNull
    public final View container;

    /**
     * The binding only holds this RecyclerView; nothing here sets its adapter or its layout
     * manager.
     */
    @NonNull
    public final RecyclerView categoriesList;

    @NonNull
    public final View clearButton;

    /**
     * This field is cast to EditText. A plain TextView under this id would fail the cast even
     * though it can show text.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final View ivHeaderIcon;

    @NonNull
    public final View btnNo;

    /**
     * This is typed as TextView, so any TextView subclass placed under this id, Button included,
     * passes the cast.
     */
    @NonNull
    public final TextView subscriptionExpiredBtnReactivate;

    @NonNull
    public final ComposeView subscriptionExpiredComposeView;

    @NonNull
    public final TextView subscriptionExpiredSecondaryText;

    /**
     * This is a nested binding, not a view. bind finds the include's root by id and passes it to
     * CategoriesToolbarLayoutBinding.bind, and the include's children are reached through this
     * object.
     */
    @NonNull
    public final CategoriesToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView usersText;

    @NonNull
    public final View continueButton;

    @NonNull
    public final View skipText;

    /**
     * This is the header include, bound the same way as toolbarLayout: the lookup by id runs
     * first, then the nested binding's bind.
     */
    @NonNull
    public final CategoriesHeaderBinding header;

    @NonNull
    public final View important;

    @NonNull
    public final View options;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final View equivalentSwitch;

    @NonNull
    public final View standardSwitch;

    @NonNull
    public final View included;

    @NonNull
    public final View servingLabel;

    @NonNull
    public final View firstOption;

    @NonNull
    public final View secondOption;

    @NonNull
    public final View thirdOption;

    @NonNull
    public final View fourthOption;

    @NonNull
    public final View optionQuestionFiveTwo;

    @NonNull
    public final View optionQuestionFiveOne;

    @NonNull
    public final View optionQuestionFiveThree;

    @NonNull
    public final View headerQuestion;

    @NonNull
    public final View animationBackground;

    @NonNull
    public final TextView tvTittleProgram;

    /**
     * This is the top-bar include, wrapped in its own binding after its root view is found.
     */
    @NonNull
    public final CategoriesTopBarBinding topBar;

    @NonNull
    public final View layout;

    @NonNull
    public final View button;

    @NonNull
    public final View button1;

    @NonNull
    public final View actionButton;

    @NonNull
    public final View bottomComposeView;

    @NonNull
    public final View iconView;

    @NonNull
    public final View mainComposeView;

    @NonNull
    public final View nameInput;

    @NonNull
    public final View scrollView;

    @NonNull
    public final View title;

    @NonNull
    public final View progressView;

    @NonNull
    public final View nextButton;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * This field is declared with the fully qualified class name. Its id must be on an
     * android.widget.Button or a subclass, or the cast in bind throws.
     */
    @NonNull
    public final android.widget.Button button7;

    @NonNull
    public final TextView textView10;

    /**
     * This is typed as app.rive.runtime.kotlin.RiveAnimationView, so the view with this id must be
     * of that class or a subclass for bind to succeed.
     */
    @NonNull
    public final app.rive.runtime.kotlin.RiveAnimationView lottieAnimationView12;

    /**
     * This is a second binding of the same toolbar layout that toolbarLayout uses. bind builds it
     * from the view with its own id, separately from toolbarLayout.
     */
    @NonNull
    public final CategoriesToolbarLayoutBinding toolbar9;

    public CategoriesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WebView webView,
            @NonNull ComposeView composeView,
            @NonNull View container,
            @NonNull RecyclerView categoriesList,
            @NonNull View clearButton,
            @NonNull EditText searchInput,
            @NonNull View ivHeaderIcon,
            @NonNull View btnNo,
            @NonNull TextView subscriptionExpiredBtnReactivate,
            @NonNull ComposeView subscriptionExpiredComposeView,
            @NonNull TextView subscriptionExpiredSecondaryText,
            @NonNull CategoriesToolbarLayoutBinding toolbarLayout,
            @NonNull TextView messageText,
            @NonNull TextView usersText,
            @NonNull View continueButton,
            @NonNull View skipText,
            @NonNull CategoriesHeaderBinding header,
            @NonNull View important,
            @NonNull View options,
            @NonNull View viewStatusBar,
            @NonNull View equivalentSwitch,
            @NonNull View standardSwitch,
            @NonNull View included,
            @NonNull View servingLabel,
            @NonNull View firstOption,
            @NonNull View secondOption,
            @NonNull View thirdOption,
            @NonNull View fourthOption,
            @NonNull View optionQuestionFiveTwo,
            @NonNull View optionQuestionFiveOne,
            @NonNull View optionQuestionFiveThree,
            @NonNull View headerQuestion,
            @NonNull View animationBackground,
            @NonNull TextView tvTittleProgram,
            @NonNull CategoriesTopBarBinding topBar,
            @NonNull View layout,
            @NonNull View button,
            @NonNull View button1,
            @NonNull View actionButton,
            @NonNull View bottomComposeView,
            @NonNull View iconView,
            @NonNull View mainComposeView,
            @NonNull View nameInput,
            @NonNull View scrollView,
            @NonNull View title,
            @NonNull View progressView,
            @NonNull View nextButton,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull android.widget.Button button7,
            @NonNull TextView textView10,
            @NonNull app.rive.runtime.kotlin.RiveAnimationView lottieAnimationView12,
            @NonNull CategoriesToolbarLayoutBinding toolbar9) {
        this.rootView = rootView;
        this.webView = webView;
        this.composeView = composeView;
        this.container = container;
        this.categoriesList = categoriesList;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.ivHeaderIcon = ivHeaderIcon;
        this.btnNo = btnNo;
        this.subscriptionExpiredBtnReactivate = subscriptionExpiredBtnReactivate;
        this.subscriptionExpiredComposeView = subscriptionExpiredComposeView;
        this.subscriptionExpiredSecondaryText = subscriptionExpiredSecondaryText;
        this.toolbarLayout = toolbarLayout;
        this.messageText = messageText;
        this.usersText = usersText;
        this.continueButton = continueButton;
        this.skipText = skipText;
        this.header = header;
        this.important = important;
        this.options = options;
        this.viewStatusBar = viewStatusBar;
        this.equivalentSwitch = equivalentSwitch;
        this.standardSwitch = standardSwitch;
        this.included = included;
        this.servingLabel = servingLabel;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.optionQuestionFiveTwo = optionQuestionFiveTwo;
        this.optionQuestionFiveOne = optionQuestionFiveOne;
        this.optionQuestionFiveThree = optionQuestionFiveThree;
        this.headerQuestion = headerQuestion;
        this.animationBackground = animationBackground;
        this.tvTittleProgram = tvTittleProgram;
        this.topBar = topBar;
        this.layout = layout;
        this.button = button;
        this.button1 = button1;
        this.actionButton = actionButton;
        this.bottomComposeView = bottomComposeView;
        this.iconView = iconView;
        this.mainComposeView = mainComposeView;
        this.nameInput = nameInput;
        this.scrollView = scrollView;
        this.title = title;
        this.progressView = progressView;
        this.nextButton = nextButton;
        this.firstView = firstView;
        this.secondView = secondView;
        this.button7 = button7;
        this.textView10 = textView10;
        this.lottieAnimationView12 = lottieAnimationView12;
        this.toolbar9 = toolbar9;
    }

    /**
     * Returns the same object as rootView, narrowing the ViewBinding return type to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The capture session this binding's holder keeps (TaskRunner kind 10 reads it). Reading: no file
     * sets one, so it stays null until a writer stores it.
     */
    @Nullable
    private Object session;

    /**
     * This is a plain accessor. It returns the value setSession stored last, typed as Object, so a
     * reader has to cast it to the type it expects.
     */
    @Nullable
    public Object getSession() {
        return session;
    }

    /**
     * Each call overwrites the slot, and passing null clears it; nothing in this class reacts to
     * the change.
     */
    public void setSession(@Nullable Object session) {
        this.session = session;
    }

    @NonNull
    public static CategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false in every case. A given parent only
        // supplies layout params, so bind receives the layout's own root, and attaching is done
        // below.
        View root = inflater.inflate(R.layout.categories, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true; with a null parent,
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CategoriesBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id of
        // the lookup that failed, and the throw can name it.
        int id;
        // Every break missingId jumps past the return to the throw below. The block's last
        // statement returns, so control reaches the throw only through a break.
        missingId: {
            id = R.id.webView;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, and it returns the first match in child order. An id carried by the
            // root alone does not count.
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.composeView;
            // A cast to a concrete class can fail even when the id is found: a view of another
            // class here throws ClassCastException, which never reaches the missing-view message.
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.container;
            // A cast to View cannot fail, so this lookup can fail only by the id being absent.
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.categoriesList;
            RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (categoriesList == null) {
                break missingId;
            }

            id = R.id.clearButton;
            View clearButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.searchInput;
            // The EditText cast runs before the null check, but a cast of null yields null, so a
            // missing view still reaches the break and is not reported as ClassCastException.
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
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

            id = R.id.subscriptionExpiredBtnReactivate;
            TextView subscriptionExpiredBtnReactivate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionExpiredBtnReactivate == null) {
                break missingId;
            }

            id = R.id.subscriptionExpiredComposeView;
            ComposeView subscriptionExpiredComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionExpiredComposeView == null) {
                break missingId;
            }

            id = R.id.subscriptionExpiredSecondaryText;
            TextView subscriptionExpiredSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionExpiredSecondaryText == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // The include's root is fetched as a plain View with no cast. Its class does not
            // matter here, because only the nested binding reads its children.
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // The nested bind runs only after the null check above, so a missing include is
            // reported under R.id.toolbarLayout before the nested binding is involved.
            CategoriesToolbarLayoutBinding toolbarLayout = CategoriesToolbarLayoutBinding.bind(toolbarLayoutView);

            id = R.id.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.usersText;
            TextView usersText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usersText == null) {
                break missingId;
            }

            id = R.id.continueButton;
            View continueButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.skipText;
            View skipText = (View) ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            id = R.id.header;
            // The header include goes through the same two steps: find its root by id, then build
            // the nested binding from it.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The nested binding is created here, partway through the lookups. If a later id is
            // missing, this object is simply discarded along with the others.
            CategoriesHeaderBinding header = CategoriesHeaderBinding.bind(headerView);

            id = R.id.important;
            View important = (View) ViewBindings.findChildViewById(rootView, id);
            if (important == null) {
                break missingId;
            }

            id = R.id.options;
            View options = (View) ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.viewStatusBar;
            View viewStatusBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.equivalentSwitch;
            View equivalentSwitch = (View) ViewBindings.findChildViewById(rootView, id);
            if (equivalentSwitch == null) {
                break missingId;
            }

            id = R.id.standardSwitch;
            View standardSwitch = (View) ViewBindings.findChildViewById(rootView, id);
            if (standardSwitch == null) {
                break missingId;
            }

            id = R.id.included;
            View included = (View) ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }

            id = R.id.servingLabel;
            View servingLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (servingLabel == null) {
                break missingId;
            }

            id = R.id.firstOption;
            View firstOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.secondOption;
            View secondOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.thirdOption;
            View thirdOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }

            id = R.id.fourthOption;
            View fourthOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (fourthOption == null) {
                break missingId;
            }

            id = R.id.optionQuestionFiveTwo;
            View optionQuestionFiveTwo = (View) ViewBindings.findChildViewById(rootView, id);
            if (optionQuestionFiveTwo == null) {
                break missingId;
            }

            id = R.id.optionQuestionFiveOne;
            View optionQuestionFiveOne = (View) ViewBindings.findChildViewById(rootView, id);
            if (optionQuestionFiveOne == null) {
                break missingId;
            }

            id = R.id.optionQuestionFiveThree;
            View optionQuestionFiveThree = (View) ViewBindings.findChildViewById(rootView, id);
            if (optionQuestionFiveThree == null) {
                break missingId;
            }

            id = R.id.headerQuestion;
            View headerQuestion = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerQuestion == null) {
                break missingId;
            }

            id = R.id.animationBackground;
            View animationBackground = (View) ViewBindings.findChildViewById(rootView, id);
            if (animationBackground == null) {
                break missingId;
            }

            id = R.id.tvTittleProgram;
            TextView tvTittleProgram = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTittleProgram == null) {
                break missingId;
            }

            id = R.id.topBar;
            // The top-bar include's root is found before its binding is built, which keeps the
            // missing-include report on R.id.topBar.
            View topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) {
                break missingId;
            }
            CategoriesTopBarBinding topBar = CategoriesTopBarBinding.bind(topBarView);

            id = R.id.layout;
            View layout = (View) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.button;
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button1;
            View button1 = (View) ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.actionButton;
            View actionButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bottomComposeView;
            View bottomComposeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (bottomComposeView == null) {
                break missingId;
            }

            id = R.id.iconView;
            View iconView = (View) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.mainComposeView;
            View mainComposeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (mainComposeView == null) {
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

            id = R.id.title;
            View title = (View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.progressView;
            View progressView = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.nextButton;
            View nextButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.firstView;
            View firstView = (View) ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = R.id.secondView;
            View secondView = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.button7;
            // The Button cast comes before the null check, so a missing view still leads to the
            // break; a view of the wrong class throws here.
            android.widget.Button button7 = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView12;
            // A view of any class other than RiveAnimationView, or a subclass of it, under this id
            // throws ClassCastException at this line.
            app.rive.runtime.kotlin.RiveAnimationView lottieAnimationView12 = (app.rive.runtime.kotlin.RiveAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView12 == null) {
                break missingId;
            }

            id = R.id.toolbar9;
            // This is the second include of the toolbar layout. It is looked up under its own id,
            // R.id.toolbar9, so its absence is reported apart from toolbarLayout.
            View toolbar9View = ViewBindings.findChildViewById(rootView, id);
            if (toolbar9View == null) {
                break missingId;
            }
            // This builds a separate binding object from toolbar9's own root. Changing the views
            // of one toolbar binding does not go through the other.
            CategoriesToolbarLayoutBinding toolbar9 = CategoriesToolbarLayoutBinding.bind(toolbar9View);

            // The constructor's parameters are positional, and many of them are plain View.
            // Swapping two arguments would still compile but would bind the wrong view to a field,
            // so this list must follow the parameter order.
            return new CategoriesBinding((ConstraintLayout) rootView, webView, composeView, container, categoriesList, clearButton, searchInput, ivHeaderIcon, btnNo, subscriptionExpiredBtnReactivate, subscriptionExpiredComposeView, subscriptionExpiredSecondaryText, toolbarLayout, messageText, usersText, continueButton, skipText, header, important, options, viewStatusBar, equivalentSwitch, standardSwitch, included, servingLabel, firstOption, secondOption, thirdOption, fourthOption, optionQuestionFiveTwo, optionQuestionFiveOne, optionQuestionFiveThree, headerQuestion, animationBackground, tvTittleProgram, topBar, layout, button, button1, actionButton, bottomComposeView, iconView, mainComposeView, nameInput, scrollView, title, progressView, nextButton, firstView, secondView, button7, textView10, lottieAnimationView12, toolbar9);
        }
        // For example, if searchInput and header are both missing, the lookups stop at searchInput
        // because it comes first. The message then ends with the package name followed by
        // :id/searchInput.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object exists before the final return, so a failure leaves nothing
        // half-built; each call to bind either returns a complete binding or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
