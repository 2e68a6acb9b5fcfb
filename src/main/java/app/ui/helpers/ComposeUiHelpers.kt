package app.ui.helpers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.compose.compiled.runComposable
import androidx.fragment.app.DialogFragment
import app.ui.actions2.ViewUtils
import app.ui.extensions.showPaywall
import com.dalrivo.technologies.Draleto.R
import menuviews.MenuViewFactory
import plan.ui.models.MenuEntry

/**
 * The plan's popups and the premium notice: the dense popup of a meal's options, the day menu
 * popup, and the dialog that tells a free user a setting is for premium users.
 */
object ComposeUiHelpers {
    /** The plan settings form for [user]; its save stores the user through the configuration view model. */
    @androidx.compose.runtime.Composable
    fun PlanSettingsContent(composeParams: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams, user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User) =
        app.components.PlanSettingsContent(composeParams, user) { composeParams.configurationPlanViewModel?.updateUser(user) }


    /** The value [fraction] of the way from [start] to [stop] (Compose's lerp). */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    /**
     * The progress bar in the compiled form its restart lambda (app.animation3.ProgressIndicatorLambda)
     * calls it: the bar's arguments, the composer, three changed-flag words and the defaults mask. The
     * lambda hands on the values it captured, so each is used as given.
     */
    @JvmStatic
    fun progressIndicator(
        color: Long, progress: Float, maxProgress: Float, width: Float, height: Float, strokeWidth: Float,
        cornerRadius: Float, horizontalPadding: Float, verticalPadding: Float, label: String, modifier: Modifier,
        labelSize: Float, iconSize: Float, showLabel: Boolean, animate: Boolean, rounded: Boolean, steps: Int,
        enabled: Boolean, trackColor: Long, labelColor: Long, showIcon: Boolean, fragment: Fragment?, iconRes: Int?,
        current: Int, total: Int, minimum: Int, maximum: Int, compact: Boolean,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        ProgressIndicatorBar(
            color, progress, maxProgress, width, height, cornerRadius, horizontalPadding, verticalPadding, label,
            modifier, labelSize, iconSize, showLabel, animate, rounded, enabled, trackColor, labelColor, showIcon,
            iconRes,
        )
    }

    /**
     * A label chip in the compiled form its restart block (app.compose.lambda.ComposeContentLambda kind 0) calls
     * it by: [label] in [shape], filled with the primary colour while [selected]; a tap runs [onClick].
     */
    @JvmStatic
    fun SelectableLabel(
        modifier: Modifier, label: String, selected: Boolean, shape: androidx.compose.foundation.shape.RoundedCornerShape,
        onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = app.compose.compiled.runRestartable(
        composer, 1543069541, changed, app.compose.lambda.ComposeContentLambda(modifier, label, selected, shape, onClick, changed, defaults),
    ) {
        val colors = androidx.compose.material3.MaterialTheme.colorScheme
        androidx.compose.material3.Surface(
            onClick = onClick, modifier = modifier, shape = shape,
            color = if (selected) colors.primary else colors.surface,
            contentColor = if (selected) colors.onPrimary else colors.onSurface,
            border = androidx.compose.foundation.BorderStroke(1.dp, colors.primary),
        ) {
            androidx.compose.material3.Text(label, modifier = androidx.compose.ui.Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
        }
    }

    /**
     * The meals-a-day choice in the compiled form (changed flags, composer, then the callbacks) whose
     * restart block is app.compose.lambda.ThemedContentLambda kind 0: a menu of one to five meals (the
     * plan's five meal types); picking one hands the count to [onChange], closing it runs [onDismiss].
     */
    @JvmStatic
    fun MealsCountSelector(changed: Int, composer: Composer, onDismiss: () -> Unit, onChange: (Any?) -> Unit) =
        app.compose.compiled.runRestartable(
            composer, 1790214375, changed, app.compose.lambda.ThemedContentLambda(onChange, onDismiss, changed),
        ) {
            androidx.compose.material3.DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
                for (count in 1..5) {
                    androidx.compose.material3.DropdownMenuItem(
                        text = { androidx.compose.material3.Text(count.toString()) },
                        onClick = { onChange(count) },
                    )
                }
            }
        }

    /** The notice shown when a free user opens a premium-only setting; its button opens the paywall. */
    @JvmStatic
    fun newInstance(): DialogFragment = PremiumOnlyDialog()

    /**
     * A popup with the menu entries, under anchor (above it when there is no room below);
     * topOffset is the height of the bar over the list, kept clear of the popup.
     */
    @JvmStatic
    fun showDensePopup(
        context: Context,
        anchor: View,
        items: List<MenuEntry>,
        isCompact: Boolean,
        topOffset: Float,
    ): PopupWindow {
        val popup = PopupWindow(context)
        val menu = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            minimumWidth = ViewUtils.dpToPx(if (isCompact) 200 else 250)
            setBackgroundColor(Color.WHITE)
            elevation = ViewUtils.dpToPx(12).toFloat()
        }
        items.forEach { menu.addView(MenuViewFactory.createMenuItemView(context, it, popup)) }
        val container = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(menu)
        }
        popup.contentView = container
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val screenHeight = context.resources.displayMetrics.heightPixels
        val fitsBelow = location[1] + anchor.height + container.measuredHeight <= screenHeight
        val yOffset = if (fitsBelow) 0 else -(anchor.height + container.measuredHeight)
        val minY = topOffset.toInt() - location[1] - anchor.height
        popup.showAsDropDown(anchor, 0, maxOf(yOffset, minY), Gravity.END)
        return popup
    }

    /** The day menu popup (the plan's three dots menu), under anchor. */
    @JvmStatic
    fun showMenuPopup(context: Context, anchor: View, items: List<MenuEntry>, isCompact: Boolean): PopupWindow =
        showDensePopup(context, anchor, items, isCompact, 0f)
}

/** "Only premium users" notice with a button to the paywall. */
class PremiumOnlyDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.premium)
            .setMessage(R.string.only_premium_users)
            .setPositiveButton(R.string.premium) { _, _ -> showPaywall(paywallSource = "PREMIUM_SETTINGS") }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
