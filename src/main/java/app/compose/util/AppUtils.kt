package app.compose.util

import android.app.Activity
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.appcompat.app.AppCompatDelegate
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import utils.showMealItemMenu

/**
 * App-wide helpers of the settings screens: the theme modes the appearance screen offers and
 * applying one. The stored mode is the mode's ordinal (keyDarkMode: 0 follows the system, 1 is
 * light, 2 is dark), which AppPreferences.isDarkTheme reads.
 */
object AppUtils {

    enum class DarkModeType(val nightMode: Int) {
        FOLLOW_SYS(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
        NORMAL_MODE(AppCompatDelegate.MODE_NIGHT_NO),
        DARK_MODE(AppCompatDelegate.MODE_NIGHT_YES),
    }

    /**
     * Applies [mode] to the whole app on the main thread (the screens call it from background
     * coroutines); AppCompat recreates the started activities when the mode changes.
     */
    @JvmStatic
    fun setThemeMode(activity: Activity, mode: DarkModeType) {
        activity.runOnUiThread {
            if (AppCompatDelegate.getDefaultNightMode() != mode.nightMode) {
                AppCompatDelegate.setDefaultNightMode(mode.nightMode)
            }
        }
    }

    /**
     * Fragment.createViewModelLazy, as the sheets call it through this object (see the top-level
     * viewModelLazy of this package).
     */
    @JvmStatic
    fun <VM : androidx.lifecycle.ViewModel> viewModelLazy(
        owner: androidx.fragment.app.Fragment,
        viewModelClass: kotlin.reflect.KClass<VM>,
        storeProducer: () -> androidx.lifecycle.ViewModelStore,
        extrasProducer: () -> androidx.lifecycle.viewmodel.CreationExtras,
        factoryProducer: () -> androidx.lifecycle.ViewModelProvider.Factory,
    ): Lazy<VM> = app.compose.util.viewModelLazy(owner, viewModelClass, storeProducer, extrasProducer, factoryProducer)

    /**
     * Hands a repository answer to the screen's callbacks: [onSuccess] with the data of a
     * success, [onError] with the failure of an error. [onLoading] is for answers still on their
     * way (a null result).
     */
    @JvmStatic
    fun <T> observeWithResult(
        result: Response<T>?,
        onLoading: () -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        when (result) {
            null -> onLoading()
            is Response.Success -> onSuccess(result.data)
            is Response.Error -> onError(result.failure)
        }
    }

    /**
     * A loading indicator with its caption (TextComposableLambda kind 2), in compiled form: the
     * spinning indicator and the text handed in.
     */
    @JvmStatic
    fun LoadingIndicator(text: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.CircularProgressIndicator()
                androidx.compose.material3.Text(text)
            }
        }
    /**
     * The smart-features screen (ComposeScreenContent kind 0, SmartFeaturesFragment's content): its
     * title and description from the app's strings, in the colours of the fragment's dialog. Shown as a
     * bottom sheet ([isBottomSheet], the fragment's ARGS_IS_BOTTOM_SHEET) it keeps the sheet's top
     * padding. [params] and [user] are the screen's host and user as its caller hands them in.
     */
    @Suppress("UNUSED_PARAMETER")
    @androidx.compose.runtime.Composable
    fun renderScreen(
        params: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams,
        user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User,
        isBottomSheet: Boolean,
    ) {
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.padding(
                start = 16.dp, end = 16.dp, top = if (isBottomSheet) 16.dp else 0.dp
            )
        ) {
            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.lb_title_smart_features),
                color = androidx.compose.ui.res.colorResource(com.dalrivo.technologies.Draleto.R.color.colorTexts80),
                fontSize = 18.sp,
            )
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(8.dp))
            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.msg_dialog_smart_features_description),
                color = androidx.compose.ui.res.colorResource(com.dalrivo.technologies.Draleto.R.color.colorTexts88),
                fontSize = 15.sp,
            )
        }
    }

    /** Whether the servings text ends in a slash (a fraction being typed, "1/"). */
    @JvmStatic
    fun endsWithSlash(text: String?): Boolean = text != null && parsing.endsWithSlash(text)

    /** The serving label without its portion and number ("Cup (240 g)" gives "Cup"). */
    @JvmStatic
    fun cleanServingName(label: String): String = strings.cleanServingName(label)

    /** The sheets' "add to meal" popup (utils.showMealItemMenu) opened from [fragment]. */
    @JvmStatic
    fun showMealItemMenu(
        fragment: androidx.fragment.app.Fragment,
        context: android.content.Context,
        items: List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMealItemMenu>,
        selectedMealId: Int,
        anchor: android.view.View,
        onDismiss: () -> Unit,
        item: Any?,
        isRepetitiveDisabled: Boolean,
        isRepetitiveLocked: Boolean,
    ) = fragment.showMealItemMenu(context, items, selectedMealId, anchor, onDismiss, item, isRepetitiveDisabled, isRepetitiveLocked)
}
