package recipes.adapter

import app.common.CommonUtils

/**
 * The recipes list's banner callback as ComposableLambdaWrapper builds it (adapter, kind) and hands
 * to the interview banner. Kind 3, the only one built (so the kind chooses nothing), closes the
 * banner: it stores "interviewBannerClosed" (the flag the adapter's banner row reads, as
 * SplashRedirectAction stores it) and redraws the list, which then leaves the banner out.
 */
class InjectableBottomSheetHost(
    private val adapter: RecipesAdapter,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        CommonUtils.getSharedPreferences(adapter.context).edit().putBoolean("interviewBannerClosed", true).apply()
        adapter.notifyDataSetChanged()
    }
}
