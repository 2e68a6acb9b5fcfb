package app.importdata.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The import steps' shared composable bodies (AppStepLambda, ChooseDateStepLambda wrap them). */
object ImportContentLambda {
    /** The space between a step's items. */
    @JvmField
    val ITEM_SPACER: @Composable () -> Unit = { Spacer(Modifier.height(16.dp)) }

    /** The dates step: the import screen, whose back goes to the activity's back. */
    @JvmField
    val DEFAULT_CONTENT: @Composable () -> Unit = {
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        ImportDataScreen(onBack = { back?.onBackPressed() })
    }
}

/** The import screens' horizontal padding in the compiled form the Java actions read (a Dp's value). */
object ImportDataComposables {
    @JvmField
    val contentPadding: Float = app.importdata.ui.contentPadding.value

    /** A food's sheet content: the item's name and a close row calling [onClose] (compiled form). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RegularItemSheetContent(
        composeParams: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams,
        item: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem,
        onClose: Any, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(item.name, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            androidx.compose.material3.TextButton(onClick = { (onClose as kotlin.jvm.functions.Function0<*>).invoke() }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }
        }
    }
}
