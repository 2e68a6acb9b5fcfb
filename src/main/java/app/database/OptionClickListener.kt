package app.database

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.CountryMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment

/**
 * The database tab's menu and banner actions (DatabaseFragmentLambda): kind 14 is the country menu's
 * choice (the tab lists that country's foods, FetchMealItemsByCountryCoroutine), kind 15 the search promo banner (the paywall opens with
 * that source).
 */
class OptionClickListener(
    private val fragment: DatabaseFragment,
    private val kind: Int,
) : () -> Unit, (CountryMenuItem) -> Unit {

    override fun invoke() {
        when (kind) {
            15 -> ViewUtils.openPayWall(fragment, source = "SEARCH_PROMO_BANNER")
        }
    }

    override fun invoke(item: CountryMenuItem) {
        when (kind) {
            14 -> {
                fragment.showCountryFoods(item.id)
            }
        }
    }
}
