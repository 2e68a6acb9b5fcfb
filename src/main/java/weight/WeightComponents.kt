package weight

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The weight screens' composables in the compiled form ComposableLambdaDispatcher (kind 19) calls them in. */
object WeightComponents {

    /** The current weight as the field holds it; no caller passes a change handler, so it shows the value only. */
    @JvmStatic
    fun CurrentWeightField(value: TextFieldValue, user: User, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            Text(value.text)
        }
    }
}
