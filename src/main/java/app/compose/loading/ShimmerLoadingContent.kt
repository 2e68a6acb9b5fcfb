/*
 * Emits a shimmer skeleton as the content of an AnimatedVisibility scope by driving the Compose
 * Composer directly. Both branches open an outer node whose modifier combines c_2.c with a
 * background color chosen by isHomeShimmer. They then emit child nodes, each wrapping a modifier
 * returned by ShimmerCompiled.shimmerEffect with the shared colors list. Every node follows the
 * same sequence: read the key hash and locals, start a reusable node, create or reuse it, write
 * its values, then end it. Children end before the outer node does, so endNode calls pair with
 * startReusableNode calls in reverse order.
 */
package app.compose.loading

import T0.t_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import colors.ColorResources
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.util.ComposeNodeUpdater
import app.helpers.AppHelpers
import app.compose.loading.ShimmerCompiled as ShimmerLoadingArticleKt

/**
 * Shimmer placeholder shown inside an AnimatedVisibility block.
 * Variant 0 draws five groups of skeleton bars; any other variant draws a single bar.
 */
class ShimmerLoadingContent(
    val variant: Int,
    val colors: List<Color>,
    val isHomeShimmer: Boolean
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        n: Int
    ) {
        // Variant 0 gives twenty shimmer nodes (five passes of four), and every other value,
        // negative included, gives exactly one.
        when (this.variant) {
            0 -> {
                val fillMaxSize: Modifier = c_2.c
                // Only the resource id differs between home and non-home shimmers; the chosen
                // color goes into the outer node's modifier together with c_2.c and o1.I_2.a.
                val backgroundColor = if (this.isHomeShimmer) {
                    ColorResources.colorResource(composer, 2131101756)
                } else {
                    ColorResources.colorResource(composer, 2131099900)
                }
                val columnModifier = androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, o1.I_2.a)
                val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                val impl = composer as ComposerImpl
                // The key hash, the locals and the materialized modifier are all read before
                // startReusableNode, and each is written into the node only after createNode or
                // useNode has run.
                val columnHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val columnMaterialized = h1.a_2.c(composer, columnModifier)
                val nodeConstructor = G1.j_2.b
                impl.startReusableNode()
                // inserting is true when this position is composed for the first time, so a new
                // node is built from nodeConstructor; on recomposition the existing node is taken
                // with useNode instead.
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                // Values are written through t_2.G with setters from G1.j_2, in this order for the
                // outer node: the value from p0.r_2.a, the locals, the key hash, then the
                // modifier.
                t_2.G(composer, G1.j_2.f, columnPolicy)
                t_2.G(composer, G1.j_2.e, columnLocals)
                val setKeyHash = G1.j_2.g
                // The key hash setter runs when the node is new or when the remembered value no
                // longer equals columnHash; while inserting, the || short-circuits, so
                // rememberedValue is not read.
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    ComposeNodeUpdater.applyKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                t_2.G(composer, G1.j_2.d, columnMaterialized)
                // All of the loop's nodes sit inside this replace group, which must end before the
                // outer node is closed.
                impl.startReplaceGroup(-1965281191)
                // Each pass emits four shimmer nodes and four p0.d_2.d calls, one after each node.
                // Five passes therefore leave twenty shimmer nodes and twenty such calls under the
                // outer node.
                repeat(5) {
                    val companion = Modifier
                    // The first node of a pass builds its modifier from 0.6f and 25f, and the next
                    // three from 1.0f and 40f. All four pass 50f to x0.f_2.b and the same colors
                    // list.
                    val firstBar = c_2.h(c_2.f(companion, 0.6f), 25f)
                    val cornerRadius = 50f
                    val firstShape = x0.f_2.b(cornerRadius)
                    val shimmerColors = this.colors
                    // Every shimmerEffect call in this file passes 6 and 0 as its last two
                    // arguments.
                    val firstShimmer = ShimmerLoadingArticleKt.shimmerEffect(firstBar, firstShape, shimmerColors, composer, 6, 0)
                    val topStart = h1.c_2.d
                    val firstPolicy = p0.m_2.d(topStart, false)
                    val firstHash = impl.compoundKeyHash.hashCode()
                    val firstLocals = impl.currentCompositionLocalMap
                    val firstModifier = h1.a_2.c(composer, firstShimmer)
                    // boxConstructor is the same G1.j_2.b factory as the outer node's
                    // nodeConstructor.
                    val boxConstructor = G1.j_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(boxConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = G1.j_2.f
                    t_2.G(composer, setPolicy, firstPolicy)
                    val setLocals = G1.j_2.e
                    t_2.G(composer, setLocals, firstLocals)
                    val setBoxKeyHash = G1.j_2.g
                    if (impl.inserting || impl.rememberedValue() != firstHash) {
                        ComposeNodeUpdater.applyKeyHash(firstHash, impl, firstHash, setBoxKeyHash)
                    }
                    val setModifier = G1.j_2.d
                    t_2.G(composer, setModifier, firstModifier)
                    // This endNode closes only the current child; the outer node stays open, so
                    // later children attach under it.
                    impl.endNode()
                    // The gaps inside a pass use 15f, then 10f twice, and the last call of a pass
                    // uses 30f, which sits before the next pass's first node.
                    p0.d_2.d(composer, c_2.h(companion, 15f))
                    val fullWidth = c_2.f(companion, 1.0f)
                    val barHeight = 40f
                    val secondShimmer = ShimmerLoadingArticleKt.shimmerEffect(c_2.h(fullWidth, barHeight), x0.f_2.b(cornerRadius), shimmerColors, composer, 6, 0)
                    // The setter references taken for the first node are reused for the remaining
                    // three, so only the computed values differ between nodes.
                    val secondPolicy = p0.m_2.d(topStart, false)
                    val secondHash = impl.compoundKeyHash.hashCode()
                    val secondLocals = impl.currentCompositionLocalMap
                    val secondModifier = h1.a_2.c(composer, secondShimmer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(boxConstructor)
                    } else {
                        impl.useNode()
                    }
                    t_2.G(composer, setPolicy, secondPolicy)
                    t_2.G(composer, setLocals, secondLocals)
                    if (impl.inserting || impl.rememberedValue() != secondHash) {
                        ComposeNodeUpdater.applyKeyHash(secondHash, impl, secondHash, setBoxKeyHash)
                    }
                    t_2.G(composer, setModifier, secondModifier)
                    impl.endNode()
                    val smallGap = 10f
                    p0.d_2.d(composer, c_2.h(companion, smallGap))
                    val thirdShimmer = ShimmerLoadingArticleKt.shimmerEffect(c_2.h(c_2.f(companion, 1.0f), barHeight), x0.f_2.b(cornerRadius), shimmerColors, composer, 6, 0)
                    val thirdPolicy = p0.m_2.d(topStart, false)
                    val thirdHash = impl.compoundKeyHash.hashCode()
                    val thirdLocals = impl.currentCompositionLocalMap
                    val thirdModifier = h1.a_2.c(composer, thirdShimmer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(boxConstructor)
                    } else {
                        impl.useNode()
                    }
                    t_2.G(composer, setPolicy, thirdPolicy)
                    t_2.G(composer, setLocals, thirdLocals)
                    if (impl.inserting || impl.rememberedValue() != thirdHash) {
                        ComposeNodeUpdater.applyKeyHash(thirdHash, impl, thirdHash, setBoxKeyHash)
                    }
                    t_2.G(composer, setModifier, thirdModifier)
                    impl.endNode()
                    p0.d_2.d(composer, c_2.h(companion, smallGap))
                    val fourthShimmer = ShimmerLoadingArticleKt.shimmerEffect(c_2.h(c_2.f(companion, 1.0f), barHeight), x0.f_2.b(cornerRadius), shimmerColors, composer, 6, 0)
                    val fourthPolicy = p0.m_2.d(topStart, false)
                    val fourthHash = impl.compoundKeyHash.hashCode()
                    val fourthLocals = impl.currentCompositionLocalMap
                    val fourthModifier = h1.a_2.c(composer, fourthShimmer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(boxConstructor)
                    } else {
                        impl.useNode()
                    }
                    t_2.G(composer, setPolicy, fourthPolicy)
                    t_2.G(composer, setLocals, fourthLocals)
                    if (impl.inserting || impl.rememberedValue() != fourthHash) {
                        ComposeNodeUpdater.applyKeyHash(fourthHash, impl, fourthHash, setBoxKeyHash)
                    }
                    t_2.G(composer, setModifier, fourthModifier)
                    impl.endNode()
                    p0.d_2.d(composer, c_2.h(companion, 30f))
                }
                // The group ends first and the outer node last; swapping these two calls would
                // break the nesting of start and end calls the composer relies on.
                impl.endReplaceGroup()
                impl.endNode()
                return
            }
            else -> {
                // Single-bar variant: it uses the same outer node and background rule as variant
                // 0, holds one shimmer node built from 0.6f, 25f and 50f, and makes no p0.d_2.d
                // calls.
                val companion = Modifier
                val fillMaxSize: Modifier = c_2.c
                val backgroundColor = if (this.isHomeShimmer) {
                    ColorResources.colorResource(composer, 2131101756)
                } else {
                    ColorResources.colorResource(composer, 2131099900)
                }
                val columnModifier = androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, o1.I_2.a)
                val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                val impl = composer as ComposerImpl
                val columnHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val columnMaterialized = h1.a_2.c(composer, columnModifier)
                val nodeConstructor = G1.j_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setPolicy = G1.j_2.f
                t_2.G(composer, setPolicy, columnPolicy)
                val setLocals = G1.j_2.e
                t_2.G(composer, setLocals, columnLocals)
                val setKeyHash = G1.j_2.g
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    ComposeNodeUpdater.applyKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                val setModifier = G1.j_2.d
                t_2.G(composer, setModifier, columnMaterialized)
                val barShimmer = ShimmerLoadingArticleKt.shimmerEffect(c_2.h(c_2.f(companion, 0.6f), 25f), x0.f_2.b(50f), this.colors, composer, 6, 0)
                val boxPolicy = p0.m_2.d(h1.c_2.d, false)
                val boxHash = impl.compoundKeyHash.hashCode()
                val boxLocals = impl.currentCompositionLocalMap
                val boxModifier = h1.a_2.c(composer, barShimmer)
                // The inner node reuses nodeConstructor and the setters already taken for the
                // outer node, which are the same G1.j_2 members variant 0 uses.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                t_2.G(composer, setPolicy, boxPolicy)
                t_2.G(composer, setLocals, boxLocals)
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    ComposeNodeUpdater.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                t_2.G(composer, setModifier, boxModifier)
                // The first endNode closes the bar node and the second closes the outer node,
                // balancing the two startReusableNode calls.
                impl.endNode()
                impl.endNode()
            }
        }
    }
}
