package app.meal.serving

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import java.util.UUID

/**
 * The save button of the custom-serving sheet (ComposeSectionRenderer, kind 3): the serving named in
 * [nameState] with the size in [sizeState] and the unit in [unitState] is stored for [item] (the one
 * being edited, from [servingState], keeps its document id) through the database tab's view model.
 * Nothing is stored without a name or a positive size; the button is disabled while the store runs.
 * [progress] is the sheet's progress animation, which the button does not drive.
 */
class SaveCustomServingAction(
    private val params: ComposeParams,
    private val context: Context,
    private val item: RegularItem,
    private val enabledState: MutableState<*>,
    private val progress: Any?,
    private val nameState: MutableState<*>,
    private val sizeState: MutableState<*>,
    private val servingState: MutableState<*>,
    private val unitState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val name = (nameState.value as String?)?.trim().orEmpty()
        val size = (sizeState.value as String?)?.replace(',', '.')?.toDoubleOrNull()
        if (name.isEmpty() || size == null || size <= 0.0) return
        val edited = servingState.value as CustomServing?
        val serving = CustomServing(
            documentID = edited?.documentID ?: UUID.randomUUID().toString(),
            objectId = item.objectId,
            name = name,
            size = size,
            unit = (unitState.value as String?).orEmpty(),
        )
        (enabledState as MutableState<Any?>).value = false
        params.databaseViewModel?.updateCustomServing(serving, item)
    }
}
