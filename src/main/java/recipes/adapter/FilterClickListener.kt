package recipes.adapter

import android.os.Bundle
import android.view.View
import app.holder.UtilityProvider
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData

/**
 * The buttons of the recipes tab's "for you" header; [kind] 0 opens the available foods the
 * recipes are chosen from (FoodsFragment from the filter view; its changes come back as
 * "CALLBACK_AVAIALBLE_FOODS_CHANGES"), 1 opens the recipe filter sheet for the "for you" list
 * (its choice comes back as "CALLBACK_FILTER_RECIPES").
 */
class FilterClickListener(val owner: RecipesAdapter, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = owner.fragment
        if (!fragment.isAdded) return
        when (kind) {
            0 -> FoodsFragment().apply {
                arguments = Bundle().apply { putBoolean("fromFilterView", true) }
            }.show(fragment.parentFragmentManager, "FOODS_FILTER_VIEW")
            else -> UtilityProvider.newFilterFragment(false, owner.recipesViewModel.filterData ?: FilterData(), false)
                .show(fragment.parentFragmentManager, "FILTER_FOR_YOU")
        }
    }
}
