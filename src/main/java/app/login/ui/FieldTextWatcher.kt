/*
 * One TextWatcher serves many screens: the integer kind picks the branch each callback runs, and
 * target is cast to the type that branch expects, so a mismatched kind and target throws
 * ClassCastException on the first edit. Login and sign-up branches copy typed text into view
 * models and refresh continue buttons. The search branch debounces queries through the fragment's
 * handler, cancelling in onTextChanged and reposting in afterTextChanged. The serving branch
 * parses the amount, rescales it for custom servings and schedules a delayed ServingRunnable.
 * Kinds without a case in a callback do nothing there, except in onTextChanged, whose else branch
 * runs for any kind outside 0 to 10.
 */
package app.login.ui

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.bottomsheet.UploadProductSheet
import com.google.android.material.search.SearchView
import com.google.android.material.search.n
import androidx.appcompat.widget.U0
import androidx.appcompat.widget.Q0
import androidx.appcompat.widget.b1
import androidx.appcompat.widget.c1
import androidx.appcompat.widget.d1
import androidx.appcompat.widget.s
import androidx.appcompat.widget.v
import androidx.appcompat.widget.w
import androidx.appcompat.widget.goButton
import androidx.appcompat.widget.voiceButton
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpEmailFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpNameFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpPasswordFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FoodTallariaItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import numbers.isNumeric
import numbers.roundTo
import parsing.endsWithSlash
import parsing.parseNumberOrFraction
import app.recipe.FoodNameDialog
import results.ResultsFragment
import search.SearchFragment
import serving.ServingFragment
import serving.ServingRunnable

class FieldTextWatcher(val target: Any, val kind: Int) : TextWatcher {
    /**
     * For kind 9 the cast is the only effect, so this callback does nothing but throw when target
     * is not a ServingFragment.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)  { when (kind) { 9 -> { (target as ServingFragment) }; else -> {} } }
    /**
     * The s!! in kind 2 assumes the framework never passes null. Kind 4 cancels any pending search
     * on every change, so only the post made after the last keystroke survives.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)   { when (kind) { 0, 1 -> {}; 2 -> { (target as SearchView).n.visibility = if (s!!.length > 0) View.VISIBLE else View.GONE }; 3 -> { (target as ResultsFragment).refreshResults() }; 4 -> { with(target as SearchFragment) { handler.removeCallbacks(searchRunnable) } }; 5, 6, 7 -> {}; 8 -> {
        with(target as FoodNameDialog) {
            // A null s falls to the else branch, so only a truly empty field restores the theme
            // colours; any text switches the card to the pressed tint and the title to text2.
            if (s != null && s.isEmpty()) {
                applyThemeColors()
            } else {
                binding.cardView.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.inputRecipePressed)
                binding.titleText.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text2))
            }
        }
    }; 9 -> {}; 10 -> {}; else -> {
        with(target as androidx.appcompat.widget.SearchView) {
            this.d1 = this.s.text
            val isBlank = TextUtils.isEmpty(this.d1)
            this.w(!isBlank)
            // The voice button only shows for an empty, expanded view
            var voiceVisibility = View.GONE
            if (this.b1 && !this.U0 && isBlank) {
                this.goButton.visibility = View.GONE
                voiceVisibility = View.VISIBLE
            }
            this.voiceButton.visibility = voiceVisibility
            this.s()
            this.v()
            // c1 is compared with s before being overwritten with it, so onQueryTextChange fires
            // only when the text differs from the previous call's.
            if (this.Q0 != null && !TextUtils.equals(s, this.c1)) {
                this.Q0!!.onQueryTextChange(s!!.toString())
            }
            this.c1 = s!!.toString()
        }
    } }}
    /**
     * Kind 1 copies verifyCredentials, keeping the first element and replacing the second with the
     * password text before refreshing the button.
     */
    override fun afterTextChanged(s: Editable?)        { when (kind) { 0 -> { (target as LoginEmailFragment).updateContinueButtonState() }; 1 -> { with(target as LoginPasswordFragment) { viewModel.verifyCredentials = viewModel.verifyCredentials.copy(second = binding.edtPassword.text.toString()); updateContinueButtonState() } }; 2, 3 -> {}; 4 -> {
        val currentTime = System.currentTimeMillis()
        with(target as SearchFragment) {
            lastTypedAt = currentTime
            // Empty or one-character input returns before posting, so a search needs at least two
            // characters, though lastTypedAt is still stamped.
            if (binding.searchInput.text.isNullOrEmpty() || binding.searchInput.text.length <= 1) return
            // Typing again within the 100 ms delay removes this post in onTextChanged.
            handler.postDelayed(searchRunnable, 100)
        }
    }; 5 -> { (target as SignUpEmailFragment).updateContinueButton() }; 6 -> { with(target as SignUpNameFragment) { viewModel.userName = binding.nameInput.text?.toString()?.trim() } }; 7 -> { with(target as SignUpPasswordFragment) { sharedViewModel.userNameState = sharedViewModel.userNameState.copy(second = (_binding!!.passwordInput as android.widget.EditText).text.toString()); updateContinueButton() } }; 8 -> {}; 9 -> {
        val fragment = target as ServingFragment
        // While servingInput carries true under tagKey, edits are ignored entirely.
        if (fragment.binding.servingInput.getTag(fragment.tagKey) == true) return
        val servingRaw = s.toString().let {
            // An empty field counts as zero servings; unparseable input is ignored and other
            // input is rounded to two places.
            if (it.isEmpty()) "0"
            else {
                // This return leaves afterTextChanged, so unparseable text leaves the item
                // unchanged and nothing is scheduled.
                val number = it.parseNumberOrFraction() ?: return
                number.roundTo(2).toString()
            }
        }
        // The "100 g" and "100 ml" servings switch to the single gram or millilitre serving
        if (fragment.regularItem!!.selectedServing.name == "100 g") {
            fragment.regularItem?.servingsCustom?.forEach { it.selected = false }
            fragment.regularItem?.servingsCustom?.firstOrNull { it.name == "g" }?.selected = true
        }
        if (fragment.regularItem!!.selectedServing.name == "100 ml") {
            fragment.regularItem?.servingsCustom?.forEach { it.selected = false }
            fragment.regularItem?.servingsCustom?.firstOrNull { it.name == "ml" }?.selected = true
        }
        var quantity = fragment.regularItem?.selectedServing?.quantityWithoutName
        // A quantity ending in a slash is normalized through parseNumberOrFraction; a null parse
        // yields the text "null" here.
        if (quantity?.endsWithSlash() == true) quantity = quantity.parseNumberOrFraction().toString()
        // Custom servings with a quantity above one store the entered amount as a number of servings
        val selectedServing = fragment.regularItem?.selectedServing
        // Any failed condition stores servingRaw unchanged. Example of the other path: servingRaw
        // "6" with quantity "3" stores "2.0".
        if (selectedServing == null || selectedServing.validateIfItIsServingsDefault() ||
            !servingRaw.isNumeric() || quantity == null || !quantity.isNumeric() ||
            !(quantity.toDouble() > 1.0)) {
            fragment.regularItem?.selectedNumberOfServingsRaw = servingRaw
        } else {
            fragment.regularItem?.selectedNumberOfServingsRaw = ((try { servingRaw.toDouble() } catch (e: Exception) { 1.0 }) / quantity.toDouble()).toString()
        }
        (fragment.regularItem as? RecipeTallaria?)?.hasChanged = true
        (fragment.regularItem as? FoodTallariaItem?)?.hasChanged = true
        // Only a false flag combined with allowMatchTypeQuantity sets the flag, enables the box
        // animation and applies the change at once; failed casts make both comparisons false.
        if (((fragment.regularItem as? FoodTallariaItem?)?.matchTypeQuantity == false) || ((fragment.regularItem as? RecipeTallaria?)?.matchTypeQuantity == false)) {
            if (fragment.allowMatchTypeQuantity) {
                (fragment.regularItem as? FoodTallariaItem?)?.matchTypeQuantity = true
                (fragment.regularItem as? RecipeTallaria?)?.matchTypeQuantity = true
                fragment.results?.showBoxAnimation = true
                fragment.applyServingChange(fragment.regularItem!!)
            }
        }
        // While the all-item animation runs, no ServingRunnable is scheduled.
        if (fragment.results?.showAllItemAnimation == true) return
        // A new main-thread Handler posts ServingRunnable kind 1 after 400 ms; earlier posts are
        // not removed, so rapid edits each schedule one.
        Handler(Looper.getMainLooper()).postDelayed(ServingRunnable(fragment, 1), 400)
    }; 10 -> {
        val fragment = target as UploadProductSheet
        if (fragment.binding!!.inputField.text.toString().isNotEmpty()) {
            // The error styling is cleared only once the field has text and is tagged "haveError";
            // resetting the tag keeps later keystrokes from repeating it.
            if (fragment.binding!!.inputField.tag == "haveError") {
                Log.d("setDefaultHint", "setting")
                fragment.binding!!.inputField.tag = ""
                fragment.binding!!.inputField.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.draleto_edit_text)
            }
        }
    }; else -> {} }}
}
