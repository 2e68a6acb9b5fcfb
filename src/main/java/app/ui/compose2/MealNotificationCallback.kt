/*
 * Backs two unrelated callbacks with one class: a toggle for body-measurement notifications and a
 * factory that wraps a meal card in a ComposeView. Each public constructor fixes mode and fills
 * the shared private fields with its own arguments. invoke(Any?) then uses mode to cast those
 * fields back and pick the matching overload. The toggle asks for notification permission while
 * switching is not allowed; otherwise it flips or forces off the preference and pushes it to the
 * notification view model.
 */
package app.ui.compose2

import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.analytics.flags.ExerciseViewModel
import app.animation3.MealCardColumnContent
import app.helpers.PermissionsManager
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * Both modes reuse these fields with different types. primaryState holds the settings or the local
 * switch, secondaryState the meal context or the notification preferences, tertiaryState the meal
 * or the user state, textOrPermission the calorie text or the permission manager, and requester
 * the user or the launcher.
 */
class MealNotificationCallback private constructor(
    private val mode: Int,
    private val accepted: Boolean,
    private val enabled: Boolean,
    private val primaryState: Any,
    private val context: Context,
    private val secondaryState: Any,
    private val tertiaryState: Any,
    private val textOrPermission: Any,
    private val requester: Any?,
    private val composeParams: ComposeParams,
) : (Any?) -> Any? {

    /**
     * Mode 1 stores showVideo in accepted and showButtonAdapter in enabled, and the first context
     * is the one the ComposeView is created with.
     */
    constructor(
        context: Context,
        settings: ExerciseViewModel,
        mealContext: Context,
        meal: Meal,
        showVideo: Boolean,
        kcalToShow: String,
        composeParams: ComposeParams,
        user: User,
        showButtonAdapter: Boolean,
    ) : this(1, showVideo, showButtonAdapter, settings, context, mealContext, meal, kcalToShow, user, composeParams)

    constructor(
        accepted: Boolean,
        enabled: Boolean,
        localNotificationEnabled: MutableState<Boolean>,
        context: Context,
        permissionManager: PermissionsManager,
        composeParams: ComposeParams,
        notificationLauncher: ActivityResultLauncher<String>,
        bodyMeasuresNotification: MutableState<BodyMeasuresNotificationPreferences>,
        userState: MutableState<User?>,
    ) : this(0, accepted, enabled, localNotificationEnabled, context, bodyMeasuresNotification, userState, permissionManager, notificationLauncher, composeParams)

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // The value must be a non-null Boolean or the cast throws, but it is otherwise
                // unused; the toggle reads its inputs from the stored state.
                value as kotlin.Boolean
                this.invoke(
                    primaryState as MutableState<kotlin.Boolean>,
                    textOrPermission as PermissionsManager,
                    composeParams,
                    requester as ActivityResultLauncher<kotlin.String>,
                    secondaryState as State<BodyMeasuresNotificationPreferences>,
                    tertiaryState as State<User?>,
                )
            }
            else -> this.invoke(value as Context)
        }
    }

    operator fun invoke(
        localNotificationEnabled: MutableState<Boolean>,
        permissionManager: PermissionsManager,
        composeParams: ComposeParams,
        notificationLauncher: ActivityResultLauncher<kotlin.String>,
        bodyMeasuresNotificationState: State<BodyMeasuresNotificationPreferences>,
        userState: State<User?>,
    ) {
        val canToggle = accepted && enabled
        // Permission is requested only while switching is not allowed and the local switch is off;
        // the test below is the exact negation of this one.
        if (!canToggle && !localNotificationEnabled.value) {
            ensureNotificationPermission(
                context = context,
                permissionManager = permissionManager,
                composeParams = composeParams,
                notificationLauncher = notificationLauncher,
            )
        }
        if (canToggle || localNotificationEnabled.value) {
            // The user state must hold a user at this point; a null value throws.
            val user = userState.value!!
            if (user.isPremium) {
                // The preference is set from the old local value before that value flips, so both
                // end equal. For example, true becomes isEnabled false and local false.
                bodyMeasuresNotificationState.value.isEnabled = !localNotificationEnabled.value
                localNotificationEnabled.value = !localNotificationEnabled.value
                composeParams.notificationViewModel!!.updateBodyMeasuresNotification(bodyMeasuresNotificationState.value)
            } else {
                // Non-premium users always end with the notification off, whatever the prior
                // value, and the view model is told before the paywall opens.
                bodyMeasuresNotificationState.value.isEnabled = false
                localNotificationEnabled.value = false
                composeParams.notificationViewModel!!.updateBodyMeasuresNotification(bodyMeasuresNotificationState.value)
                ViewUtils.showPaywall(composeParams.fragment!!, null, null, "MEASUREMENTS_NOTIFICATION", 5)
            }
        }
    }

    /**
     * The argument is ignored: the view is built with the context from the mode-1 constructor,
     * while the meal card gets the separate meal context. Calling this on a mode-0 instance fails
     * at the casts.
     */
    operator fun invoke(context: Context): View {
        return ComposeView(this.context).apply {
            setContent {
                MealCardColumnContent(
                    settings = primaryState as ExerciseViewModel,
                    context = secondaryState as Context,
                    meal = tertiaryState as Meal,
                    showDetails = accepted,
                    kcalToShow = textOrPermission as String,
                    composeParams = composeParams,
                    user = requester as User,
                    isCompact = enabled,
                ).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
