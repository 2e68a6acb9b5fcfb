package Ia

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The onboarding summary's pager: a page fades out as it leaves the centre and fades in as it
 * arrives (fully shown at position 0, hidden one page away).
 */
class TransformArrowsPaging : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - abs(position).coerceAtMost(1f)
    }
}
