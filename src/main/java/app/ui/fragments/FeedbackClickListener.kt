/*
 * Handles every click on the feedback screen, with type choosing the role. Types 0 to 4 are the
 * five rating faces. Each face toggles its selectedN flag on the shared SavePlanContinuation,
 * resets the others through deselectAll, swaps its face image and re-runs isValidSelection. Any
 * other type is the submit action: it shakes on an invalid choice, or else derives the rating and
 * logs analytics. It then sends one of three feedback requests, chosen by getCompleteData() and
 * the ARGS_IS_SIMPLE_RECIPE argument. Finally it either closes at once in edit mode, or plays
 * animation k, whose end hands control to FeedbackAnimatorListener.
 */
package app.ui.fragments

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import utils.LazyUtils
import app.dorroto.TallariaRequest
import app.ui.actions2.ViewUtils
import app.ui.actions2.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import kotlinx.coroutines.launch

class FeedbackClickListener(
    private val fragment: SavePlanContinuation,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The tap is recorded before the toggle, so selecting and deselecting both count.
                ViewUtils.recordTap(fragment, fragment.sharedPreferences.tapPreference())
                // The flag is toggled before deselectAll runs; setting it to true again afterwards
                // keeps selected1 set, whatever deselectAll resets.
                fragment.selected1 = !fragment.selected1

                println("click ${fragment.selected1}")
                if (fragment.selected1) {
                    fragment.deselectAll()
                    fragment.selected1 = true
                    fragment.binding!!.c.setImageResource(R.drawable.tallaria_amor_2)
                } else {
                    fragment.deselectAll()
                    // On deselect, the face shows tallaria_meh_2 when isPartiallySelected reports
                    // true, and tallaria_enojo otherwise.
                    if (ViewUtils.isPartiallySelected(fragment))
                        fragment.binding!!.c.setImageResource(R.drawable.tallaria_meh_2)
                    else fragment.binding!!.c.setImageResource(R.drawable.tallaria_enojo)
                }

                // Validamos que haya algo seleccionado
                fragment.isValidSelection()
            }
            // Face 2 follows the same toggle, reset, image and validation pattern as face 1, on
            // view d.
            1 -> {
                ViewUtils.recordTap(fragment, fragment.sharedPreferences.tapPreference())
                fragment.selected2 = !fragment.selected2

                if (fragment.selected2) {
                    fragment.deselectAll()
                    fragment.selected2 = true
                    fragment.binding!!.d.setImageResource(R.drawable.tallaria_amor_2)
                } else {
                    fragment.deselectAll()
                    if (ViewUtils.isPartiallySelected(fragment))
                        fragment.binding!!.d.setImageResource(R.drawable.tallaria_meh_2)
                    else fragment.binding!!.d.setImageResource(R.drawable.tallaria_enojo)
                }

                // Validamos que haya algo seleccionado
                fragment.isValidSelection()
            }
            // Face 3 repeats the same pattern on view e.
            2 -> {
                ViewUtils.recordTap(fragment, fragment.sharedPreferences.tapPreference())
                fragment.selected3 = !fragment.selected3
                if (fragment.selected3) {
                    fragment.deselectAll()
                    fragment.selected3 = true
                    fragment.binding!!.e.setImageResource(R.drawable.tallaria_amor_2)
                } else {
                    fragment.deselectAll()
                    if (ViewUtils.isPartiallySelected(fragment))
                        fragment.binding!!.e.setImageResource(R.drawable.tallaria_meh_2)
                    else fragment.binding!!.e.setImageResource(R.drawable.tallaria_enojo)
                }

                // Validamos que haya algo seleccionado
                fragment.isValidSelection()
            }
            // Faces 4 and 5 use views n and o, which are cast to ImageView; any other view type
            // there throws ClassCastException.
            3 -> {
                ViewUtils.recordTap(fragment, fragment.sharedPreferences.tapPreference())
                fragment.selected4 = !fragment.selected4

                if (fragment.selected4) {
                    fragment.deselectAll()
                    fragment.selected4 = true
                    (fragment.binding!!.n as ImageView).setImageResource(R.drawable.tallaria_amor_2)
                } else {
                    fragment.deselectAll()
                    if (ViewUtils.isPartiallySelected(fragment))
                        (fragment.binding!!.n as ImageView).setImageResource(R.drawable.tallaria_meh_2)
                    else (fragment.binding!!.n as ImageView).setImageResource(R.drawable.tallaria_enojo)
                }

                // Validamos que haya algo seleccionado
                fragment.isValidSelection()
            }
            4 -> {
                ViewUtils.recordTap(fragment, fragment.sharedPreferences.tapPreference())
                fragment.selected5 = !fragment.selected5

                if (fragment.selected5) {
                    fragment.deselectAll()
                    fragment.selected5 = true
                    (fragment.binding!!.o as ImageView).setImageResource(R.drawable.tallaria_amor_2)
                } else {
                    fragment.deselectAll()
                    if (ViewUtils.isPartiallySelected(fragment))
                        (fragment.binding!!.o as ImageView).setImageResource(R.drawable.tallaria_meh_2)
                    else (fragment.binding!!.o as ImageView).setImageResource(R.drawable.tallaria_enojo)
                }

                // Validamos que haya algo seleccionado
                fragment.isValidSelection()
            }
            else -> {
                // The return value gates submission: an invalid choice shakes view f with the
                // lazily created shakeAnimation and changes nothing else.
                if (!fragment.isValidSelection()) {
                    fragment.binding!!.f.startAnimation(fragment.shakeAnimation.value)
                    return
                }
                // rate stays null only when no flag is set; in that case both analytics calls
                // below are skipped.
                var rate: Int? = null

                // The first set flag in the order 1 to 5 wins, so with a single selection the rate
                // equals the face number; for example, face 4 alone gives rate 4.
                if (fragment.selected1) rate = 1
                else if (fragment.selected2) rate = 2
                else if (fragment.selected3) rate = 3
                else if (fragment.selected4) rate = 4
                else if (fragment.selected5) rate = 5

                // q is disabled before any request is sent, so a second tap cannot submit twice;
                // nothing in this listener enables it again.
                fragment.binding!!.q.isEnabled = false

                // Analytics depends on the runtime type of the item: Food and Recipe each log
                // their own event, and any other item logs nothing.
                if (fragment.selectedItem() is Food && rate != null) {
                    fragment.draletoAnalyticManager.foodSendFeedback(
                        fragment.selectedItem() as Food, rate, (fragment.selectedItem() as Food).fetchFoodSourceForEvent()
                    )
                }

                if (fragment.selectedItem() is Recipe && rate != null) {
                    fragment.draletoAnalyticManager.logRecipeSendFeedback(
                        fragment.selectedItem() as Recipe, rate, (fragment.selectedItem() as Recipe).fetchRecipeSourceForEvent()
                    )
                }

                // Only Text, Geass and Voice take this request-object path; any other value falls
                // through to the simple-recipe or save-plan branch.
                if (fragment.getCompleteData() == "Text" || fragment.getCompleteData() == "Geass" || fragment.getCompleteData() == "Voice") {
                    val type = fragment.getCompleteData()
                    // An empty comment becomes null here, whereas the other two branches pass the
                    // text unchanged, empty string included.
                    val suggestions =
                        (fragment.binding!!.l as EditText).text.toString().ifEmpty { null }

                    // recipe, pictureUrl and subscription are filled only for Geass with a Recipe
                    // item; for Text and Voice all three are null.
                    val recipe =
                        if (fragment.getCompleteData() == "Geass" && fragment.selectedItem() is Recipe) {
                            fragment.selectedItem() as Recipe
                        } else null

                    val generateType =
                        if (fragment.getCompleteData() == "Geass" && fragment.selectedItem() is Recipe) {
                            (fragment.selectedItem() as? Recipe)?.pictureUrl
                        } else null

                    val isAlreadyPremium: Boolean? = if (fragment.getCompleteData() == "Geass" && fragment.selectedItem() is Recipe) {
                        val badgeState = fragment.badgeStateLazy.value
                        // subscription is true when badgeCount is positive; for example, 0 gives
                        // false and 2 gives true.
                        badgeState.badgeCount > 0
                    } else {
                        null
                    }

                    // The previous comments and rating are read from LazyUtils at submit time and
                    // sent unchanged.
                    val previousComments = LazyUtils.previousComments
                    val previousRating = LazyUtils.previousRating

                    val s = TallariaRequest(
                        type = type,
                        aiRating = rate,
                        comentario = suggestions,
                        item = recipe,
                        previousComments = previousComments,
                        previousRating = previousRating,
                        pictureUrl = generateType,
                        subscription = isAlreadyPremium
                    )

                    // Si es Text -> usar original
                    if (fragment.getCompleteData() == "Text") {
                        s.mode = "original"
                        s.rawText = fragment.sourceText.value

                        val tallariaVm = fragment.tallariaViewModelLazy.value

                        // Only Text mode resolves meal logs; the result feeds itemsText alone.
                        val logs = tallariaVm.resolveMealLogs(
                            fragment.requireContext(),
                            null,
                            false,
                            false
                        )

                        // Every log's draftMealItemsProcesed entries are flattened into one list
                        // and joined with "|"; for example, items a and b in one log and c in
                        // another give "a|b|c".
                        val items =
                            logs.flatMap { it.draftMealItemsProcesed }
                                .joinToString("|")

                        s.itemsText = items
                    } else if (fragment.getCompleteData() == "Voice") {
                        // Voice sends the raw text only, with no mode and no itemsText.
                        s.rawText = fragment.sourceText.value
                    }

                    // Enviar feedback con el nuevo objeto
                    fragment.viewModel.createWithIAFeedback(s)
                } else if (fragment.arguments?.getBoolean("ARGS_IS_SIMPLE_RECIPE") == true) {
                    // Feedback is sent only when the selected item is a Recipe; otherwise no
                    // request is made, but the closing step below still runs.
                    if (fragment.selectedItem() != null && fragment.selectedItem() is Recipe) {
                        Log.d("CREATE_WITH_IA", "feeback normal")
                        val suggestions = (fragment.binding!!.l as EditText).text.toString()
                        fragment.viewModel.sendFeedback(
                            rate,
                            suggestions,
                            fragment.getCompleteData(),
                            fragment.selectedItem() as Recipe,
                            fragment.recipeMessage.value
                        )
                    }
                } else {
                    Log.d("CREATE_WITH_IA", "feeback IA")
                    val suggestions = (fragment.binding!!.l as EditText).text.toString()
                    // isEdit falls back to false when isEditFlag holds null.
                    fragment.viewModel.sendFeedbackSavePlan(
                        rate,
                        suggestions,
                        fragment.getCompleteData(),
                        simpleRecipe = fragment.isSimple.value,
                        selectedItem = fragment.selectedItem(),
                        isEdit = fragment.isEditFlag.value ?: false
                    )
                }

                // Edit mode marks tallariaFeedback and closes at once. Create mode instead plays k,
                // and FeedbackAnimatorListener type 0 continues the flow when k ends.
                if (fragment.isEditMode()) {
                    // Editando ⇒ sólo “sea feedback” y cerramos
                    fragment.viewModel.tallariaFeedback.value = true
                    fragment.dismiss()
                } else{
                    // Creando ⇒ mostramos la animación
                    fragment.lifecycleScope.launch {
                        // UI de feedback
                        fragment.binding!!.b.setVisible(false)
                        // A new type-0 FeedbackAnimatorListener is added to k on each submit in
                        // create mode; with repeatCount 0, k plays once, and its end starts the
                        // shrink-and-close chain.
                        fragment.binding!!.g.setVisible(true)

                        (fragment.binding!!.k as LottieAnimationView).addAnimatorListener(FeedbackAnimatorListener(fragment, 0))

                        (fragment.binding!!.k as LottieAnimationView).repeatCount = 0
                        (fragment.binding!!.k as LottieAnimationView).playAnimation()
                    }
                }
            }
        }
    }
}
