/*
 * Applies a serving choice from the view holder's spinner to the bound meal item, then reports the
 * change through the holder's item listener. Branch 0 treats the item as a Recipe and any other
 * branch treats it as a Food; a mismatch fails at the cast. Each invocation first copies the
 * spinner text into the serving name view. The full update runs only when the shared firstTime
 * flag is already false, and every invocation ends by setting the flag to false. That flag is
 * shared with SpinnerClickListener, which clears it before opening the spinner.
 */
package app.ui.meals

import android.util.Log
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatEditText
import android.widget.TextView

import parsing.cleanServingName
import parsing.endsWithSlash
import parsing.parseNumberOrFraction
import app.locale.NutritionNames
import app.util2.HelperFunctions
import numbers.isNumeric
import numbers.roundToString

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood

import kotlin.jvm.internal.Ref

class ServingSelectionTask(
    val owner: CompareFoodViewHolder,
    val firstTime: Ref.BooleanRef,
    val mealItem: MealItem,
    val compareFood: CompareFood,
    val branch: Int,
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return when (branch) {
            0 -> { (owner.binding.servingNameTextviewcfv as TextView).setText((owner.binding.servingsSpinnercfv as Spinner).selectedItem.toString())

        println("firstTime -> ${firstTime.element}")
        // While firstTime is true, only the label changes and no listener call happens.
        if (!firstTime.element) {
            // Seleccionar serving
            val selectedItem = (owner.binding.servingsSpinnercfv as Spinner).selectedItem.toString()
            (owner.binding.servingNameTextviewcfv as TextView).setText(selectedItem)
            // Throws ClassCastException unless branch 0 was paired with a Recipe.
            val selectedRecipe = mealItem as Recipe

            // 1) buscar serving
            var servingFound: Serving? = selectedRecipe.servingsCustom.find { it.servingNamesWithoutQuantity == (selectedItem.cleanServingName()) }

            // 2) actualizar selectedNumberOfServings
            val newNum = if (servingFound != null && isNumeric(servingFound.quantityWithoutName) && servingFound.quantityWithoutName.toDouble() > 1 && !servingFound.validateIfItIsServingsDefault()) {
                // The value stored on the recipe is read back from the edit text, so it is exactly
                // what the field shows.
                roundToString(servingFound.quantityWithoutName.toDouble(), 1).let { (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).setText(it); (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).text.toString() }
            } else {
                // An empty result falls back to "1" for the stored value, although the field
                // itself stays empty.
                selectedRecipe.fetchServingQuantityToChange(servingFound).let { (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).setText(it); (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).text.toString().ifEmpty { "1" } }

            }
            // This is set before the selection flags change, so the listener sees both updates
            // together.
            selectedRecipe.selectedNumberOfServingsRaw = newNum

            // 4) buscar serving seleccionado
            servingFound = try {
                // This second search never picks the "100 g" or "100 ml" servings and yields null
                // when nothing matches. The catch only applies when the search itself throws, and
                // first() then throws again on an empty list.
                selectedRecipe.servingsCustom.firstOrNull { s ->
                    if (s.name != "100 g" && s.name != "100 ml") {
                        val servingStr = selectedItem.cleanServingName()
                        Log.d(
                            "servingWithoutPortionAndNumber",
                            servingStr.toString()
                        )
                        s.servingNamesWithoutQuantity == servingStr
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                // fallback si hubo excepción
                e.printStackTrace()
                selectedRecipe.servingsCustom.first()
            }

            // 5) quitar selected
            servingFound?.selected = true
            selectedRecipe.servingsCustom.forEach { serving ->
                if (serving != servingFound) serving.selected = false
            }

            // 6) notificar al listener
            println("------ compare serving selected ------")
            // Usa bindingAdapterPosition que ya disponemos
            val pos = owner.bindingAdapterPosition
            // The listener gets the tag "serving" and the current adapter position, which can be
            // NO_POSITION if the holder is detached.
            owner.itemListener.onCompareFoodChanged(compareFood, "serving", pos)
        }
        // The flag is cleared on every call, so only the first invocation after the flag is set
        // skips the update.
        firstTime.element = false; Unit }
            else -> { (owner.binding.servingNameTextviewcfv as TextView).setText((owner.binding.servingsSpinnercfv as Spinner).selectedItem.toString())

        println("firstTime -> ${firstTime.element}")

        if (!firstTime.element) {
            // Seleccionar serving
            val selectedFood = mealItem as Food

            // This first match compares cleaned names only and is used just to choose the servings
            // count.
            var servingFound: Serving? = selectedFood.servingsCustom.find { it.servingNamesWithoutQuantity == ((owner.binding.servingsSpinnercfv as Spinner).selectedItem.toString().cleanServingName()) }
            // 2) actualizar selectedNumberOfServings
            val savedQty = servingFound?.fetchLeadingNumber()
            // A leading number of exactly 1.0, a missing number, or a default serving routes to
            // the food's own quantity instead.
            val newNum = if (servingFound != null && savedQty != null && savedQty != 1.0 && !servingFound.validateIfItIsServingsDefault()) {
                // A leading number below 1 is divided by itself, so 0.5 shows as one serving. A
                // value such as 3.0 is shown as is, rounded to one decimal.
                roundToString(if (savedQty < 1) (savedQty / savedQty) else savedQty, 1).let { (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).setText(it); (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).text.toString() }
            } else {
                (servingFound?.let { selectedFood.fetchServingQuantityToChange(it) } ?: "1").let { (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).setText(it); (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).text.toString().ifEmpty { "1" } }

            }
            // Can be overwritten again inside the search below when a serving matches the
            // unit-label case.
            selectedFood.selectedNumberOfServingsRaw = newNum
            // The spinner text is read again here for the name comparison in the fallback branch
            // of the search.
            val selectedItem = (owner.binding.servingsSpinnercfv as Spinner).selectedItem.toString()

            // 4) buscar serving seleccionado
            servingFound = selectedFood.servingsCustom.firstOrNull { s ->

                // 1) Obtenemos la cantidad sin nombre como String
                val sizeStr = s.quantityWithoutName

                // 2) Tomamos las unidades válidas
                val validNames = HelperFunctions.buildUnitLabels()
                // Copying the unit labels into a fresh list leaves the membership test unchanged.
                val list = mutableListOf<String>()
                validNames.forEach {
                    list.add(it)
                }

                // A serving whose name is one of those unit labels is never chosen by this search.
                val isServingsCase1 =
                    list.isNotEmpty() &&                                    // hay al menos un servingName que cumpla condición
                            list.contains(s.name)

                if (isServingsCase1)
                {
                    return@firstOrNull false
                } else if (
                    (
                            isNumeric(sizeStr) && sizeStr.toDouble() > 1
                            )
                ) {
                    // Servings whose quantity text is a number above 1, such as "2", are skipped.
                    return@firstOrNull false
                }else if (
                    (
                            endsWithSlash(sizeStr) && (parseNumberOrFraction(sizeStr) ?: 1.0) < 1
                            )
                ) {
                    // A fraction-style quantity ending in a slash that parses below 1 is skipped;
                    // an unparseable one counts as 1.0 and passes.
                    return@firstOrNull false
                } else if (s.validateIfItIsServingsDefault() && s.size > 1) {
                    // Default servings are skipped once their size exceeds 1.
                    return@firstOrNull false
                }

                val sizeValue = s.size

                // 2) Definimos el nombre de unidad
                val unitName = s.name

                // 3) Tomamos todos los nombres de tu enum NutritionNames usando tu función label()
                val nombresUnidades = mutableListOf<String>()
                // The labels are rebuilt for every serving tested, so the cost grows with the
                // number of servings.
                for (u in NutritionNames.values()) {
                    nombresUnidades.add(u.label())
                }

                // 4) Verificamos si nombresUnidades contiene el nombre del serving
                return@firstOrNull if (
                    isNumeric(sizeStr) &&
                    sizeValue > 1 &&       // Double > 1
                    nombresUnidades.contains(unitName)
                ) {
                    // This assignment is a side effect inside the predicate and replaces the value
                    // stored on the food before the match returns.
                    selectedFood.selectedNumberOfServingsRaw = s.size.toString()
                    return@firstOrNull true
                } else {
                    // Otherwise, the serving matches only if its cleaned name equals the spinner
                    // text.
                    val servingStr = selectedItem.cleanServingName()
                    s.servingNamesWithoutQuantity == servingStr
                }
            }
            // 5) quitar selected
            if (servingFound == null) {
                println("error servingsCustom in compare food ${selectedFood.name}")
                // Falls back to the first serving, so this throws NoSuchElementException when
                // servingsCustom is empty.
                servingFound = selectedFood.servingsCustom.first()
            }
            servingFound.selected = true
            // Exactly one serving stays selected after this loop, because the fallback guarantees
            // a non-null choice.
            selectedFood.servingsCustom.forEach { serving ->
                if (serving != servingFound) serving.selected = false
            }


            // 6) notificar al listener
            println("------ compare serving selected ------")
            val pos = owner.bindingAdapterPosition
            owner.itemListener.onCompareFoodChanged(compareFood, "serving", pos)
        }
        // Cleared on every call, as in the recipe branch.
        firstTime.element = false; Unit }
        }
    }
}
