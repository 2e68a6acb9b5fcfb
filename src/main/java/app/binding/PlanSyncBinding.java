/*
 * Holds the plan list's first-row views in typed fields so the adapter can use them without
 * repeated lookups. A binding comes either from inflate, which inflates the row and passes its
 * root on, or from bind applied to a root that is already inflated. Both paths end in the one
 * constructor, which only stores references. Three extra fields alias the root and the two sync
 * switches under second names, so a change made through either name lands on the same view.
 * Creation fails with an exception as soon as any of the seventeen looked-up views is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the plan list's first row (layout 0x7f0d00b2, which PlanAdapter inflates and
 * binds itself): the quick-record banner and the family plan-sync banner with its two switches
 * (the member's and the master's). The constructor takes the views in the order of their ids, as
 * the adapter looks them up; which id is which named view is a choice made from the views' types
 * (the ids' names are not in the tree).
 */
public final class PlanSyncBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout quickRecordContainer;

    @NonNull
    public final ConstraintLayout endRangeNoSyncLayout;

    @NonNull
    public final ConstraintLayout endRangeSyncLayout;

    @NonNull
    public final ConstraintLayout goToProgressButton;

    @NonNull
    public final ImageView decreaseCaloriesButton;

    @NonNull
    public final ImageView decreaseProgressButton;

    @NonNull
    public final ImageView increaseButton;

    @NonNull
    public final LinearLayout planSyncContainer;

    @NonNull
    public final SwitchCompat swCookingMode;

    @NonNull
    public final SwitchCompat swCookingModeMaster;

    @NonNull
    public final TextView tvCookingMode;

    @NonNull
    public final TextView tvPlanSyncAction;

    @NonNull
    public final TextView tvPlanSyncLink;

    @NonNull
    public final TextView tvPlanSyncMessage;

    @NonNull
    public final TextView quickRecordBanner;

    @NonNull
    public final TextView quickRecordMessage;

    @NonNull
    public final View planSyncInfoButton;

    /** The row's root (the view holder's item view). */
    @NonNull
    public final FrameLayout rootLayout;

    /** The member's sync switch ({@link #swCookingMode}) as the adapter names it. */
    @NonNull
    public final SwitchCompat memberSyncSwitch;

    /** The master's sync switch ({@link #swCookingModeMaster}) as the adapter names it. */
    @NonNull
    public final SwitchCompat masterSyncSwitch;

    /**
     * Parameters follow the lookup order in bind rather than grouping by role. A new view must be
     * inserted at the same position in both this list and the call in bind, or the arguments shift
     * onto the wrong fields. Views of the same type still compile if swapped, so such a slip gives
     * no error.
     */
    public PlanSyncBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout quickRecordContainer,
            @NonNull ConstraintLayout endRangeNoSyncLayout,
            @NonNull ConstraintLayout endRangeSyncLayout,
            @NonNull ConstraintLayout goToProgressButton,
            @NonNull ImageView decreaseCaloriesButton,
            @NonNull ImageView decreaseProgressButton,
            @NonNull ImageView increaseButton,
            @NonNull LinearLayout planSyncContainer,
            @NonNull SwitchCompat swCookingMode,
            @NonNull SwitchCompat swCookingModeMaster,
            @NonNull TextView tvCookingMode,
            @NonNull TextView tvPlanSyncAction,
            @NonNull TextView tvPlanSyncLink,
            @NonNull TextView tvPlanSyncMessage,
            @NonNull TextView quickRecordBanner,
            @NonNull TextView quickRecordMessage,
            @NonNull View planSyncInfoButton) {
        this.rootView = rootView;
        this.quickRecordContainer = quickRecordContainer;
        this.endRangeNoSyncLayout = endRangeNoSyncLayout;
        this.endRangeSyncLayout = endRangeSyncLayout;
        this.goToProgressButton = goToProgressButton;
        this.decreaseCaloriesButton = decreaseCaloriesButton;
        this.decreaseProgressButton = decreaseProgressButton;
        this.increaseButton = increaseButton;
        this.planSyncContainer = planSyncContainer;
        this.swCookingMode = swCookingMode;
        this.swCookingModeMaster = swCookingModeMaster;
        this.tvCookingMode = tvCookingMode;
        this.tvPlanSyncAction = tvPlanSyncAction;
        this.tvPlanSyncLink = tvPlanSyncLink;
        this.tvPlanSyncMessage = tvPlanSyncMessage;
        this.quickRecordBanner = quickRecordBanner;
        this.quickRecordMessage = quickRecordMessage;
        this.planSyncInfoButton = planSyncInfoButton;
        // These three assignments reuse objects already stored above instead of looking anything
        // up again. rootLayout is the same object as rootView, and each alias switch is the same
        // object as its sw field, so listeners or checked state set through one name show through
        // the other.
        this.rootLayout = rootView;
        this.memberSyncSwitch = swCookingMode;
        this.masterSyncSwitch = swCookingModeMaster;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the call returns the row's own root, which bind casts to
        // FrameLayout. The parent, when given, still supplies layout params, and the row is added
        // to it only when attachToParent is true.
        View root = inflater.inflate(0x7f0d00b2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id in id order; the first one missing stops the lookups and throws. */
    @NonNull
    public static PlanSyncBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so on leaving the labeled block it holds exactly the
        // id that failed. For example, if the fourth lookup finds nothing, id stays at the fourth
        // id, the break skips the return, and the three views already found are dropped.
        int id;
        missingId: {
            id = 0x7f0a03f8;
            // findChildViewById searches the root's child views and returns null when none has the
            // id. It also returns null when the root is not a ViewGroup, in which case this first
            // lookup already fails.
            LinearLayout quickRecordContainer = ViewBindings.findChildViewById(rootView, id);
            if (quickRecordContainer == null) {
                break missingId;
            }

            id = 0x7f0a05a6;
            ConstraintLayout endRangeNoSyncLayout = ViewBindings.findChildViewById(rootView, id);
            if (endRangeNoSyncLayout == null) {
                break missingId;
            }

            id = 0x7f0a05a7;
            ConstraintLayout endRangeSyncLayout = ViewBindings.findChildViewById(rootView, id);
            if (endRangeSyncLayout == null) {
                break missingId;
            }

            id = 0x7f0a05a9;
            ConstraintLayout goToProgressButton = ViewBindings.findChildViewById(rootView, id);
            if (goToProgressButton == null) {
                break missingId;
            }

            id = 0x7f0a09b4;
            ImageView decreaseCaloriesButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseCaloriesButton == null) {
                break missingId;
            }

            id = 0x7f0a09b5;
            ImageView decreaseProgressButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseProgressButton == null) {
                break missingId;
            }

            id = 0x7f0a09c7;
            ImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseButton == null) {
                break missingId;
            }

            id = 0x7f0a0cbe;
            LinearLayout planSyncContainer = ViewBindings.findChildViewById(rootView, id);
            if (planSyncContainer == null) {
                break missingId;
            }

            // The member switch is looked up before the master switch, matching their constructor
            // positions. Swapping these two ids would bind each switch field to the other view
            // with no error, since both are SwitchCompat.
            id = 0x7f0a0ecd;
            SwitchCompat swCookingMode = ViewBindings.findChildViewById(rootView, id);
            if (swCookingMode == null) {
                break missingId;
            }

            id = 0x7f0a0ece;
            SwitchCompat swCookingModeMaster = ViewBindings.findChildViewById(rootView, id);
            if (swCookingModeMaster == null) {
                break missingId;
            }

            id = 0x7f0a115a;
            TextView tvCookingMode = ViewBindings.findChildViewById(rootView, id);
            if (tvCookingMode == null) {
                break missingId;
            }

            id = 0x7f0a1285;
            TextView tvPlanSyncAction = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanSyncAction == null) {
                break missingId;
            }

            id = 0x7f0a1286;
            TextView tvPlanSyncLink = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanSyncLink == null) {
                break missingId;
            }

            id = 0x7f0a12a8;
            TextView tvPlanSyncMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanSyncMessage == null) {
                break missingId;
            }

            id = 0x7f0a134c;
            TextView quickRecordBanner = ViewBindings.findChildViewById(rootView, id);
            if (quickRecordBanner == null) {
                break missingId;
            }

            id = 0x7f0a134d;
            TextView quickRecordMessage = ViewBindings.findChildViewById(rootView, id);
            if (quickRecordMessage == null) {
                break missingId;
            }

            id = 0x7f0a1433;
            // The info button is kept as a plain View, so whatever widget type the layout gives it
            // passes here without a type check.
            View planSyncInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (planSyncInfoButton == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeed. The FrameLayout cast here, and the
            // implicit casts on each typed lookup above, throw ClassCastException if the layout's
            // view types change without this class changing with them.
            return new PlanSyncBinding((FrameLayout) rootView, quickRecordContainer, endRangeNoSyncLayout, endRangeSyncLayout, goToProgressButton, decreaseCaloriesButton, decreaseProgressButton, increaseButton, planSyncContainer, swCookingMode, swCookingModeMaster, tvCookingMode, tvPlanSyncAction, tvPlanSyncLink, tvPlanSyncMessage, quickRecordBanner, quickRecordMessage, planSyncInfoButton);
        }
        // getResourceName turns the failing id into its full resource name for the message. A
        // missing view therefore surfaces as a crash at creation time rather than as a null field
        // used later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
