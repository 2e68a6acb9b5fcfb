package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.AdapterView
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddingItemBinding
import app.binding.ComposeRowTallariaLoadingBinding
import app.binding.HeaderMealBinding
import app.binding.MealItemNotFoundBinding
import app.binding.TallariaItemBinding
import app.data.preferences.AppPreferences
import app.dispatch5.StringFormatter
import app.feedback.FeedbackTallariaBinding
import app.header.HeaderTallariaResultsBinding
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.AddingMealItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FeedbackTallariaVoice
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealItemNotFound
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import com.google.firebase.analytics.FirebaseAnalytics
import navigation.SenkuDestination

// The view holders of the text-to-food results list (TallariaResultsAdapter) and what the adapter
// asks of the results screen and of its items. The quantity and serving of a found item are
// edited in its row; the totals of the header follow every edit.

/** The summary header: the found items' calories and macros and the premium hints. */
class HeaderHolder(val adapter: TallariaResultsAdapter, val binding: HeaderTallariaResultsBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The section header of one meal. */
class MealHeaderHolder(val adapter: TallariaResultsAdapter, val binding: HeaderMealBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The "add another food" row that closes a meal's section. */
class AddingItemHolder(val adapter: TallariaResultsAdapter, val binding: AddingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** A tap on the row: back to the text input, to write what else the meal had. */
    class ClickListener(val item: AddingMealItemResults, val adapter: TallariaResultsAdapter) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.fragment.tallariaSearchViewModel.navigateTo(SenkuDestination.TALLARIA_LOG_TEXT)
        }
    }
}

/** The texts of a meal that matched nothing. */
class MealItemNotFoundHolder(val adapter: TallariaResultsAdapter, val binding: MealItemNotFoundBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The footer under the results. */
class FooterHolder(view: View) : RecyclerView.ViewHolder(view)

/** The row asking how the voice recognition did. */
class FeedbackHolder(val adapter: TallariaResultsAdapter, val binding: FeedbackTallariaBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The empty space under the last row. */
class BlankFooterHolder(view: View) : RecyclerView.ViewHolder(view)

/** The loading row shown while the search runs. */
class ComposeRowHolder(val adapter: TallariaResultsAdapter, val binding: ComposeRowTallariaLoadingBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * A found food or recipe: its quantity field and serving picker. While [isListenerEnabled] is off
 * (the adapter fills the row) edits are not handled; the serving picker reacts only once the
 * adapter says its selection is ready ([onServingSelectionReady]), so the selection made while
 * binding is not taken for the user's.
 */
class RegularItemHolder(val adapter: TallariaResultsAdapter, val binding: TallariaItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** Cleared when the row is recycled, set again when it is bound. */
    var isSelectionValid = false

    /** Whether the quantity field has the focus. */
    var hasFocus = false

    /** Whether the row's listeners act on edits. */
    var isListenerEnabled = false

    private var selectionReady = false

    var regularItemResults: RegularItemResults? = null
    var regularItem: RegularItem? = null

    /** The item's serving names as the picker compares them ("g", "ml", "slice"). */
    var servingNames: List<String> = emptyList()

    /** The names the picker shows ([formatServingText] of [servingNames]). */
    var servingDisplayNames: List<String> = emptyList()

    /** The tag of the serving picker while this row is bound. */
    val spinnerTag: String = "TallariaServingSpinner"

    /** The quantity typed: the number of servings follows it, and the header totals. */
    val quantityTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            if (isListenerEnabled) onQuantityChanged(s?.toString().orEmpty())
        }
    }

    /** The serving picked: the item keeps its amount in the new serving. */
    val servingSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isListenerEnabled && isSelectionValid && selectionReady) onServingSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    /** A touch on the quantity field gives it the focus (the keyboard opens); the touch goes on. */
    fun onQuantityTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && !view.hasFocus()) view.requestFocus()
        return false
    }

    /** A serving name as shown: grams and millilitres by their localized names, others as they are. */
    fun formatServingText(name: String): String = when (name) {
        "g" -> adapter.context.getString(2132018962)
        "ml" -> adapter.context.getString(2132019656)
        else -> name
    }

    /** From now on a picked serving is the user's. */
    fun onServingSelectionReady() {
        selectionReady = true
    }

    /** The row shows [item]: its quantity edits are watched from here on. */
    fun bindRegularItem(item: RegularItem) {
        regularItem = item
        selectionReady = false
        binding.quantityEditText.removeTextChangedListener(quantityTextWatcher)
        binding.quantityEditText.addTextChangedListener(quantityTextWatcher)
    }

    /** After binding: the row that had the focus gets it back. */
    fun onItemBound(item: RegularItemResults) {
        if (regularItemResults === item && adapter.focusedItemPosition == bindingAdapterPosition) {
            binding.quantityEditText.requestFocus()
        }
    }

    /** The fade-in of a newly shown item. */
    fun createShowAnimation(): Animation = ContextLazyFactory(adapter, 2).invoke() as Animation

    private fun onQuantityChanged(text: String) {
        val item = regularItem ?: return
        val quantity = StringFormatter.parseDoubleOrNull(text) ?: return
        val serving = item.selectedServing
        // "<amount> <unit>" servings are typed in units (150 g), others in servings.
        val amount = if (serving.name.contains(" ") && serving.name != "fl oz") {
            StringFormatter.parseDoubleOrNull(serving.name.substringBefore(" "))
        } else {
            null
        }
        val servings = if (amount != null && amount > 0.0) quantity / amount else quantity
        item.selectedNumberOfServingsRaw = MealItem.formatServings(servings)
        item.matchTypeQuantity = true
        item.hasChanged = true
        adapter.notifyHeaderChanged()
    }

    private fun onServingSelected(position: Int) {
        val item = regularItem ?: return
        val results = regularItemResults ?: return
        val name = servingNames.getOrNull(position) ?: return
        val serving = (item.servingsCustom + item.servings).firstOrNull { it.comparableName() == name } ?: return
        if (serving.selected && item.matchTypeServing) return
        item.selectServingKeepingAmount(serving)
        item.matchTypeServing = true
        adapter.updateRegularItem(results.mealTypeId, item)
    }
}

/** A serving's name as the picker compares it: the unit of "<amount> <unit>" names, lower case. */
private fun Serving.comparableName(): String =
    if (name.contains(" ") && name != "fl oz") StringFormatter.formatServingName(name).lowercase() else name.lowercase()

/** The item's serving names for the picker, each once (custom servings first). */
fun RegularItem.setNoRepeatedServings(context: Context): List<String> =
    Serving.fetchServingNoRepetitives(servingsCustom + servings).map { it.comparableName() }.distinct()

/** The typed number of servings as stored. */
val RegularItem.selectedNumberOfServingString: String
    get() = selectedNumberOfServingsRaw

/** The adapter's preferences (ContextLazyFactory kind 0). */
fun TallariaResultsAdapter.preferencesAccess(): AppPreferences = ContextLazyFactory(this, 0).invoke() as AppPreferences

/** The adapter's analytics (ContextLazyFactory kind 1). */
@Suppress("FunctionName")
fun TallariaResultsAdapter.AssistanceDraleto(): FirebaseAnalytics = ContextLazyFactory(this, 1).invoke() as FirebaseAnalytics

/** A tester's premium options: the paywall (it answers unpaid like for everyone). */
fun Context.showPremiumOptions() {
    val intent = Intent(this, PayWallActivity::class.java)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** The not-found row's button: back to the text input, to write those foods again. */
fun TallariaResultsFragment.onMealItemNotFoundClicked(item: MealItemNotFound) {
    tallariaSearchViewModel.navigateTo(SenkuDestination.TALLARIA_LOG_TEXT)
}

/** The voice feedback row's button: back to the voice input, to say it again. */
fun TallariaResultsFragment.onFeedbackTallariaVoiceClicked(item: FeedbackTallariaVoice) {
    tallariaSearchViewModel.navigateTo(SenkuDestination.TALLARIA_LOG_VOICE)
}

/**
 * The header's content: how the text was read (the translate sheet, ClickHandler kind 0) for the
 * results shown by [interactorResults].
 */
@Composable
fun OptionClickListener(interactorResults: TallariaResultsFragment, fragment: TallariaResultsFragment, activity: Activity) {
    val view = LocalView.current
    val adapter = interactorResults.adapter
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.weight(1f))
        if (adapter != null) {
            TextButton(onClick = { ClickHandler(adapter, 0).onClick(view) }) {
                Text(text = activity.getString(com.dalrivo.technologies.Draleto.R.string.tallaria_results_how_read))
            }
        }
    }
}

/** The loading row: an indeterminate bar while the search runs. */
@Composable
fun TallariaLoadingRow() {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(16.dp).height(4.dp))
}
