package weight

import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's weights for the screens that show them: [weights] is replaced whole by each list of
 * stored weights collected into it (DispatchCollector kind 17), in the order they come.
 */
class WeightViewModel : ViewModel() {
    val weights = MutableStateFlow<List<Weight>>(emptyList())
}
