/*
 * Holds typed references to the views of the log-items bottom-sheet layout, so callers reach each
 * view through a field instead of searching by id. Both inflate overloads build the view tree from
 * R.layout.log_item_bottom_sheet and pass its root to bind. bind looks up each required child by
 * id in a fixed order and hands them all to the constructor; getRoot then returns the top view.
 * Every field is final and set once, and header is not looked up on its own but is the same object
 * as dragHandle. A layout that lacks any listed id makes bind throw a NullPointerException naming
 * that resource instead of returning a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/log_item_bottom_sheet.xml (the log-items sheet, LogItemBottomSheet): the root and the views the sheet and its callbacks reach by id.
 */
public final class LogItemBottomSheetBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
     * layout's root element must be that class or a subclass.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Container of the tab row. The ConstraintLayout type means the view with id tabBar must be
     * that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout tabBar;

    /**
     * Declared as a plain View, so bind accepts any widget class under this id, and callers cast
     * if they need more than View methods.
     */
    @NonNull
    public final View tabIndicator;

    /**
     * The five tab views forYouTab, scannerTab, databaseTab, tallariaTab and voiceTab are all
     * plain Views; bind only checks that each id exists, not what kind of widget it is.
     */
    @NonNull
    public final View forYouTab;

    @NonNull
    public final View scannerTab;

    @NonNull
    public final View databaseTab;

    @NonNull
    public final View tallariaTab;

    @NonNull
    public final View voiceTab;

    /**
     * Each tab has an ImageView icon and a TextView label. Because of these types, changing one in
     * the layout to another widget class breaks bind with a ClassCastException rather than a null.
     */
    @NonNull
    public final ImageView databaseIcon;

    @NonNull
    public final TextView databaseLabel;

    @NonNull
    public final ImageView forYouIcon;

    @NonNull
    public final TextView forYouLabel;

    @NonNull
    public final ImageView scannerIcon;

    @NonNull
    public final TextView scannerLabel;

    /**
     * Plain View: only its presence under this id is checked.
     */
    @NonNull
    public final View secondaryButton;

    @NonNull
    public final ImageView tallariaIcon;

    @NonNull
    public final TextView tallariaLabel;

    /**
     * Plain View, found by id like the rest; nothing in this class shows or hides it.
     */
    @NonNull
    public final View tipContainer;

    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final TextView voiceLabel;

    /**
     * The two badge views are plain Views and are checked only for presence.
     */
    @NonNull
    public final View scannerBadge;

    @NonNull
    public final View voiceBadge;

    /**
     * Plain View that this class only finds and stores; it sets no size or position on it.
     */
    @NonNull
    public final View insetsSpacer;

    /**
     * The only field here typed as Button, so the layout view with id actionButton must be a
     * Button or a subclass of it.
     */
    @NonNull
    public final Button actionButton;

    /**
     * Plain View; bind requires it to exist but does not check its class.
     */
    @NonNull
    public final View contentContainer;

    /**
     * Also exposed through header. Both fields point at the same view object, so a change made
     * through one is visible through the other.
     */
    @NonNull
    public final View dragHandle;

    /** The sheet's top element (the drag handle), which the insets listener keeps below the status bar. */
    @NonNull
    public final View header;

    /**
     * cvNewScan and cvNewVoice are plain Views, checked only for presence.
     */
    @NonNull
    public final View cvNewScan;

    @NonNull
    public final View cvNewVoice;

    /**
     * Must be an ImageView in the layout, or the typed lookup in bind fails.
     */
    @NonNull
    public final ImageView ivFloatingButtonIcon;

    /**
     * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass of it.
     */
    @NonNull
    public final FrameLayout floatingActionButton;

    /**
     * clSelector and the five btn* views after it are all typed as ConstraintLayout, so the layout
     * must use that class (or a subclass) for each of them.
     */
    @NonNull
    public final ConstraintLayout clSelector;

    @NonNull
    public final ConstraintLayout btnBuildMeal;

    @NonNull
    public final ConstraintLayout btnLogFoods;

    @NonNull
    public final ConstraintLayout btnDatabase;

    @NonNull
    public final ConstraintLayout btnScanner;

    @NonNull
    public final ConstraintLayout btnLastTab;

    /**
     * The iv* icons that pair with the btn* containers; each must be an ImageView.
     */
    @NonNull
    public final ImageView ivBuildMeal;

    @NonNull
    public final ImageView ivLogFoods;

    @NonNull
    public final ImageView ivDatabase;

    @NonNull
    public final ImageView ivScanner;

    @NonNull
    public final ImageView ivLastTab;

    /**
     * The tv* labels that pair with the btn* containers; each must be a TextView.
     */
    @NonNull
    public final TextView tvBuildMeal;

    @NonNull
    public final TextView tvLogFoods;

    @NonNull
    public final TextView tvDatabase;

    @NonNull
    public final TextView tvScanner;

    @NonNull
    public final TextView tvLastTab;

    /** The hairline over the tab bar that shows while the tab's content can scroll (LogItemCollector). */
    @NonNull
    public final View viewSeperatorTallaria;

    /**
     * Stores the given views without checking them; bind, the usual caller, has already rejected
     * any null. There is no header parameter, because header is filled from dragHandle.
     */
    public LogItemBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout tabBar,
            @NonNull View tabIndicator,
            @NonNull View forYouTab,
            @NonNull View scannerTab,
            @NonNull View databaseTab,
            @NonNull View tallariaTab,
            @NonNull View voiceTab,
            @NonNull ImageView databaseIcon,
            @NonNull TextView databaseLabel,
            @NonNull ImageView forYouIcon,
            @NonNull TextView forYouLabel,
            @NonNull ImageView scannerIcon,
            @NonNull TextView scannerLabel,
            @NonNull View secondaryButton,
            @NonNull ImageView tallariaIcon,
            @NonNull TextView tallariaLabel,
            @NonNull View tipContainer,
            @NonNull ImageView voiceIcon,
            @NonNull TextView voiceLabel,
            @NonNull View scannerBadge,
            @NonNull View voiceBadge,
            @NonNull View insetsSpacer,
            @NonNull Button actionButton,
            @NonNull View contentContainer,
            @NonNull View dragHandle,
            @NonNull View cvNewScan,
            @NonNull View cvNewVoice,
            @NonNull ImageView ivFloatingButtonIcon,
            @NonNull FrameLayout floatingActionButton,
            @NonNull ConstraintLayout clSelector,
            @NonNull ConstraintLayout btnBuildMeal,
            @NonNull ConstraintLayout btnLogFoods,
            @NonNull ConstraintLayout btnDatabase,
            @NonNull ConstraintLayout btnScanner,
            @NonNull ConstraintLayout btnLastTab,
            @NonNull ImageView ivBuildMeal,
            @NonNull ImageView ivLogFoods,
            @NonNull ImageView ivDatabase,
            @NonNull ImageView ivScanner,
            @NonNull ImageView ivLastTab,
            @NonNull TextView tvBuildMeal,
            @NonNull TextView tvLogFoods,
            @NonNull TextView tvDatabase,
            @NonNull TextView tvScanner,
            @NonNull TextView tvLastTab,
            @NonNull View viewSeperatorTallaria) {
        this.rootView = rootView;
        this.tabBar = tabBar;
        this.tabIndicator = tabIndicator;
        this.forYouTab = forYouTab;
        this.scannerTab = scannerTab;
        this.databaseTab = databaseTab;
        this.tallariaTab = tallariaTab;
        this.voiceTab = voiceTab;
        this.databaseIcon = databaseIcon;
        this.databaseLabel = databaseLabel;
        this.forYouIcon = forYouIcon;
        this.forYouLabel = forYouLabel;
        this.scannerIcon = scannerIcon;
        this.scannerLabel = scannerLabel;
        this.secondaryButton = secondaryButton;
        this.tallariaIcon = tallariaIcon;
        this.tallariaLabel = tallariaLabel;
        this.tipContainer = tipContainer;
        this.voiceIcon = voiceIcon;
        this.voiceLabel = voiceLabel;
        this.scannerBadge = scannerBadge;
        this.voiceBadge = voiceBadge;
        this.insetsSpacer = insetsSpacer;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.dragHandle = dragHandle;
        // Makes header an alias of dragHandle rather than the result of its own lookup, so the
        // layout needs no separate header id.
        this.header = dragHandle;
        this.cvNewScan = cvNewScan;
        this.cvNewVoice = cvNewVoice;
        this.ivFloatingButtonIcon = ivFloatingButtonIcon;
        this.floatingActionButton = floatingActionButton;
        this.clSelector = clSelector;
        this.btnBuildMeal = btnBuildMeal;
        this.btnLogFoods = btnLogFoods;
        this.btnDatabase = btnDatabase;
        this.btnScanner = btnScanner;
        this.btnLastTab = btnLastTab;
        this.ivBuildMeal = ivBuildMeal;
        this.ivLogFoods = ivLogFoods;
        this.ivDatabase = ivDatabase;
        this.ivScanner = ivScanner;
        this.ivLastTab = ivLastTab;
        this.tvBuildMeal = tvBuildMeal;
        this.tvLogFoods = tvLogFoods;
        this.tvDatabase = tvDatabase;
        this.tvScanner = tvScanner;
        this.tvLastTab = tvLastTab;
        this.viewSeperatorTallaria = viewSeperatorTallaria;
    }

    /**
     * Returns the rootView passed to the constructor, which is the view inflate produced or the
     * view bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a parent
     * and the caller must add it to a container itself.
     */
    @NonNull
    public static LogItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root by hand, so bind receives the
     * layout's own root rather than the parent. A non-null parent still supplies layout params
     * when not attaching. If attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static LogItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.log_item_bottom_sheet, parent, false);
        if (attachToParent) {
            // bind runs after this add, and the lookups search below the root, so they find the
            // same views whether or not the root was attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static LogItemBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Labeled block: any failed lookup breaks out to the throw after it, and reaching the
        // return inside means every view was found.
        missingId: {
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and returns null when nothing matches. Its generic result is
            // cast to the local's type, so a view of the wrong class throws ClassCastException
            // here instead of breaking out.
            id = R.id.tabBar;
            ConstraintLayout tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }
            id = R.id.tabIndicator;
            View tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }
            id = R.id.forYouTab;
            View forYouTab = ViewBindings.findChildViewById(rootView, id);
            if (forYouTab == null) {
                break missingId;
            }
            id = R.id.scannerTab;
            View scannerTab = ViewBindings.findChildViewById(rootView, id);
            if (scannerTab == null) {
                break missingId;
            }
            id = R.id.databaseTab;
            View databaseTab = ViewBindings.findChildViewById(rootView, id);
            if (databaseTab == null) {
                break missingId;
            }
            id = R.id.tallariaTab;
            View tallariaTab = ViewBindings.findChildViewById(rootView, id);
            if (tallariaTab == null) {
                break missingId;
            }
            id = R.id.voiceTab;
            View voiceTab = ViewBindings.findChildViewById(rootView, id);
            if (voiceTab == null) {
                break missingId;
            }
            // The tab icons and labels are checked next. Each is typed, so both a missing view and
            // a view of the wrong class stop bind at that id.
            id = R.id.databaseIcon;
            ImageView databaseIcon = ViewBindings.findChildViewById(rootView, id);
            if (databaseIcon == null) {
                break missingId;
            }
            id = R.id.databaseLabel;
            TextView databaseLabel = ViewBindings.findChildViewById(rootView, id);
            if (databaseLabel == null) {
                break missingId;
            }
            id = R.id.forYouIcon;
            ImageView forYouIcon = ViewBindings.findChildViewById(rootView, id);
            if (forYouIcon == null) {
                break missingId;
            }
            id = R.id.forYouLabel;
            TextView forYouLabel = ViewBindings.findChildViewById(rootView, id);
            if (forYouLabel == null) {
                break missingId;
            }
            id = R.id.scannerIcon;
            ImageView scannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (scannerIcon == null) {
                break missingId;
            }
            id = R.id.scannerLabel;
            TextView scannerLabel = ViewBindings.findChildViewById(rootView, id);
            if (scannerLabel == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            View secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.tallariaIcon;
            ImageView tallariaIcon = ViewBindings.findChildViewById(rootView, id);
            if (tallariaIcon == null) {
                break missingId;
            }
            id = R.id.tallariaLabel;
            TextView tallariaLabel = ViewBindings.findChildViewById(rootView, id);
            if (tallariaLabel == null) {
                break missingId;
            }
            id = R.id.tipContainer;
            View tipContainer = ViewBindings.findChildViewById(rootView, id);
            if (tipContainer == null) {
                break missingId;
            }
            id = R.id.voiceIcon;
            ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (voiceIcon == null) {
                break missingId;
            }
            id = R.id.voiceLabel;
            TextView voiceLabel = ViewBindings.findChildViewById(rootView, id);
            if (voiceLabel == null) {
                break missingId;
            }
            id = R.id.scannerBadge;
            View scannerBadge = ViewBindings.findChildViewById(rootView, id);
            if (scannerBadge == null) {
                break missingId;
            }
            id = R.id.voiceBadge;
            View voiceBadge = ViewBindings.findChildViewById(rootView, id);
            if (voiceBadge == null) {
                break missingId;
            }
            id = R.id.insetsSpacer;
            View insetsSpacer = ViewBindings.findChildViewById(rootView, id);
            if (insetsSpacer == null) {
                break missingId;
            }
            // actionButton is cast to Button at this assignment. A view of another class under
            // this id throws ClassCastException rather than reaching the missing-id path.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            View contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            // dragHandle is found only once, here; the constructor stores this same object in both
            // dragHandle and header.
            id = R.id.dragHandle;
            View dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }
            id = R.id.cvNewScan;
            View cvNewScan = ViewBindings.findChildViewById(rootView, id);
            if (cvNewScan == null) {
                break missingId;
            }
            id = R.id.cvNewVoice;
            View cvNewVoice = ViewBindings.findChildViewById(rootView, id);
            if (cvNewVoice == null) {
                break missingId;
            }
            id = R.id.ivFloatingButtonIcon;
            ImageView ivFloatingButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatingButtonIcon == null) {
                break missingId;
            }
            id = R.id.floatingActionButton;
            FrameLayout floatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton == null) {
                break missingId;
            }
            // The selector views start here. clSelector and each btn* view must be
            // ConstraintLayouts, checked in the order they are listed.
            id = R.id.clSelector;
            ConstraintLayout clSelector = ViewBindings.findChildViewById(rootView, id);
            if (clSelector == null) {
                break missingId;
            }
            id = R.id.btnBuildMeal;
            ConstraintLayout btnBuildMeal = ViewBindings.findChildViewById(rootView, id);
            if (btnBuildMeal == null) {
                break missingId;
            }
            id = R.id.btnLogFoods;
            ConstraintLayout btnLogFoods = ViewBindings.findChildViewById(rootView, id);
            if (btnLogFoods == null) {
                break missingId;
            }
            id = R.id.btnDatabase;
            ConstraintLayout btnDatabase = ViewBindings.findChildViewById(rootView, id);
            if (btnDatabase == null) {
                break missingId;
            }
            id = R.id.btnScanner;
            ConstraintLayout btnScanner = ViewBindings.findChildViewById(rootView, id);
            if (btnScanner == null) {
                break missingId;
            }
            id = R.id.btnLastTab;
            ConstraintLayout btnLastTab = ViewBindings.findChildViewById(rootView, id);
            if (btnLastTab == null) {
                break missingId;
            }
            id = R.id.ivBuildMeal;
            ImageView ivBuildMeal = ViewBindings.findChildViewById(rootView, id);
            if (ivBuildMeal == null) {
                break missingId;
            }
            id = R.id.ivLogFoods;
            ImageView ivLogFoods = ViewBindings.findChildViewById(rootView, id);
            if (ivLogFoods == null) {
                break missingId;
            }
            id = R.id.ivDatabase;
            ImageView ivDatabase = ViewBindings.findChildViewById(rootView, id);
            if (ivDatabase == null) {
                break missingId;
            }
            id = R.id.ivScanner;
            ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
            if (ivScanner == null) {
                break missingId;
            }
            id = R.id.ivLastTab;
            ImageView ivLastTab = ViewBindings.findChildViewById(rootView, id);
            if (ivLastTab == null) {
                break missingId;
            }
            id = R.id.tvBuildMeal;
            TextView tvBuildMeal = ViewBindings.findChildViewById(rootView, id);
            if (tvBuildMeal == null) {
                break missingId;
            }
            id = R.id.tvLogFoods;
            TextView tvLogFoods = ViewBindings.findChildViewById(rootView, id);
            if (tvLogFoods == null) {
                break missingId;
            }
            id = R.id.tvDatabase;
            TextView tvDatabase = ViewBindings.findChildViewById(rootView, id);
            if (tvDatabase == null) {
                break missingId;
            }
            id = R.id.tvScanner;
            TextView tvScanner = ViewBindings.findChildViewById(rootView, id);
            if (tvScanner == null) {
                break missingId;
            }
            id = R.id.tvLastTab;
            TextView tvLastTab = ViewBindings.findChildViewById(rootView, id);
            if (tvLastTab == null) {
                break missingId;
            }
            // Last lookup; only after it succeeds can the binding be built.
            id = R.id.viewSeperatorTallaria;
            View viewSeperatorTallaria = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperatorTallaria == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast requires the bound root to be a
            // ConstraintLayout, and fails with ClassCastException after all the lookups have run
            // if it is not.
            return new LogItemBottomSheetBinding((ConstraintLayout) rootView, tabBar, tabIndicator, forYouTab, scannerTab, databaseTab, tallariaTab, voiceTab, databaseIcon, databaseLabel, forYouIcon, forYouLabel, scannerIcon, scannerLabel, secondaryButton, tallariaIcon, tallariaLabel, tipContainer, voiceIcon, voiceLabel, scannerBadge, voiceBadge, insetsSpacer, actionButton, contentContainer, dragHandle, cvNewScan, cvNewVoice, ivFloatingButtonIcon, floatingActionButton, clSelector, btnBuildMeal, btnLogFoods, btnDatabase, btnScanner, btnLastTab, ivBuildMeal, ivLogFoods, ivDatabase, ivScanner, ivLastTab, tvBuildMeal, tvLogFoods, tvDatabase, tvScanner, tvLastTab, viewSeperatorTallaria);
        }
        // Converts the failing id into the full resource name in the package:type/entry form that
        // getResourceName returns, so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partly filled binding, so a binding that exists never has
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
