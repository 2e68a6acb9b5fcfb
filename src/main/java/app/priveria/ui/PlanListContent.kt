/*
 * Lays out the plan screen as a fixed sequence of five lazy list items. Because the class is
 * itself a (LazyListScope) -> Unit, one instance can be passed directly as list content. Each item
 * forwards a subset of the shared constructor state to its composable. translationYCalculated and
 * footerHeight go to several items so they shift in step, and bottomState is handed to both the
 * footer and the section item. The order of the item calls fixes each item's position in the list.
 */
package app.priveria.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.delegate.DelegateHolder
import app.ui.compose2.SectionContentLambda
import app.ui.compose2.SwitchedComposeContent
import app.ui.sections.FooterContent
import app.ui.sections.SectionContent
import kotlin.jvm.internal.Ref

/**
 * Builds the items of the plan list's LazyColumn.
 */
internal class PlanListContent(
    private val headerTitle: String,
    private val overscrollOffset: Animatable<Float, AnimationVector1D>,
    private val translationYState: State<Float>,
    private val translationYCalculated: State<Float>,
    private val footerHeight: Float,
    private val bottomState: MutableState<Float>,
    private val actions: DelegateHolder,
    private val sectionState: MutableState<Boolean>,
    private val currentSymbol: String,
    private val stateHolder: Ref.ObjectRef<*>,
    private val footerHeightInDp: MutableState<androidx.compose.ui.unit.Dp>,
) : (LazyListScope) -> Unit {

    /**
     * Each call adds the same five items in the same order. Reordering these calls changes the
     * list order and the indices of the items.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { SwitchedComposeContent(headerTitle = headerTitle, overscrollOffset = overscrollOffset, translationYState = translationYState) }
        
        // A fresh CompositeContentLambda is created whenever this item composes. `with` makes it
        // the receiver, so its LazyItemScope extension Content runs with this item's scope.
        lazyListScope.item { with(CompositeContentLambda(translationYCalculated, footerHeight)) { Content() } }
        
        lazyListScope.item {
            FooterContent(
                footerHeight = footerHeight,
                bottomState = bottomState,
                translationYCalculated = translationYCalculated,
                actions = actions,
            )
        }

        // SectionContent receives the same bottomState instance as FooterContent, so a value one
        // of them writes is what the other reads.
        lazyListScope.item { SectionContent(
                footerHeight = footerHeight,
                translationYCalculated = translationYCalculated,
                sectionState = sectionState,
                currentSymbol = currentSymbol,
                bottomState = bottomState,
                stateHolder = stateHolder,
            ) }

        lazyListScope.item {
            SectionContentLambda(footerHeightInDp)
        }
    }
}
