/*
 * Reacts to values from a LiveData source on behalf of a RechangeFragment, and the constructor's
 * observerType decides how each value is read. For any type other than 0, the value is treated as
 * a FoodRechangeResponse and its meals are turned into pager pages. Those pages end with a
 * FoodRechangeNotFound entry and are bound to the fragment's view pager at the saved page
 * position. The observer reads and writes fragment state directly: pendingRecipes,
 * savedPagePosition, pagerAdapter and isPremiumChecked.
 */
package app.meal.suggestions

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions2.ViewUtils
import app.ui.callbacks2.RechangePagerAdapter
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.CubeOutsideTransformer
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechange
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechangeNotFound
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechangeResponse

class RechangesResponseObserver(
    val fragment: RechangeFragment,
    val observerType: Int,
) : Observer<Any?> {
    /**
     * Type 0 casts to a nullable User and returns on null; every other type casts to a non-null
     * FoodRechangeResponse, so null or another type throws here.
     */
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                val user = value as User?
                user ?: return
                if (user.isPremium) {
                    fragment.recipesViewModel
                }
            }

            else -> {
                val response = value as FoodRechangeResponse
                val pairs =
                    response.meals.map { it to false }
                val destination = fragment.pendingRecipes
                // Clearing first makes the list hold only this response's meals; an empty response
                // leaves it empty.
                destination.clear()
                if (pairs.isNotEmpty()) {
                    destination.addAll(pairs)
                }
                // isBusy must already hold a value, or the non-null assertion throws.
                if (!fragment.recipesViewModel.isBusy.value!!) {
                    ViewUtils.setVisible(fragment.binding!!.resultsContainer, true)
                    ViewUtils.setVisible(fragment.binding!!.viewPager, true)
                }
                fragment.savedPagePosition = response.pagePosition ?: 0
                val pagePositionCallback = fragment.onPageChangedListener
                // Unregistering before the later re-registration keeps the callback attached once
                // instead of once per response.
                fragment.binding!!.viewPager.unregisterOnPageChangeCallback(pagePositionCallback)
                val foodRechanges = destination.map {
                    FoodRechange("", (it as Pair<Meal, Boolean>).first)
                }
                val foodRechangeComparable = ArrayList<Any>(foodRechanges)
                // The not-found entry is always the last page, so 3 meals give pages 0 to 3 with
                // not-found at index 3.
                foodRechangeComparable.add(FoodRechangeNotFound)
                val recipeAdapter =
                    RechangePagerAdapter(
                        fragment.childFragmentManager,
                        foodRechangeComparable,
                        fragment.lifecycle,
                        fragment.isBuildMeal(),
                        0,
                    )
                fragment.pagerAdapter = recipeAdapter
                fragment.binding!!.viewPager.registerOnPageChangeCallback(pagePositionCallback)
                // The posted action runs after this call returns, so it sees the adapter set
                // below.
                fragment.binding!!.viewPager.post(
                    AlertActionListener(fragment, 0),
                )
                fragment.binding!!.viewPager.adapter = fragment.pagerAdapter
                fragment.binding!!.viewPager.setPageTransformer(CubeOutsideTransformer(false))
                fragment.binding!!.viewPager.offscreenPageLimit = 3
                // Jumps without animation to the saved page unless a fake drag is in progress.
                if (!fragment.binding!!.viewPager.isFakeDragging) {
                    fragment.binding!!.viewPager.setCurrentItem(
                        fragment.savedPagePosition,
                        false,
                    )
                }
                fragment.binding!!.loadingView.visibility = View.INVISIBLE
                // isPremiumChecked guards the decoration so repeated responses do not stack it;
                // child 0 of a ViewPager2 is its RecyclerView.
                if (!fragment.isPremiumChecked) {
                    val horizontalSpacingItemDecoration =
                        SpacingItemDecoration(0)
                    (fragment.binding!!.viewPager.getChildAt(0) as RecyclerView).addItemDecoration(
                        horizontalSpacingItemDecoration,
                    )
                    fragment.isPremiumChecked = true
                }
                fragment.recipesViewModel.setLoadingState(false)
            }
        }
    }
}
