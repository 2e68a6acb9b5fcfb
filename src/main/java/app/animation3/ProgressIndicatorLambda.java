/*
 * Replays a call to ComposeUiHelpers.progressIndicator with every argument captured at
 * construction, so the indicator can be composed again from a held lambda. The fields mirror the
 * helper's parameters one to one and are passed in the same order, followed by the composer, three
 * changed masks and the defaults mask. The changed argument given to invoke is unboxed and
 * ignored. Adding a parameter to the helper means adding a field, a constructor argument and a
 * slot in the call, all at the same position.
 */
package app.animation3;

import androidx.fragment.app.Fragment;
import app.state.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.helpers.ComposeUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ProgressIndicatorLambda implements Function2 {
    public final long color;
    public final float progress;
    public final float maxProgress;
    public final float width;
    public final float height;
    public final float strokeWidth;
    public final float cornerRadius;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final String label;
    public final Modifier modifier;
    public final float labelSize;
    public final float iconSize;
    public final boolean showLabel;
    public final boolean animate;
    public final boolean rounded;
    public final int steps;
    public final boolean enabled;
    public final long trackColor;
    public final long labelColor;
    public final boolean showIcon;
    public final Fragment fragment;
    /**
     * Because this is a boxed Integer, a null can be stored here and is forwarded as is.
     */
    public final Integer iconRes;
    public final int current;
    public final int total;
    public final int minimum;
    public final int maximum;
    public final boolean compact;
    /**
     * First changed mask; invoke sets its lowest bit before running it through
     * ComposeUtils.updateChangedFlags.
     */
    public final int changed;
    /**
     * The second and third masks go through ComposeUtils.updateChangedFlags without any extra bit.
     */
    public final int changed1;
    public final int changed2;
    /**
     * Defaults mask, forwarded unchanged as the last argument.
     */
    public final int defaults;

    public ProgressIndicatorLambda(long color, float progress, float maxProgress, float width, float height, float strokeWidth, float cornerRadius, float horizontalPadding, float verticalPadding, String label, Modifier modifier, float labelSize, float iconSize, boolean showLabel, boolean animate, boolean rounded, int steps, boolean enabled, long trackColor, long labelColor, boolean showIcon, Fragment fragment, Integer iconRes, int current, int total, int minimum, int maximum, boolean compact, int changed, int changed1, int changed2, int defaults) {
        this.color = color;
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.width = width;
        this.height = height;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.label = label;
        this.modifier = modifier;
        this.labelSize = labelSize;
        this.iconSize = iconSize;
        this.showLabel = showLabel;
        this.animate = animate;
        this.rounded = rounded;
        this.steps = steps;
        this.enabled = enabled;
        this.trackColor = trackColor;
        this.labelColor = labelColor;
        this.showIcon = showIcon;
        this.fragment = fragment;
        this.iconRes = iconRes;
        this.current = current;
        this.total = total;
        this.minimum = minimum;
        this.maximum = maximum;
        this.compact = compact;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = ComposeUtils.updateChangedFlags(this.changed1);
        int updatedChanged2 = ComposeUtils.updateChangedFlags(this.changed2);
        boolean compact = this.compact;
        int defaults = this.defaults;
        // The masks are tied to parameter positions, so passing arguments in a different order
        // would attach flags to the wrong parameters.
        ComposeUiHelpers.progressIndicator(this.color, this.progress, this.maxProgress, this.width, this.height, this.strokeWidth, this.cornerRadius, this.horizontalPadding, this.verticalPadding, this.label, this.modifier, this.labelSize, this.iconSize, this.showLabel, this.animate, this.rounded, this.steps, this.enabled, this.trackColor, this.labelColor, this.showIcon, this.fragment, this.iconRes, this.current, this.total, this.minimum, this.maximum, compact, composer, updatedChanged, updatedChanged1, updatedChanged2, defaults);
        return Unit.INSTANCE;
    }
}
