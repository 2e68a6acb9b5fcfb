/*
 * Handles edits in several screens' text fields through one TextWatcher, where kind picks both the
 * branch that runs and how primary and secondary are cast. Kind 0 shows the team-name save icon
 * only while text is present; kind 1 writes an edited recipe step into the adapter, the parent's
 * steps and the current recipe; kind 2 handles meal-type percentage input in onTextChanged; kind 3
 * drives the recipe search; any other kind updates a chat counter and the send button. The casts
 * assume the constructor was given objects that match the kind; a mismatch throws
 * ClassCastException on the first edit.
 */
package watchers

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat.TeamChatFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsSeetings.TeamsSettingsFragment
import app.chat.ui.extractNumbers
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.planner.ui.MealTypeAdapter
import mealtypes.MealTypeMode
import app.planner.ui.MealTypeViewHolder
import app.teams.adapter.EditableItemViewHolder
import app.teams.adapter.ItemsAdapter

// "kind" selects which screen's input this watcher serves; primary and secondary hold that screen's objects.
class SwitchingTextWatcher (@JvmField val primary: Any, @JvmField val secondary: Any, @JvmField val kind: Int) : TextWatcher {


    /**
     * Builds the recipe-search watcher, with a main-thread coroutine scope as primary that kind 3
     * uses to launch searches.
     */
    constructor(fragment: RecipesFragment) : this(
        CoroutineScope(Dispatchers.Main),
        fragment,
        3
    )

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {

            0 -> {
                val fragment = secondary as TeamsSettingsFragment
                if ((primary as EditText).text.isNotEmpty()) {
                    ViewUtils.setVisible(fragment.binding.ivSaveTeamName, true)
                } else {
                    ViewUtils.setVisible(fragment.binding.ivSaveTeamName, false)
                }
            }

            1 -> {
                val holder = primary as EditableItemViewHolder
                val binding = holder.binding
                val adapter = secondary as ItemsAdapter

                // Writes back only while the field has focus, so a change made while it is
                // unfocused, such as text set from code, is ignored.
                if (binding.editText.hasFocus()) {
                    holder.step = binding.editText.text.toString()
                    adapter.items[holder.bindingAdapterPosition] = holder.step

                    val newValue = holder.step
                    val position = holder.bindingAdapterPosition
                    val parent = holder.listener

                    val allInstructions = parent.rvInstructions.items
                    Log.d("CreateRecipe", "------ESTA CAMBIANDO EL TEXTO ITEMS SIZE TOTAL: ${allInstructions.size}")
                    Log.d("CreateRecipe", "ESTA CAMBIANDO EL TEXTO DE LA POSICION: $position")

                    // The step is also written into parent.steps, and that list is then assigned
                    // as the current recipe's cookingSteps.
                    val updatedSteps = parent.steps
                    updatedSteps[position] = newValue
                    parent.currentRecipe().cookingSteps = updatedSteps
                }
            }

            // Kind 2 does all its work in onTextChanged.
            2 -> {}

            3 -> {
                val recipes = secondary as RecipesFragment
                recipes.updateSearchClearButton()

                // Tabs 1 and 2 rerun the favorites search for premium users or when the query is
                // empty; tab 3 runs the general search; any other tab only refreshes the clear
                // button.
                when (recipes.binding!!.recipesTabLayout.selectedTabPosition) {
                    1, 2 -> {
                        if (recipes.mUserViewModel!!.isPremium || recipes.binding!!.searchEditText.text.toString().isEmpty())
                            recipes.searchFavorites()

                        else return
                    }
                    3 -> {
                        // The previous search job is cancelled first, so only the search for the
                        // latest query keeps running.
                        recipes.searchJob?.cancel()

                        val isEmptySearch = recipes.binding!!.searchEditText.text!!.isEmpty()
                        val searchSizeMinimun = recipes.binding!!.searchEditText.text!!.length < 2
                        val forYouButtonState = recipes.binding!!.recipesTabLayout.getTabAt(0)?.view?.isSelected ?: false
                        val favoriteButtonState = recipes.binding!!.recipesTabLayout.getTabAt(1)?.view?.isSelected ?: false
                        val myRecipesButtonState = recipes.binding!!.recipesTabLayout.getTabAt(2)?.view?.isSelected ?: false

                        println(buildString {
                            append(" isEmptySearch $isEmptySearch")
                            append(" searchSizeMinimun $searchSizeMinimun")
                            append(" forYouButtonState$forYouButtonState")
                            append("  myRecipesButtonState$myRecipesButtonState")
                            append(" favoriteButtonState$favoriteButtonState")
                            append(" ")
                        })

                        // Search starts only for a query of at least two characters and only when
                        // none of the first three tab views is selected; for example "ab" launches
                        // a search and "a" does not.
                        if (!isEmptySearch && !searchSizeMinimun && !forYouButtonState && !myRecipesButtonState && !favoriteButtonState)
                            // The job is stored so that the next edit can cancel it.
                            recipes.searchJob = (primary as CoroutineScope).launch { recipes.searchRecipes() }
                        else return
                    }
                }
            }

            else -> {
                val binding = secondary as AppCompatEditText
                // The counter shows the length as text, for example "42"; reaching exactly 8000
                // characters also shows the limit warning.
                val length = binding.text!!.length.toString()
                val fragment = primary as TeamChatFragment
                ViewUtils.setCounterText(fragment, length, "")
                if (binding.text?.length == 8000) {
                    ViewUtils.showWarning(fragment, binding.context.getString(R.string.chat_message_limit_reached))
                }
                // An empty message puts the button in photo mode with mediaType "IMAGE"; any text
                // switches it to "SEND" with the send icon.
                if (binding.text!!.isEmpty()) {
                    fragment.mediaType = "IMAGE"
                    fragment.binding!!.ibSend.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_photo
                        )
                    )
                } else {
                    fragment.mediaType = "SEND"
                    fragment.binding!!.ibSend.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_send
                        )
                    )
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Only the recipe-search kind reacts before the change, refreshing the clear button, which
        // afterTextChanged refreshes again.
        if (kind == 3) {
            val recipes = secondary as RecipesFragment
            recipes.updateSearchClearButton()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only the meal-type percentage kind uses this callback.
        if (kind != 2) return
        val adapter = primary as MealTypeAdapter
        println("isRestoresing ${adapter.flag}")

        val holder = secondary as MealTypeViewHolder
        val binding = holder.binding
        val editText = binding.valueInput
        // This method sets the "disabled" tag around its own leading-zero trim, so the nested
        // callback that setText fires stops here.
        if (editText.tag == "disabled" || adapter.flag)return

        // Non-premium users get the premium prompt and no change is applied; the prompt's callback
        // redraws the whole adapter.
        if (!adapter.user.isPremium){
            ViewUtils.showPremiumPrompt(
                adapter.mealsFragment, null, {
                    adapter.notifyDataSetChanged()
                }, "NUMBER_OF_MEALS"
            )
            return
        }

        // The text goes through extractNumbers and is parsed as Int; a null or unparseable result
        // gives -1, which matches neither branch below.
        val enteredValue = s?.toString()
            ?.let { extractNumbers(it) }
            ?.toIntOrNull() ?: -1
        val sync = adapter.planSync

        when {
            // Zero deactivates the meal type and clears the plan sync, with isLoading true only
            // while the toggle runs.
            enteredValue == 0 -> {
                println("isZero")
                holder.isLoading = true
                holder.toggleMealType(editText, holder.mealType!!, true, MealTypeMode.DEACTIVATE)
                holder.isLoading = false
                sync.clearSync()
            }

            enteredValue > 0 -> {
                // A positive value activates the meal type only if it is not already selected; an
                // active type goes straight on to the proportion update.
                val alreadyActive = adapter.user.diet.selectedMealTypes.any { it == holder.mealType!! }
                if (!alreadyActive) {
                    println("FORCING ACTIVATE")
                    holder.isLoading = true
                    holder.toggleMealType(editText, holder.mealType!!, false, MealTypeMode.ACTIVATE)
                    sync.clearSync()
                    holder.isLoading = false
                    sync.syncState.value = null
                    editText.tag = "disabled"
                    // Leading '0's are removed under the guard tag, so "05%" becomes "5%".
                    editText.setText(s.toString().trimStart('0'))
                    editText.tag = ""
                }
            }
        }

        // Porcentajes editables
        val proportion = adapter.user.diet.mealProportions.find { it.mealType == holder.mealType }
        // The stored proportion is the parsed number divided by 100, so 25 gives 0.25; an
        // unparseable value stores 0.
        proportion?.proportion = extractNumbers(editText.text.toString()).toFloatOrNull()?.div(100) ?: 0f
        holder.refreshProportions()

        val value = s.toString()
        val et = binding.valueInput
        var percentSymbol = false

        if (value.isNotEmpty()) {

            for (i in value.indices) {
                if (value[i] == '%') {
                    percentSymbol = true
                    break
                }
            }

            // Text without '%' is rewritten as the extracted number plus "%", with the cursor
            // placed before the '%'; that setText fires this method again, and the new text then
            // takes the other branch.
            if (!percentSymbol) {
                et.setText(extractNumbers(value) + "%")
                et.setSelection(maxOf(et.text!!.length - 1, 0))
            } else {

                try {
                    var userAge = ""

                    if (et.text == null)
                        userAge = ""
                    else
                        userAge = et.text!!.subSequence(0, et.text!!.length - 1).toString()

                    if (userAge.isEmpty()) {
                        et.setText("")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        // Runs after every change that gets past the early returns, including values that matched
        // neither branch.
        adapter.mealsFragmentAlt.onProportionsChanged()
    }
}
