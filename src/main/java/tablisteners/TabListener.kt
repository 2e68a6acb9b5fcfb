package tablisteners

import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.android.material.tabs.TabLayout

/** Tab listeners of the screens with tabs; kind 3 is the recipes tab (for you, favorites, mine). */
class TabListener(val fragment: RecipesFragment, val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        RecipesFragment.updateTabSelection(fragment, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /** Tapping the current tab again leaves search mode and shows that tab's list. */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        RecipesFragment.updateTabSelection(fragment, tab)
    }
}
