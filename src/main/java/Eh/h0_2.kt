package Eh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import kotlinx.coroutines.CoroutineScope

/**
 * The family member sheet's effect, keyed on the member to show: the sheet opens when there is a
 * member. [continuation] is the compiled lambda's slot, always null here.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun h0_2(
    member: PriveRiaMember?,
    sheetState: SheetState,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = {
    if (member != null) {
        sheetState.show()
    }
}
