package app.dispatch3

import androidx.viewpager2.widget.ViewPager2
import app.plan.ui.BannerHolder

/**
 * A Runnable the minifier shared between screens; [kind] picks what it does with [payload] and
 * [target]. Only the kind a caller posts is written:
 * 13: the plan tab's banner pager (BannerHolder.refreshBanners posts it after the pager's layout,
 *     with the banners it just listed) opens on its first banner.
 */
class SharedRunnable(
    private val payload: Any?,
    private val target: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val banners = payload as List<*>
                val holder = target as BannerHolder
                if (banners.isNotEmpty()) {
                    (holder.binding.secondary as ViewPager2).setCurrentItem(0, false)
                }
            }
            else -> throw IllegalArgumentException("SharedRunnable kind $kind")
        }
    }
}
