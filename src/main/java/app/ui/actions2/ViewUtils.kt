package app.ui.actions2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * View, fragment and device helpers shared by the screens. Kotlin callers use them as
 * ViewUtils.x(...), Java callers as static methods.
 */
object ViewUtils {

    private const val LOADING_TAG = "ViewUtils.loading"

    // Visibility

    /** VISIBLE when isVisible, otherwise GONE. */
    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, isVisible: Boolean) = setVisible(view, isVisible)

    @JvmStatic
    fun setViewVisible(view: View, isVisible: Boolean) = setVisible(view, isVisible)

    @JvmStatic
    fun setVisibility(view: View, isVisible: Boolean) = setVisible(view, isVisible)

    @JvmStatic
    fun changeVisibility(view: View, isVisible: Boolean) = setVisible(view, isVisible)

    @JvmStatic
    fun setToolbarVisibility(view: View, isVisible: Boolean) = setVisible(view, isVisible)

    /**
     * Shows or hides the main screen's bottom navigation (bottom_navigation of the host activity);
     * nothing happens in an activity without one.
     */
    @JvmStatic
    fun setBottomNavigationVisible(fragment: Fragment, isVisible: Boolean) {
        fragment.activity?.findViewById<View>(com.dalrivo.technologies.Draleto.R.id.bottom_navigation)
            ?.let { setVisible(it, isVisible) }
    }

    @JvmStatic
    fun hide(view: View) = setVisible(view, false)

    @JvmStatic
    fun View.visible(isVisible: Boolean) = setVisible(this, isVisible)

    /** Fades the view in (200 ms) when it turns visible and out before it is gone. */
    @JvmStatic
    fun animateVisibility(view: View, isVisible: Boolean) {
        view.animate().cancel()
        if (isVisible) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(1f).setDuration(200L).start()
        } else {
            view.animate().alpha(0f).setDuration(200L).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }
    }

    /** Fades the text out over durationMs, then runs onEnd when given. */
    @JvmStatic
    fun fadeOut(view: TextView, durationMs: Long, onEnd: (() -> Unit)?, defaultsMask: Int) {
        view.animate().alpha(0f).setDuration(durationMs).withEndAction { onEnd?.invoke() }.start()
    }

    @JvmStatic
    fun setRecyclerEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.isClickable = enabled
    }

    /** Sets the checked state without telling listener, which is put back afterwards. */
    @JvmStatic
    fun setCheckedSilently(button: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
        button.setOnCheckedChangeListener(null)
        button.isChecked = checked
        button.setOnCheckedChangeListener(listener)
    }

    /** Runs action on a click of view; the view stays disabled for intervalMillis after each. */
    @JvmStatic
    fun debounceClicks(intervalMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: (view: View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(intervalMillis, view, lifecycleOwner, action))
    }

    /** Taps on view closer than intervalMillis to the previous one are dropped ([debounceClicks]). */
    @JvmStatic
    fun setOnThrottledClickListener(intervalMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: (view: View) -> Unit) =
        debounceClicks(intervalMillis, view, lifecycleOwner, action)

    @JvmStatic
    fun findChildViewById(rootView: View?, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    // Units

    /** dp to whole pixels with the system display metrics. */
    @JvmStatic
    fun dpToPx(dp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun toPx(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    @JvmStatic
    fun numberToPx(dp: Float): Float = toPx(dp)

    /** Pixels to dp with the system display density. */
    @JvmStatic
    fun toDp(px: Number): Float = px.toFloat() / Resources.getSystem().displayMetrics.density

    /** Half a size in dp as a pixel offset, to center something of that size. */
    @JvmStatic
    fun centerOffset(dp: Number): Int = dpToPx(dp)

    // Paywall

    /**
     * Opens the paywall (PayWallActivity) from fragment; source is where it was opened from, the
     * PAYWALL_COMES_FROM extra it reads. intent, when given, is the paywall intent with the
     * caller's own extras. With launch (an activity-result launcher) the intent goes through it,
     * so the paywall's result reaches the caller; otherwise the paywall is started plainly. mask
     * tells which optional arguments a compiled call left to their defaults; the nulls say the
     * same.
     */
    @JvmStatic
    fun showPaywall(fragment: Fragment, intent: Intent? = null, launch: ((Intent) -> Unit)? = null, source: String, mask: Int = 0) {
        if (!isFragmentReady(fragment)) return
        val paywall = intent ?: Intent().setClassName(fragment.requireContext(), PAYWALL_ACTIVITY)
        paywall.putExtra("PAYWALL_COMES_FROM", source)
        if (launch != null) launch(paywall) else fragment.startActivity(paywall)
    }

    /**
     * The paywall as the plan's banners and menus open it: [showPaywall] under that name. [callback]
     * launches the paywall intent (else the fragment starts it); [screenType] is the compiled
     * defaults mask the callers pass, which changes nothing.
     */
    @JvmStatic
    fun openPayWall(fragment: Fragment, intent: Intent? = null, callback: ((Intent) -> Unit)? = null, source: String, screenType: Int = 0) =
        showPaywall(fragment, intent, callback, source, screenType)

    /** [showPaywall] under the name the water reminder screen's listener (WaterClickListener) calls. */
    @JvmStatic
    fun showPremiumPaywall(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Unit)?, source: String, mask: Int) =
        showPaywall(fragment, intent, launch, source, mask)

    /** Opens the paywall from [fragment], telling it where it was opened from ([source]). */
    @JvmStatic
    fun openPremiumScreen(fragment: Fragment, source: String) = showPaywall(fragment, null, null, source)

    /** [openPremiumScreen] under the name the plan's observers use; [triggerPoint] is the paywall's source. */
    @JvmStatic
    fun navigateToPremium(fragment: Fragment, triggerPoint: String) = openPremiumScreen(fragment, triggerPoint)

    /** The generic "something went wrong" message, while [fragment] is shown. */
    @JvmStatic
    fun showError(fragment: Fragment) {
        if (!fragment.isAdded) return
        showErrorMessage(fragment, fragment.getString(com.dalrivo.technologies.Draleto.R.string.something_went_wrong))
    }

    /**
     * The premium prompt of a locked feature: the paywall for [source], opened with the intent
     * [navigateAction] when one is given, and handed to [navigateAction2] to launch when given (as
     * [showPaywall]).
     */
    @JvmStatic
    fun showPremiumPrompt(fragment: Fragment, navigateAction: Intent?, navigateAction2: ((Intent) -> Unit)?, source: String) =
        showPaywall(fragment, navigateAction, navigateAction2, source)

    /** The premium prompt whose paywall intent [callback] launches, opened from [analyticName]. */
    @JvmStatic
    fun showPremiumPrompt(fragment: Fragment, callback: (Intent) -> Unit, analyticName: String) =
        showPaywall(fragment, null, callback, analyticName)

    /**
     * A user who has not finished the onboarding (AppPreferences.redirectToWelcome) is sent back to
     * it: the onboarding activity starts, on its welcome screen. [preferences] and [planViewModel]
     * are what the caller hands over; the onboarding reads its own.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showWelcomeRedirect(fragment: Fragment, preferences: app.data.preferences.AppPreferences, planViewModel: app.planner2.PlannerViewModel) {
        if (!isFragmentReady(fragment)) return
        fragment.startActivity(Intent().setClassName(fragment.requireContext(), ONBOARDING_ACTIVITY))
    }

    /**
     * Opens [recipe]'s sheet (app.recipe.RecipeBottomSheet, named by its class as the paywall is,
     * since the sheet is built with screens that are not in the build yet) from [fragment]; [sheet]
     * names where it was opened from ("plan", "learn"), as the sheet's ARGS_ORIGIN. [isForcedUnlocked]
     * (the recipe is shown whole even to a free user, as a shared one) and [isFromLink] (opened from a
     * link) go to the sheet's arguments as IS_FORCED_UNLOCKED and IS_FROM_LINK. Nothing opens while the
     * fragment isn't attached.
     */
    @JvmStatic
    fun openRecipe(
        fragment: Fragment,
        recipe: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe,
        isForcedUnlocked: Boolean = false,
        isFromLink: Boolean = false,
        sheet: String,
    ) {
        if (!isFragmentReady(fragment)) return
        val recipeSheet = Class.forName(RECIPE_SHEET).getDeclaredConstructor().newInstance() as androidx.fragment.app.DialogFragment
        recipeSheet.arguments = android.os.Bundle().apply {
            putSerializable("MEAL_ITEM", recipe)
            putString("ARGS_ORIGIN", sheet)
            putString("ARGS_OBJECT_ID", recipe.objectId)
            putBoolean("IS_FORCED_UNLOCKED", isForcedUnlocked)
            putBoolean("IS_FROM_LINK", isFromLink)
        }
        recipeSheet.show(fragment.parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")
    }

    /** Opens the paywall from fragment for the result handler responseActivity. */
    @JvmStatic
    fun showPaywall(fragment: Fragment, responseActivity: (Intent) -> Unit, from: String) =
        showPaywall(fragment, null, responseActivity, from)

    /**
     * What a free user gets on a premium action of a recipe ([dialogMode]: the action, e.g.
     * "COMPARE_FOOD"): the paywall opened from it, whose intent goes to [callbacks] to be launched.
     */
    @JvmStatic
    fun showNoProDialog(fragment: Fragment, callbacks: (Intent) -> Unit, dialogMode: String) =
        showPaywall(fragment, null, callbacks, dialogMode)

    /**
     * The paywall as the restaurant unlock dialog opens it: [showPaywall] in its compiled
     * default-mask form, under the name that dialog calls it by.
     */
    @JvmStatic
    fun showConfirmDialog(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Unit)?, source: String, mask: Int) =
        showPaywall(fragment, intent, launch, source, mask)

    /**
     * Opens the paywall for requiredFeature, the feature the user asked for; onPremiumGranted runs
     * when the paywall closes with a purchase (RESULT_OK).
     */
    @JvmStatic
    fun showPaywall(fragmentHost: Fragment, onPremiumGranted: () -> Unit, requiredFeature: String) =
        registerResultCallback(fragmentHost, null, onPremiumGranted, requiredFeature, 0)

    /**
     * The paywall opened from [fragment] (or [intent] when given) for [source], whose closing with
     * a purchase runs [onResult] (the plan's automated-plan switch); [mask] is the compiled
     * defaults mask its caller passes, which changes nothing.
     */
    @JvmStatic
    fun registerResultCallback(fragment: Fragment, intent: Intent?, onResult: () -> Any, source: String, mask: Int) {
        if (!isFragmentReady(fragment)) return
        val registry = fragment.requireActivity().activityResultRegistry
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = registry.register("paywall:$source", ActivityResultContracts.StartActivityForResult()) { result ->
            launcher.unregister()
            if (result.resultCode == Activity.RESULT_OK) onResult()
        }
        showPaywall(fragment, intent, { paywall: Intent -> launcher.launch(paywall) }, source)
    }

    /** The paywall screen, named so that this helper needs none of the screens' classes. */
    private const val PAYWALL_ACTIVITY = "com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity"
    private const val ONBOARDING_ACTIVITY = "com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity"
    private const val RECIPE_SHEET = "app.recipe.RecipeBottomSheet"

    // Fragment state

    /** Added, attached to an activity and not being removed. */
    @JvmStatic
    fun isFragmentReady(fragment: Fragment): Boolean =
        fragment.isAdded && fragment.activity != null && !fragment.isDetached && !fragment.isRemoving

    /** As isFragmentReady, and owner's lifecycle has at least been created. */
    @JvmStatic
    fun isFragmentReady(fragment: Fragment, owner: LifecycleOwner): Boolean =
        isFragmentReady(fragment) && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    @JvmStatic
    fun isFragmentActive(fragment: Fragment): Boolean = isFragmentReady(fragment)

    @JvmStatic
    fun isFragmentActive(fragment: Fragment, owner: LifecycleOwner): Boolean = isFragmentReady(fragment, owner)

    /** As isFragmentActive(fragment, owner); a missing fragment or owner is never active. */
    @JvmStatic
    @JvmName("isFragmentActiveOrNull")
    fun isFragmentActive(fragment: Fragment?, owner: LifecycleOwner?): Boolean =
        fragment != null && owner != null && isFragmentReady(fragment, owner)

    /** A view counts as active while it is attached to a window. */
    @JvmStatic
    fun isFragmentActive(view: View): Boolean = view.isAttachedToWindow

    @JvmStatic
    fun isAttached(fragment: Fragment, owner: LifecycleOwner): Boolean = isFragmentReady(fragment, owner)

    @JvmStatic
    fun checkFragmentState(fragment: Fragment, owner: LifecycleOwner): Boolean = isFragmentReady(fragment, owner)

    @JvmStatic
    fun isAlive(fragment: Fragment, owner: LifecycleOwner): Boolean = isFragmentReady(fragment, owner)

    /** Navigation only from a fragment that is ready and at least started. */
    @JvmStatic
    fun canNavigate(fragment: Fragment, owner: LifecycleOwner): Boolean =
        isFragmentReady(fragment) && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    @JvmStatic
    fun canNavigate(fragment: Fragment): Boolean = canNavigate(fragment, fragment)

    @JvmStatic
    fun canNavigateFrom(fragment: Fragment, owner: LifecycleOwner): Boolean = canNavigate(fragment, owner)

    @JvmStatic
    fun canNavigateBack(fragment: Fragment, owner: LifecycleOwner): Boolean = canNavigate(fragment, owner)

    @JvmStatic
    fun isSafeToNavigate(fragment: Fragment, owner: LifecycleOwner): Boolean = canNavigate(fragment, owner)

    @JvmStatic
    fun isActionAllowed(fragment: Fragment, owner: LifecycleOwner): Boolean = canNavigate(fragment, owner)

    /** A dialog can only be shown while the fragment is ready and its state is not saved. */
    @JvmStatic
    fun canShowDialog(fragment: Fragment): Boolean = isFragmentReady(fragment) && !fragment.parentFragmentManager.isStateSaved

    /**
     * A recipe sheet saves its recipe from a posted runnable only while it is still attached with
     * its view (the post may run after the sheet was closed).
     */
    @JvmStatic
    fun canSaveRecipe(fragment: Fragment): Boolean = isFragmentReady(fragment) && fragment.view != null

    @JvmStatic
    fun canShowDialog(fragment: Fragment, owner: LifecycleOwner): Boolean =
        canShowDialog(fragment) && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    @JvmStatic
    fun canShow(fragment: Fragment): Boolean = canShowDialog(fragment)

    /** Ready and with its view created. */
    @JvmStatic
    fun isViewReady(fragment: Fragment): Boolean = isFragmentReady(fragment) && fragment.view != null

    @JvmStatic
    fun isViewReady(fragment: Fragment, owner: LifecycleOwner): Boolean =
        isViewReady(fragment) && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    @JvmStatic
    fun isViewAvailable(fragment: Fragment, owner: LifecycleOwner): Boolean = isViewReady(fragment, owner)

    @JvmStatic
    fun isViewActive(fragment: Fragment): Boolean = isViewReady(fragment)

    @JvmStatic
    fun isFragmentVisible(fragment: Fragment): Boolean = isViewReady(fragment) && fragment.isVisible

    /** Keeps [flag] in the fragment's arguments under "fragmentFlag" (a step of the screen has begun). */
    @JvmStatic
    fun setFragmentFlag(fragment: Fragment, flag: Boolean) {
        val args = fragment.arguments ?: android.os.Bundle()
        args.putBoolean("fragmentFlag", flag)
        if (fragment.arguments == null && !fragment.isStateSaved) fragment.arguments = args
    }

    // Keyboard

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val activity = fragment.activity ?: return
        val view = activity.currentFocus ?: fragment.view ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(fragment: Fragment) {
        val activity = fragment.activity ?: return
        val view = activity.currentFocus ?: fragment.view ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Whether the input method is showing over the fragment's window. */
    @JvmStatic
    fun isKeyboardVisible(fragment: Fragment): Boolean {
        val view = fragment.view ?: return false
        val insets = ViewCompat.getRootWindowInsets(view) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    @JvmStatic
    fun isKeyboardOpen(fragment: Fragment, owner: LifecycleOwner): Boolean =
        isFragmentReady(fragment, owner) && isKeyboardVisible(fragment)

    // Messages

    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A success message shown over the top of [anchorView]: a row with the image [drawableRes]
     * and [message], [topMarginDp] below the top, for 2 s (3.5 s when [isLong]); [onDismiss]
     * runs once it is removed. Nothing is shown when the fragment is not attached.
     */
    @JvmStatic
    fun showToastWithAnchorTopSuccess(
        fragment: Fragment,
        anchorView: androidx.constraintlayout.widget.ConstraintLayout,
        message: String,
        drawableRes: Int,
        isLong: Boolean = false,
        onDismiss: (() -> Unit)? = null,
        topMarginDp: Int = 50,
    ) {
        val context = fragment.context ?: return
        val density = context.resources.displayMetrics.density
        val padding = (12 * density).toInt()
        val toast = TextView(context).apply {
            text = message
            setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
            compoundDrawablePadding = (8 * density).toInt()
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
            elevation = 6 * density
        }
        val params = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = (topMarginDp * density).toInt()
        }
        anchorView.addView(toast, params)
        anchorView.postDelayed({
            anchorView.removeView(toast)
            onDismiss?.invoke()
        }, if (isLong) 3500L else 2000L)
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, message: String) = showToast(fragment, message)

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, viewParent: View, msg: String, img: Int) {
        showSnackbar(fragment, viewParent, msg, img)
    }

    @JvmStatic
    fun showErrorMessage(fragment: Fragment, message: String) = showToast(fragment, message)

    @JvmStatic
    fun showWarning(fragment: Fragment, message: String) = showToast(fragment, message)

    @JvmStatic
    fun showResultDialog(fragment: Fragment, message: String) = showToast(fragment, message)

    /**
     * A snackbar on view with the icon at the start of its text. With hasAction and onAction, the
     * snackbar stays longer and offers onAction; marginBottomDp lifts it, anchorView places it
     * above that view.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackbar(
        fragment: Fragment,
        view: View,
        message: String,
        iconResId: Int = 0,
        hasAction: Boolean = false,
        onAction: (() -> Unit)? = null,
        marginBottomDp: Int = 0,
        anchorView: View? = null,
    ) {
        if (!isFragmentReady(fragment)) return
        makeSnackbar(view, message, iconResId, hasAction, onAction, marginBottomDp, anchorView).show()
    }

    /**
     * Form used by compiled Kotlin callers of the defaulted function; defaultsMask marks the
     * parameters left at their default, and the values given are used as they are.
     */
    @JvmStatic
    fun showSnackbar(
        fragment: Fragment,
        view: View,
        message: String,
        iconResId: Int,
        hasAction: Boolean,
        onAction: (() -> Unit)?,
        marginBottomDp: Int,
        anchorView: View?,
        defaultsMask: Int,
    ) = showSnackbar(fragment, view, message, iconResId, hasAction, onAction, marginBottomDp, anchorView)

    /** [showSnackbar] with the lift left out ([marginBottomDp] null: none), as the database tab's events call it. */
    @JvmStatic
    fun showSnackbar(
        fragment: Fragment,
        view: View,
        message: String,
        iconResId: Int,
        hasAction: Boolean,
        onAction: (() -> Unit)?,
        marginBottomDp: Int?,
        anchorView: View?,
    ) = showSnackbar(fragment, view, message, iconResId, hasAction, onAction, marginBottomDp ?: 0, anchorView)

    /**
     * [showSnackbar] as the plan's clipboard snackbar calls it: the action ([onAction], whose result
     * is dropped) and the view it is anchored above; [defaultsMask] as in the compiled form above.
     */
    @JvmStatic
    fun showSnackBar(
        fragment: Fragment,
        view: View,
        message: String,
        iconResId: Int,
        hasAction: Boolean,
        onAction: (() -> Any?)?,
        anchorView: View?,
        defaultsMask: Int,
    ) = showSnackbar(fragment, view, message, iconResId, hasAction, onAction?.let { action -> { action(); Unit } }, 0, anchorView)

    /**
     * The snackbar of the account screens: [text] with [iconResId] on [message] (the view it is
     * attached to); [showAbove] lifts it above the bottom navigation.
     */
    @JvmStatic
    fun showCustomSnackBar(fragment: Fragment, message: View, text: String, iconResId: Int = 0, showAbove: Boolean = false) =
        showSnackbar(fragment, message, text, iconResId, marginBottomDp = if (showAbove) 56 else 0)

    @JvmStatic
    @JvmOverloads
    fun showSnackbar(activity: Activity, view: View, message: String, iconResId: Int = 0) {
        if (activity.isFinishing) return
        makeSnackbar(view, message, iconResId, false, null, 0, null).show()
    }

    /** The activity's snackbar lifted [marginBottomDp] above the bottom (over a bottom bar). */
    @JvmStatic
    fun showSnackbar(activity: Activity, view: View, message: String, iconResId: Int, marginBottomDp: Int) {
        if (activity.isFinishing) return
        makeSnackbar(view, message, iconResId, false, null, marginBottomDp, null).show()
    }

    @JvmStatic
    fun showIconSnackbar(activity: Activity, view: View, message: String, iconResId: Int) =
        showSnackbar(activity, view, message, iconResId)

    @JvmStatic
    @JvmOverloads
    fun showFragmentMessage(fragmentManager: Fragment, view: View, text: String, icon: Int = 0) =
        showSnackbar(fragmentManager, view, text, icon)

    @JvmStatic
    @JvmOverloads
    fun showActivityMessage(host: Activity, view: View, text: String, icon: Int = 0) =
        showSnackbar(host, view, text, icon)

    private fun makeSnackbar(
        view: View,
        message: String,
        iconResId: Int,
        hasAction: Boolean,
        onAction: (() -> Unit)?,
        marginBottomDp: Int,
        anchorView: View?,
    ): Snackbar {
        val duration = if (hasAction && onAction != null) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        val snackbar = Snackbar.make(view, message, duration)
        val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        if (iconResId != 0 && textView != null) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
            textView.compoundDrawablePadding = dpToPx(8)
        }
        if (hasAction && onAction != null) {
            snackbar.setAction(android.R.string.cancel) { onAction() }
        }
        if (anchorView != null) {
            snackbar.anchorView = anchorView
        }
        if (marginBottomDp > 0) {
            snackbar.view.translationY = -dpToPx(marginBottomDp).toFloat()
        }
        return snackbar
    }

    /**
     * The alert for an AlertDialogObject: its title, body and icon, the positive and negative
     * buttons with their listeners, and the optional button when it has text.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(fragment: Fragment, alertDialog: AlertDialogObject, canDismissOnSwipe: Boolean = true) {
        if (!canShowDialog(fragment)) return
        showAlertDialog(fragment.requireContext(), alertDialog, canDismissOnSwipe)
    }

    /** The same alert shown over [activity] (while it is neither finishing nor destroyed). */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(activity: Activity, alertDialog: AlertDialogObject, canDismissOnSwipe: Boolean = true) {
        if (activity.isFinishing || activity.isDestroyed) return
        showAlertDialog(activity as Context, alertDialog, canDismissOnSwipe)
    }

    private fun showAlertDialog(context: Context, alertDialog: AlertDialogObject, canDismissOnSwipe: Boolean) {
        val builder = MaterialAlertDialogBuilder(context)
            .setTitle(alertDialog.title)
            .setMessage(alertDialog.body)
            .setCancelable(canDismissOnSwipe && alertDialog.isCancelable)
            .setPositiveButton(alertDialog.positiveButtonText) { _, _ -> alertDialog.onClickListenerPositiveButton() }
        if (alertDialog.drawable > 0) {
            builder.setIcon(alertDialog.drawable)
        }
        if (!alertDialog.singleOption) {
            builder.setNegativeButton(alertDialog.negativeButtonText) { _, _ -> alertDialog.onClickListenerNegativeButton() }
        }
        if (alertDialog.showOptionalButtons && alertDialog.optionalButtonText.isNotEmpty()) {
            builder.setNeutralButton(alertDialog.optionalButtonText) { _, _ -> alertDialog.onClickListenerOptionalButton() }
        }
        builder.setOnDismissListener { alertDialog.onDismiss() }
        builder.show()
    }

    /** [app.livedata.observeLiveData] in the static form the plan's dashboard calls. */
    @JvmStatic
    fun <T> observeLiveData(liveData: androidx.lifecycle.LiveData<T>, owner: LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) =
        app.livedata.observeLiveData(liveData, owner, observer)

    /**
     * Form used by compiled Kotlin callers of the defaulted function: defaultsMask is the mask of
     * parameters left at their default, so bit 2 (4) means canDismissOnSwipe was not given.
     */
    @JvmStatic
    fun showAlertDialog(fragment: Fragment, alertDialog: AlertDialogObject, canDismissOnSwipe: Boolean, defaultsMask: Int) =
        showAlertDialog(fragment, alertDialog, if (defaultsMask and 4 != 0) true else canDismissOnSwipe)

    /** [showAlertDialog] under the argument name the macros sheet's save passes. */
    @JvmName("showAlertDialogObject")
    fun showAlertDialog(fragment: Fragment, alertDialogObject: AlertDialogObject) =
        showAlertDialog(fragment, alertDialogObject, true)

    @JvmStatic
    fun showDialog(fragment: Fragment, dialog: AlertDialogObject) = showAlertDialog(fragment, dialog)

    @JvmStatic
    fun showAlert(fragment: Fragment, dialog: AlertDialogObject) = showAlertDialog(fragment, dialog)

    /**
     * A short alert on [parent] in compiled form (the recipe sheet's improve error): [message] with
     * [iconResId] at its start, as [showSnackbar]; the two trailing values and [defaultsMask] are
     * the defaults the callers leave.
     */
    @JvmStatic
    fun showAlert(
        fragment: Fragment, parent: View, message: String, iconResId: Int, hasAction: Boolean, onAction: () -> Unit,
        @Suppress("UNUSED_PARAMETER") marginBottom: Any?, @Suppress("UNUSED_PARAMETER") anchor: Any?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) = showSnackbar(fragment, parent, message, iconResId, hasAction, onAction)

    /** [showSnackbar] as the recipe sheet names its arguments: [message] with [icon] on [parent], offering [onAction]. */
    @JvmStatic
    @JvmName("showSnackbarOnParent")
    fun showSnackbar(fragment: Fragment, parent: View, message: CharSequence, icon: Int, hasAction: Boolean, onAction: (() -> Unit)?) =
        showSnackbar(fragment, parent, message.toString(), icon, hasAction, onAction, 0, null)

    /** Closes the dialogs the fragment shows (its child dialog fragments) and the activity's spinner. */
    @JvmStatic
    fun dismissAll(fragment: Fragment) {
        if (!isFragmentReady(fragment)) return
        fragment.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
        setLoading(fragment, false)
    }

    /** Marks the host activity's result as done ([firstLaunch]: the user's first launch, sent back under "IS_FIRST_LAUNCH"). */
    @JvmStatic
    fun setResult(fragment: Fragment, firstLaunch: Boolean) {
        val activity = fragment.activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("IS_FIRST_LAUNCH", firstLaunch))
    }

    // Loading

    /**
     * Shows or removes a spinner over the whole activity. While it shows, it takes every touch,
     * so the screen behind cannot be used.
     */
    @JvmStatic
    fun setLoading(fragment: Fragment, isLoading: Boolean) {
        val activity = fragment.activity ?: return
        setActivityLoading(activity, isLoading)
    }

    /** The plan settings' refresh (ComposeClickActions kind 3): the loading overlay of [setLoading] while the day reloads. */
    @JvmStatic
    fun updateFragment(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

    /** Whether the loading overlay of [setLoading] shows over [fragment]'s activity now. */
    @JvmStatic
    fun isLoadingShown(fragment: Fragment): Boolean =
        fragment.activity?.findViewById<ViewGroup>(android.R.id.content)?.findViewWithTag<View>(LOADING_TAG) != null

    @JvmStatic
    fun setActivityLoading(activity: Activity, isLoading: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val existing = content.findViewWithTag<View>(LOADING_TAG)
        if (isLoading) {
            if (existing != null) return
            val overlay = FrameLayout(activity).apply {
                tag = LOADING_TAG
                isClickable = true
                isFocusable = true
                setBackgroundColor(Color.argb(64, 0, 0, 0))
                addView(
                    ProgressBar(activity),
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER,
                    ),
                )
            }
            content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else if (existing != null) {
            content.removeView(existing)
        }
    }

    @JvmStatic
    fun showLoading(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

    @JvmStatic
    fun showProgress(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

    @JvmStatic
    fun setProgressVisible(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

    @JvmStatic
    fun setFragmentLoading(fragment: Fragment, flag: Boolean) = setLoading(fragment, flag)

    @JvmStatic
    fun setLoadingVisible(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

    @JvmStatic
    fun setLoadingState(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

    @JvmStatic
    fun toggleLoading(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

    @JvmStatic
    fun setFragmentProgress(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

    @JvmStatic
    fun setBusy(fragment: Fragment, isBusy: Boolean) = setLoading(fragment, isBusy)

    // Touch blocking

    /** While locked the window takes no touches at all. */
    @JvmStatic
    fun setInteractionLocked(fragment: Fragment, locked: Boolean) {
        val window = fragment.activity?.window ?: return
        if (locked) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    @JvmStatic
    fun setInteractionEnabled(fragment: Fragment, enabled: Boolean) = setInteractionLocked(fragment, !enabled)

    /** How long a tapped option shows its pressed background before the screen moves on. */
    private const val OPTION_SELECTED_DELAY_MS = 300L

    /**
     * Runs the follow-up of a tapped option once its pressed background has been seen: after a
     * short delay the window takes touches again, and action runs unless the fragment has left its
     * activity by then.
     */
    @JvmStatic
    fun bindClick(fragment: Fragment, view: View, action: () -> Any?) {
        val window = fragment.activity?.window
        view.postDelayed({
            if (fragment.isAdded) {
                setInteractionLocked(fragment, false)
                action()
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }, OPTION_SELECTED_DELAY_MS)
    }

    @JvmStatic
    fun setInteractionBlocked(fragment: Fragment, blocked: Boolean) = setInteractionLocked(fragment, blocked)

    /**
     * Whether the fragment's content can scroll: its first ScrollView (or NestedScrollView) has a
     * child taller than itself.
     */
    @JvmStatic
    fun isScrollable(fragment: Fragment): Boolean {
        val root = fragment.view ?: return false
        val scroller = findScroller(root) ?: return false
        val child = scroller.getChildAt(0) ?: return false
        return child.height > scroller.height - scroller.paddingTop - scroller.paddingBottom
    }

    private fun findScroller(view: View): ViewGroup? {
        if (view is android.widget.ScrollView || view is androidx.core.widget.NestedScrollView) return view as ViewGroup
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            findScroller(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** While navigation is disabled (a screen being left), the window takes no touches. */
    @JvmStatic
    fun setNavigationEnabled(fragment: Fragment, enabled: Boolean) = setInteractionLocked(fragment, !enabled)

    /** The follow-up of a tapped option, run as [bindClick] runs it (the onboarding's option steps). */
    @JvmStatic
    fun animateSelection(fragment: Fragment, view: View, action: () -> Any?) = bindClick(fragment, view, action)

    @JvmStatic
    fun setTouchBlocked(fragment: Fragment, blocked: Boolean) = setInteractionLocked(fragment, blocked)

    @JvmStatic
    fun setBlocked(fragment: Fragment, blocked: Boolean) = setInteractionLocked(fragment, blocked)

    /** Keeps the screen on while active, for screens the user follows without touching. */
    @JvmStatic
    fun setScreenActive(fragment: Fragment, active: Boolean) {
        val window = fragment.activity?.window ?: return
        if (active) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Network

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(fragment: Fragment): Boolean = fragment.context?.let { isNetworkAvailable(it) } ?: false

    /** Whether the fragment's context has a network connection (isConnected); false when detached. */
    @JvmStatic
    fun isNetworkAvailable(fragment: Fragment): Boolean = isConnected(fragment)

    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isOnline(fragment: Fragment): Boolean = isConnected(fragment)

    @JvmStatic
    fun hasConnection(fragment: Fragment): Boolean = isConnected(fragment)

    @JvmStatic
    fun isConnectedToInternet(fragment: Fragment): Boolean = isConnected(fragment)

    // Vibration

    /** A short tap vibration, only when the user has vibration turned on. */
    @JvmStatic
    fun vibrate(fragment: Fragment, vibrations: Boolean) {
        if (!vibrations) return
        val context = fragment.context ?: return
        @Suppress("DEPRECATION")
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * The plan page's pull-to-refresh was pulled far enough to refresh (once per pull): the page
     * acknowledges it with a short tap through the view's haptic feedback.
     */
    @JvmStatic
    fun onRefreshTriggered(fragment: Fragment) {
        fragment.view?.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** The streak card's landing (app/animation3 streakNotification): a vibration of [durationMs] ms at [amplitude] (1-255). */
    @JvmStatic
    fun dismissDelayed(fragment: Fragment, amplitude: Int, durationMs: Long) {
        val context = fragment.context ?: return
        @Suppress("DEPRECATION")
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(durationMs, amplitude))
    }

    @JvmStatic
    fun vibrateIfEnabled(fragment: Fragment, enabled: Boolean) = vibrate(fragment, enabled)

    @JvmStatic
    fun vibratePhone(fragment: Fragment, enabled: Boolean) = vibrate(fragment, enabled)

    @JvmStatic
    fun setVibration(fragment: Fragment, enabled: Boolean) = vibrate(fragment, enabled)

    @JvmStatic
    fun performVibration(fragment: Fragment, enabled: Boolean) = vibrate(fragment, enabled)

    @JvmStatic
    fun performHaptic(fragment: Fragment, enabled: Boolean) = vibrate(fragment, enabled)

    /** A tapped water glass's feedback. */
    @JvmStatic
    fun playWaterFeedback(fragment: Fragment, enabled: Boolean) = vibrate(fragment, enabled)

    /** The plan's water tip, shown once: marked shown and handed to the plan ([PlannerViewModel.showWaterTipLive]). */
    @JvmStatic
    fun showWaterPrompt(fragment: Fragment, preferences: app.data.preferences.AppPreferences, planViewModel: app.planner2.PlannerViewModel) {
        preferences.setWaterPromptShown()
        planViewModel.showWaterTipLive.value = true
    }

    // Logging

    @JvmStatic
    fun logMessage(fragment: Fragment, message: String, tag: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logDebug(fragment: Fragment, message: String, tag: String) = logMessage(fragment, message, tag)

    @JvmStatic
    fun debugLog(fragment: Fragment, message: String, tag: String) = logMessage(fragment, message, tag)

    // Theme and locale

    @JvmStatic
    fun isDarkMode(fragment: Fragment): Boolean =
        (fragment.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isDarkTheme(fragment: Fragment): Boolean = isDarkMode(fragment)

    @JvmStatic
    fun isNightModeActive(fragment: Fragment): Boolean = isDarkMode(fragment)

    /** A context whose resources use language (for example "ES" or "EN"). */
    @JvmStatic
    fun getLocalizedContext(context: Context, language: String): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language.lowercase(Locale.ROOT)))
        return context.createConfigurationContext(configuration)
    }

    @JvmStatic
    fun localizedContext(context: Context, language: String): Context = getLocalizedContext(context, language)

    /** failureMessage as it is; a blank one becomes the generic unknown-error text of Android. */
    @JvmStatic
    fun localizeFailureMessage(context: Context, failureMessage: String): String =
        failureMessage.ifBlank { context.getString(android.R.string.unknownName) }

    @JvmStatic
    fun localizeMessage(context: Context, failureMessage: String): String = localizeFailureMessage(context, failureMessage)

    // Screen

    /** Width and height of the screen in pixels. */
    @JvmStatic
    fun getScreenSize(fragment: Fragment): Pair<Int, Int> {
        val metrics = fragment.resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getScreenDimensions(fragment: Fragment): Pair<Int, Int> = getScreenSize(fragment)

    // Spinners

    /** Fills spinner with labels in the platform's simple item layouts. */
    @JvmStatic
    fun setupSpinner(spinner: Spinner, labels: List<String>, context: Context) {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, labels)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    /** [setupSpinner] for labels read from a string-array resource. */
    @JvmStatic
    fun setupSpinner(spinner: Spinner, labels: Array<out String>, context: Context) =
        setupSpinner(spinner, labels.toList(), context)

    /**
     * Gives the selected item's text textSizeSp and calls onItemSelected or onNothingSelected.
     */
    @JvmStatic
    fun setSpinnerStyle(textSizeSp: Float, spinner: Spinner, onItemSelected: () -> Unit, onNothingSelected: () -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (view as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
                onItemSelected()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                onNothingSelected()
            }
        }
    }

    // Clipboard

    /** Copies text to the clipboard and confirms it with a toast on toastContext. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String, toastContext: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        if (Build.VERSION.SDK_INT < 33) {
            Toast.makeText(toastContext, text, Toast.LENGTH_SHORT).show()
        }
    }

    // Bitmaps

    /**
     * Writes bitmap as a PNG under the cache's images folder and returns its content Uri from the
     * app's FileProvider (authority package + ".provider"), or null when writing fails.
     */
    @JvmStatic
    fun saveBitmapToUri(context: Context, bitmap: Bitmap): Uri? =
        try {
            val folder = File(context.cacheDir, "images")
            folder.mkdirs()
            val file = File(folder, "shared_image_" + System.currentTimeMillis() + ".png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        } catch (e: Exception) {
            Log.e("ViewUtils", "saveBitmapToUri: $e")
            null
        }

    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri? = saveBitmapToUri(context, bitmap)

    @JvmStatic
    fun bitmapToUri(context: Context, bitmap: Bitmap): Uri? = saveBitmapToUri(context, bitmap)

    // Welcome screen

    private const val ARG_SHOW_LOGIN = "ViewUtils.showLogin"

    /**
     * Notes on the welcome fragment whether the login options are to open by themselves: for a
     * device on which someone was signed in (BackupPreferences keeps its email) but is not any more, so a
     * returning user is offered the login instead of the onboarding. Kept in the fragment's
     * arguments, so it lasts as long as the fragment.
     */
    @JvmStatic
    fun setLoginState(fragment: Fragment, prefs: android.content.SharedPreferences) {
        val wasSignedIn = app.data.preferences.BackupPreferences(fragment.requireContext()).fetchEmail() != null
        val signedIn = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser != null
        val args = fragment.arguments ?: android.os.Bundle().also { fragment.arguments = it }
        args.putBoolean(ARG_SHOW_LOGIN, wasSignedIn && !signedIn)
    }

    /**
     * Whether the login options are to open now: setLoginState asked for it, the fragment is still
     * on screen and no sheet is open over it already.
     */
    @JvmStatic
    fun shouldShowLogin(fragment: Fragment): Boolean =
        fragment.arguments?.getBoolean(ARG_SHOW_LOGIN, false) == true &&
            isFragmentReady(fragment) && fragment.isResumed &&
            !fragment.parentFragmentManager.isStateSaved &&
            fragment.parentFragmentManager.findFragmentByTag("") == null

    /**
     * An error alert with the error robot image and a single button: [buttonText] closes it and runs
     * [onButton] (the form of extensions.showErrorDialog the dispatchers call, with the function
     * objects they pass).
     */
    @JvmStatic
    fun showErrorDialog(fragment: Fragment, title: String, message: String, buttonText: String, onButton: () -> Any?) {
        val alert = AlertDialogObject(
            title = title,
            body = message,
            drawable = com.dalrivo.technologies.Draleto.R.drawable.ic_error_robot_icon,
            positiveButtonText = buttonText,
            onClickListenerPositiveButton = { onButton.invoke() },
            singleOption = true,
        )
        showAlertDialog(fragment, alert)
    }

    /**
     * A message alert with a single button: [title], [message] and [buttonText], which closes it and
     * runs [onButton] when given (the form the compiled callers use, with defaultsMask, the mask of the
     * parameters they left at their default, after the arguments).
     */
    @JvmStatic
    fun showMessageDialog(fragment: Fragment, title: String, message: String?, buttonText: String, onButton: (() -> Unit)?, defaultsMask: Int) {
        val alert = AlertDialogObject(
            title = title,
            body = message.orEmpty(),
            positiveButtonText = buttonText,
            onClickListenerPositiveButton = { onButton?.invoke() },
            singleOption = true,
        )
        showAlertDialog(fragment, alert)
    }

    /**
     * Opens the paywall from fragment as showPaywall does, for callers that hand over their
     * result handler as a plain callback (the onboarding's loading screen passes its handler,
     * which launches the fragment's activity-result launcher); mask as in showPaywall.
     */
    @JvmStatic
    fun launchPayWallFromFragment(fragment: Fragment, intent: Intent?, launch: ((Any?) -> Unit)?, source: String, mask: Int = 0) =
        showPaywall(fragment, intent, launch?.let { handler -> { paywall: Intent -> handler(paywall) } }, source, mask)

    /**
     * Opens the paywall from [fragment] (as [launchPayWallFromFragment]) for callers whose result
     * handler answers a value (the plan dashboard's banner hands over its launcher callback).
     */
    @JvmStatic
    fun launchAction(fragment: Fragment, intent: Intent?, launch: ((Any?) -> Any?)?, source: String) =
        showPaywall(fragment, intent, launch?.let { handler -> { paywall: Intent -> handler(paywall); Unit } }, source, 0)

    /**
     * Logs that the screen [screenName] of [fragment] was used (a Firebase Analytics event of that
     * name); where no Firebase app is set up, the event goes to the log.
     */
    @JvmStatic
    fun sendAnalyticsEvent(fragment: Fragment, screenName: String) {
        val context = fragment.context ?: return
        try {
            com.google.firebase.FirebaseApp.getInstance()
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(screenName, null)
        } catch (e: IllegalStateException) {
            Log.d("Analytics", "event $screenName (Firebase is not initialised)")
        }
    }


    /**
     * Shows [items] in a popup menu at [anchor]; a tap on an enabled item runs its action. Nothing
     * shows once [fragment] is gone.
     */
    @JvmStatic
    fun showPopupMenu(
        fragment: Fragment,
        context: Context,
        items: List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem>,
        anchor: View,
    ) = showPopupMenu(fragment, context, items, anchor, android.view.Gravity.NO_GRAVITY)

    /** [showPremiumPrompt] in its compiled default-mask form (the mask names no defaulted argument here). */
    @JvmStatic
    fun showPremiumPrompt(fragment: Fragment, navigateAction: Intent?, navigateAction2: ((Intent) -> Unit)?, source: String, mask: Int) =
        showPremiumPrompt(fragment, navigateAction, navigateAction2, source)

    /**
     * The share menu of a screen: a popup at [menu]'s viewToShowPopup with Instagram, Facebook,
     * image and TikTok. The chosen target captures viewToShare (with the views the screen hides for
     * the picture hidden meanwhile), shares the PNG to that app ([toStories]: to its stories) and
     * then runs the screen's callback of that target. [target] 0 to 3 shares to that target at once
     * without the popup; -1 shows the popup.
     */
    @JvmStatic
    fun showShareMenu(
        fragment: Fragment,
        menu: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities,
        toStories: Boolean,
        target: Int,
    ) {
        if (!isFragmentActive(fragment)) return
        val context = fragment.requireContext()
        val targets = listOf(
            Triple("Instagram", if (toStories) "com.instagram.share.ADD_TO_STORY" else Intent.ACTION_SEND, "com.instagram.android") to menu.shareToInstagram,
            Triple("Facebook", if (toStories) "com.facebook.stories.ADD_TO_STORY" else Intent.ACTION_SEND, "com.facebook.katana") to menu.shareToFacebook,
            Triple(context.getString(com.dalrivo.technologies.Draleto.R.string.share), Intent.ACTION_SEND, null) to menu.shareLikeImage,
            Triple("TikTok", Intent.ACTION_SEND, "com.zhiliaoapp.musically") to menu.shareToTiktok,
        )
        fun share(index: Int) {
            val (names, callback) = targets[index]
            menu.setInvisibleViewsToTakeScreenshot()
            val view = menu.viewToShare
            val bitmap = if (view.width > 0 && view.height > 0) {
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }
            } else null
            menu.setVisibleViewsAfterTakeScreenshot()
            val uri = bitmap?.let { saveBitmapToUri(context, it) } ?: return
            val intent = Intent(names.second).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                if (names.second != Intent.ACTION_SEND) setDataAndType(uri, "image/png")
                names.third?.let { setPackage(it) }
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                fragment.startActivity(if (names.third == null) Intent.createChooser(intent, names.first) else intent)
                callback()
            } catch (e: android.content.ActivityNotFoundException) {
                showToast(fragment, names.first)
            }
        }
        if (target in targets.indices) {
            share(target)
            return
        }
        val popup = android.widget.PopupMenu(context, menu.viewToShowPopup)
        targets.forEachIndexed { index, (names, _) -> popup.menu.add(0, index, index, names.first) }
        popup.setOnMenuItemClickListener { item -> share(item.itemId); true }
        popup.show()
    }

    /**
     * Shows switch [items] in a popup menu at [anchor]: each item checkable with its state; turning
     * one runs its action with the new state (and keeps it for the next time the menu opens).
     */
    @JvmStatic
    @JvmName("showSwitchPopupMenu")
    fun showPopupMenu(
        fragment: Fragment,
        context: Context,
        items: List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuSwitchItem>,
        anchor: View,
    ) {
        if (!isFragmentActive(fragment)) return
        val popup = android.widget.PopupMenu(context, anchor)
        items.forEachIndexed { index, item ->
            popup.menu.add(0, index, index, item.title).apply {
                isCheckable = true
                isChecked = item.isChecked
                isEnabled = item.isEnabled
            }
        }
        popup.setOnMenuItemClickListener { menuItem ->
            val item = items[menuItem.itemId]
            if (item.isEnabled) {
                item.isChecked = !item.isChecked
                menuItem.isChecked = item.isChecked
                item.onCheckedChange(item.isChecked)
            }
            true
        }
        popup.show()
    }

    // Sheets

    /**
     * Sets up the window of a dialog fragment as it shows: with [adjustForKeyboard] (a sheet with a
     * text field) the window resizes above the keyboard, else the keyboard pans over it.
     */
    @JvmStatic
    fun configureDialog(fragment: androidx.fragment.app.DialogFragment, adjustForKeyboard: Boolean) {
        val window = fragment.dialog?.window ?: return
        window.setSoftInputMode(
            if (adjustForKeyboard) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    /**
     * Opens [food]'s description sheet (app.food.viewmodel.FoodDescriptionSheet, made by the
     * fragment manager's factory) from [fragment], with the arguments SharedHelpers.createFoodFragment
     * gives a food opened from a list: the food as MEAL_ITEM, not to be updated; opened from the blog
     * when [fragment] is the blog screen. [defaultsMask] is the compiled default-argument mask of the
     * callers (no other argument is given). Nothing opens while the fragment isn't attached.
     */
    @JvmStatic
    fun openFood(fragment: Fragment, food: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food, defaultsMask: Int) {
        if (!isFragmentReady(fragment)) return
        val manager = fragment.parentFragmentManager
        val sheet = manager.fragmentFactory.instantiate(
            fragment.requireContext().classLoader, "app.food.viewmodel.FoodDescriptionSheet"
        ) as androidx.fragment.app.DialogFragment
        sheet.arguments = android.os.Bundle().apply {
            putSerializable("MEAL_ITEM", food)
            putBoolean("actualizarAlimento", false)
            putBoolean("AGRS_IS_FROM_BLOG", fragment.javaClass.simpleName.contains("Blog"))
            putBoolean("ARGS_IS_FROM_LOG_ITEM", false)
            putBoolean("ARGS_IS_FROM_DATABASE_FRAGMENT", false)
        }
        sheet.show(manager, "FOOD_DESCRIPTION")
    }

    /**
     * Shows [text] followed by [suffix] in the fragment's character counter (the view
     * R.id.counterText of its layout), when its layout has one.
     */
    @JvmStatic
    fun setCounterText(fragment: Fragment, text: String, suffix: String) {
        val counter = fragment.view?.findViewById<TextView>(com.dalrivo.technologies.Draleto.R.id.counterText) ?: return
        counter.text = text + suffix
    }

    /** The paywall of a locked recipe: its intent is handed to [onIntent] to launch; [origin] is the paywall's source. */
    @JvmStatic
    fun openPremiumFlow(fragment: Fragment, onIntent: (Intent) -> Any?, origin: String) =
        showPaywall(fragment, null, { intent: Intent -> onIntent(intent); Unit }, origin)

    /** The Geass feature's sheet (GeassBottomSheet) over [fragment]; [setting] is the feature's stored state. */
    @JvmStatic
    fun showGeassDialog(fragment: Fragment, setting: app.data.preferences.GeassStatusInfo) {
        if (!isFragmentActive(fragment)) return
        Log.d("GeassShow", "geass enabled ${setting.isEnabled()}")
        bottomsheets.GeassBottomSheet().apply { arguments = android.os.Bundle() }
            .show(fragment.parentFragmentManager, "TAG_GEASS_INFO")
    }

    /** [showPopupMenu] placed at [gravity] of [anchor] (Gravity.TOP is 48). */
    @JvmStatic
    fun showPopupMenu(
        fragment: Fragment,
        context: Context,
        items: List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem>,
        anchor: View,
        gravity: Int,
    ) {
        if (!isFragmentActive(fragment)) return
        val popup = android.widget.PopupMenu(context, anchor, gravity)
        items.forEachIndexed { index, item ->
            popup.menu.add(0, index, index, item.title).isEnabled = item.isEnabled
        }
        popup.setOnMenuItemClickListener { menuItem ->
            val item = items[menuItem.itemId]
            if (item.isEnabled) item.onClickListener()
            true
        }
        popup.show()
    }

    /** The plan's recipe sheet's snackbar whose action is one of its actions (app.recipe.SheetAction). */
    @JvmStatic
    @JvmName("showSnackbarWithSheetAction")
    fun showSnackbar(fragment: Fragment, view: View, message: String, iconResId: Int, hasAction: Boolean, onAction: app.recipe.SheetAction) =
        showSnackbar(fragment, view, message, iconResId, hasAction, { onAction(); Unit }, 0, null)

    /** The app is in restricted mode: says so; accepting runs [onAccept]. */
    @JvmStatic
    fun showRestrictedDialog(fragment: Fragment, onAccept: () -> Any?) {
        val context = fragment.context ?: return
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setMessage(com.dalrivo.technologies.Draleto.R.string.app_name)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAccept() }
            .show()
    }

}
