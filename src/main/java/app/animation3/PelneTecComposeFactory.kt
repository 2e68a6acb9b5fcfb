/*
 * Builds a new ComposeView on each call, with PelneTecMealCard as its content, to host the
 * animated meal card as an Android view. Every constructor value is passed by reference, including
 * the mutable states for bitmap, visibility, offset, translation, scale and rotation, so the card
 * and the code that built the factory read and write the same state objects. The coroutine scope
 * and the mutableRef holder are handed over in the same way.
 */
package app.animation3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import app.planner2.MealCardState
import app.analytics.flags.ExerciseViewModel
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// ── AndroidView factory that hosts the meal card in a ComposeView ───────────

class PelneTecComposeFactory(
    private val pelneTecBitmap: MutableState<Bitmap?>,
    private val isCardMealVisible: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val translationXandY: MutableState<Pair<Float, Float>>,
    private val scaleIsChanging: MutableState<Boolean>,
    private val scale: MutableFloatState,
    private val rotation: MutableFloatState,
    private val settings: ExerciseViewModel,
    private val sharedPreferencesDraleto: AppPreferences,
    private val context: Context,
    private val composeParams: ComposeParams,
    private val user: User,
    private val meal: Meal,
    private val firstLabel: String?,
    private val secondLabel: String?,
    private val kcalToShow: String,
    private val mutableRef: Ref.ObjectRef<AnimatedMealCard?>,
    private val state: MealCardState,
    private val coroutineScope: CoroutineScope,
    private val isCompact: Boolean,
    private val isHighlighted: Boolean,
) : (Context) -> ComposeView {
    override fun invoke(p1: Context): ComposeView {
        // The ComposeView is created from the context given to the constructor rather than from
        // p1.
        return ComposeView(context).apply {
            // setContent can be called before the view is attached, and the composition starts
            // once the view is attached to a window.
            setContent {
                // The arguments are positional and must stay in PelneTecMealCard's parameter
                // order, because several neighbours share a type, such as scale and rotation
                // (MutableFloatState) and firstLabel and secondLabel (String?), and swapping them
                // would still compile.
                PelneTecMealCard(
                    pelneTecBitmap,
                    isCardMealVisible,
                    offset,
                    translationXandY,
                    scaleIsChanging,
                    scale,
                    rotation,
                    settings,
                    sharedPreferencesDraleto,
                    context,
                    composeParams,
                    user,
                    meal,
                    firstLabel,
                    secondLabel,
                    kcalToShow,
                    mutableRef,
                    state,
                    coroutineScope,
                    isCompact,
                    isHighlighted,
                )
            }
        }
    }
}
