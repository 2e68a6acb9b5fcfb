/*
 * Draws one page of a product pager. It picks the product at the page index and wraps it in a
 * clickable modifier backed by a remembered interaction source. It adds a remembered layer block
 * built from fadeDistance and the page's offset, and passes all of it to
 * ProductPagerItem.ProductCard.
 */
package app.priveria.ui

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import T0.*
import u0.d
import u0.k
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState

class AttributionPagerContent(
    val clients: List<ProductBillingClient>,
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val fadeDistance: Float,
    val onProductClick: ck.k_2,
    val scope: kotlinx.coroutines.CoroutineScope,
) : ck.p_2 {
    override fun f(
        pagerScope: Any?,
        page: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val page = (page as Number).toInt()
        val composer = composer as T0.n_2
        val product = clients[page]
        // Signed distance from pagerState.k() to this page: with k() at 2, page 3 gives -1 and
        // page 1 gives 1.
        val pageDistance = (pagerState.k() - page).toFloat()
        // Adds the float held in pagerState.d.i, so with that at 0.25, page 3 above gets -0.75.
        val offsetFraction = (pagerState.d.i as MutableFloatState).i() + pageDistance
        val isSelected: Boolean = page == pagerState.k()
        val modifier = h1.o_2.d
        val composerImpl = composer as T0.s_2
        composerImpl.i0(1610657959)
        val rememberedSource = composerImpl.U()
        val empty = Composer.Empty
        // An empty slot means nothing is stored yet, so a new source is made through de.a_2.u;
        // later compositions reuse the stored one.
        val interactionSource =
            (if (rememberedSource === empty) de.a_2.u(composerImpl) else rememberedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
        composerImpl.r(false)
        val clickableModifier = androidx.compose.foundation.a_2.e(
            modifier,
            interactionSource,
            null,
            false,
            null,
            ge.x_2(
                product,
                onProductClick,
                14
            ),
            28
        )
        composerImpl.i0(1610667005)
        val distance = fadeDistance
        val inputsChanged = composerImpl.d(distance) or composerImpl.d(offsetFraction)
        var rememberedLayer: Any? = composerImpl.U()
        // The layer block is rebuilt only when fadeDistance or offsetFraction changed or nothing
        // is stored yet, and the new block is stored with t0.
        if (inputsChanged || rememberedLayer === empty) {
            rememberedLayer = ff.b_2(
                distance,
                offsetFraction,
                1
            )
            composerImpl.t0(rememberedLayer)
        }
        val layerBlock = rememberedLayer as ck.k_2
        composerImpl.r(false)
        ProductPagerItem.ProductCard(
            product,
            clients,
            isSelected,
            androidx.compose.ui.graphics.a_2.a(clickableModifier, layerBlock),
            Ml.u_2(
                scope,
                pagerState,
                page,
                4
            ),
            composerImpl,
            3144
        )
        return Unit
    }
}
