/*
 * Advances the banners carousel by one page every five seconds for up to a day, going back to page
 * 0 from the last pages. It cancels itself once the fragment is no longer safe to touch.
 */
package app.plan.ui

import android.os.CountDownTimer
import app.ui.actions2.isFragmentSafe
import kotlin.math.abs

class CarouselAutoScrollTimer(
    private val owner: PlanAdapter,
    private val carousel: DiscountBannerViewHolder
) : CountDownTimer(86_400_000L, 5_000L) // 5 segundos
{
    override fun onTick(millisUntilFinished: Long) {
        if(!owner.composeParams.fragment!!.isFragmentSafe()){
            cancel()
            return
        }
        // Validación: evita múltiples onTick muy rápidos
        if (abs(millisUntilFinished - carousel.lastTickMillis) < 5_000 || carousel.isAutoScrollPaused) return
        carousel.lastTickMillis = millisUntilFinished

        val current = carousel.binding.carouselPager.currentItem
        if(owner.composeParams.fragment.isFragmentSafe()){
            // En las páginas 19 y 20 vuelve a la primera
            if (current != 19 && current != 20) {
                carousel.binding.carouselPager.setCurrentItem(current + 1, true)
            } else {
                carousel.binding.carouselPager.setCurrentItem(0, true)
            }
        }

    }

    override fun onFinish() {
    }
}
