package app.utils

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.ShareAsTemplateViewModel
import app.planner2.PlanViewModel
import app.sync.DraletoEventLogger
import app.ui.compose.ComposeCallback
import com.dalrivo.technologies.Draleto.R
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import app.di.AppComponent
import generated.ComponentInjectable
import widgets.WidgetEntryPoints

/** Helpers the app's screens and widgets share. */
object ComposeUtils {

    /**
     * The entry point [T] of the application's component, as Hilt's EntryPointAccessors.fromApplication
     * hands it out: the component itself when it implements [T], otherwise the widget entry point
     * of that type over it. The application must own the component (ComponentInjectable).
     */
    inline fun <reified T : Any> getHiltComponent(context: Context): T = entryPoint(context, T::class.java)

    fun <T : Any> entryPoint(context: Context, type: Class<T>): T {
        val owner = context.applicationContext as? ComponentInjectable
            ?: throw IllegalStateException("The application holds no component")
        val component = owner.generatedComponent()
        if (type.isInstance(component)) return type.cast(component)!!
        return WidgetEntryPoints.of(component as AppComponent, type)
    }

    /** Whether [fragment] is added, attached and not going away, so its context and views may be used. */
    @JvmStatic
    fun isFragmentActive(fragment: Fragment): Boolean = ViewUtils.isFragmentActive(fragment)

    /**
     * The name the provider gives the document at [uri] (its display name), else the last segment
     * of the uri's path, else "import.csv".
     */
    fun getFileNameFromUri(context: Context, uri: android.net.Uri): String {
        val displayName = try {
            context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            null
        }
        return displayName?.takeIf { it.isNotBlank() }
            ?: uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: "import.csv"
    }

    /**
     * The meals page of the plan's share pager: the shown day's meal names and a share button that hands
     * the day to [onCallback] (which opens the share page).
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun ShareMealsContent(
        viewModel: PlanViewModel,
        shareAsTemplateViewModel: ShareAsTemplateViewModel,
        analytics: DraletoEventLogger?,
        onCallback: ComposeCallback,
    ) {
        val record = viewModel.dailyRecordLive.observeAsState().value ?: return
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            for (meal in record.mealProgress.meals) {
                Text(meal.mealTypeModel.name, Modifier.fillMaxWidth().padding(vertical = 8.dp))
            }
            Button(onClick = { onCallback(record) }) { Text(stringResource(R.string.share)) }
        }
    }
}
