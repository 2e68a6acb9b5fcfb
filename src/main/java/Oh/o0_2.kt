package Oh

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model the minifier left as Oh.o0 (a key of the Hilt view-model map that nothing builds
 * yet). Its one use, ScreenContentLambda kind 16, hands it to a collapsible section header whose
 * click (Oh.o_2 kind 12) opens or closes the section: [sectionExpanded] holds that (reading).
 */
class o0_2 : ViewModel() {
    val sectionExpanded = MutableStateFlow(false)

    fun toggleSection() {
        sectionExpanded.value = !sectionExpanded.value
    }
}
