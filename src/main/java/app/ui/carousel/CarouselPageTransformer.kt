package app.ui.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The plan's banner carousels: each page is pulled towards the one shown by twice offsetPx, so the
 * neighbours peek in at both sides, and pages off centre are shown slightly smaller.
 */
class CarouselPageTransformer(private val offsetPx: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -2f * offsetPx * position
        val scale = 1f - SCALE_STEP * abs(position).coerceAtMost(1f)
        page.scaleY = scale
    }

    private companion object {
        const val SCALE_STEP = 0.08f
    }
}
