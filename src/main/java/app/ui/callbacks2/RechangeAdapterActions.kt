package app.ui.callbacks2

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions2.ViewUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeSavedInteractor
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark

/** The result key the meal-suggestions sheet listens to for a suggestion picked from the saved list. */
const val RECHANGE_RESULT_KEY = "IS_FROM_RECHANGES"

private fun ownerOf(holder: RecyclerView.ViewHolder): RechangeAdapter = when (holder) {
    is DetailFrameViewHolder -> holder.owner
    is ListFrameViewHolder -> holder.owner
    else -> (holder as PlanMemberViewHolder).owner
}

/**
 * The gold bookmark button of a saved row (kind 0 a simple-food meal, 1 a recipe): removes the
 * bookmark from the saved suggestions and from the list, and the sheet confirms the removal.
 */
class BookmarkActionClick(
    private val holder: RecyclerView.ViewHolder,
    private val bookmark: RegularItemBookmark,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val owner = ownerOf(holder)
        val id = bookmark.selectedItemId ?: bookmark.uniqueId
        if (id != null) {
            owner.rechangeViewModel.clearSelectedFoods(listOf(id))
        }
        val position = owner.items.indexOf(bookmark)
        owner.items = owner.items.filter { it !== bookmark }
        if (position >= 0) owner.notifyItemRemoved(position) else owner.notifyDataSetChanged()
        Log.d("RechangeAdapter", "bookmark removed (kind $kind): $id")
        (owner.rechangeSheet as? RechangeSavedInteractor)?.showRemovedRechangeSaved()
    }
}

/**
 * The "add to meal" button of a saved simple-food meal: hands [meal] (with its colour resource) to
 * the suggestions sheet as the chosen replacement and closes the saved list. Free users get the
 * paywall instead.
 */
class AddMealClick(
    private val owner: RechangeAdapter,
    private val holder: DetailFrameViewHolder,
    private val mealBackgroundColor: Int,
    private val meal: Meal,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!owner.user.isPremium) {
            ViewUtils.showPaywall(owner.bottomSheet, { intent: Intent -> owner.responsePaywall.launch(intent) }, "rechangeSaved")
            return
        }
        owner.bottomSheet.parentFragmentManager.setFragmentResult(
            RECHANGE_RESULT_KEY,
            bundleOf("meal" to meal, "mealBackgroundColorRes" to mealBackgroundColor, "kind" to kind)
        )
        owner.bottomSheet.dismiss()
    }
}

/**
 * The saved recipe card's clicks as the adapter names them: RecipeClickHandler (kind 0 the add
 * button, kind 1 the card).
 */
typealias RecipeClickAction = RecipeClickHandler

/**
 * The paywall launch of a saved row's premium prompt (RecipeClickHandler kind 0 builds it with kind 3,
 * the only one built): the paywall intent goes through the adapter's launcher, as the other rows
 * launch it.
 */
class RechangeCallback(
    private val owner: RechangeAdapter,
    @Suppress("unused") private val kind: Int
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        owner.responsePaywall.launch(intent)
    }
}

/**
 * A tap on a saved row's body (kind 0) or on a recipe's "add to saved" strip (kind 2): the names
 * are blurred for free users, so for them it opens the paywall; premium users act through the
 * row's buttons and the tap changes nothing.
 */
class AdapterClickAction(
    private val owner: RechangeAdapter,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (owner.user.isPremium) return
        ViewUtils.showPaywall(owner.bottomSheet, { intent: Intent -> owner.responsePaywall.launch(intent) }, if (kind == 2) "rechangeSavedRecipe" else "rechangeSaved")
    }
}

/** Logs a recipe picture that failed to load (the card keeps its placeholder). */
class RecipeImageListener : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Log.w("RechangeAdapter", "recipe picture failed: $model", e)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
