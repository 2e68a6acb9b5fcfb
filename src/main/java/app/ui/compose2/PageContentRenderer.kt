package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.actions.UpdateCallbackHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Composable content selected by [kind]:
 * kind 0 renders a page of the tab pager, choosing one of two embedded views by page parity;
 * kind 1 forwards a lazy list item to the wrapped content in [captured];
 * any other kind forwards its item to the wrapped composable lambda in [captured].
 */
class PageContentRenderer(
    val captured: Any,
    val kind: Int,
) : Function4<Any, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: Any,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        when (kind) {
            0 -> {
                // p2 is the page index, and captured must be ComposeParams for this kind.
                val pageIndex = p2
                val master = captured as ComposeParams
                val mod = Modifier
                val composer = p3

                // Even and odd pages embed different views.
                if (pageIndex % 2 == 0) {
                    // Each parity uses its own replaceable group key. When a page switches branch,
                    // its content is replaced rather than reusing the other branch's slots.
                    composer.startReplaceableGroup(559077010)
                    // Both parities make the same call and differ only in the
                    // UpdateCallbackHandler code (20 vs 21) and the PlanActionHandler mode (1 vs
                    // 2).
                    androidx.compose.ui.viewinterop.a_2.b(
                        UpdateCallbackHandler(20),
                        androidx.compose.foundation.layout.c_2.f(mod, 1f),
                        PlanActionHandler(master, 1),
                        composer,
                        54,
                        0
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(560309229)
                    androidx.compose.ui.viewinterop.a_2.b(
                        UpdateCallbackHandler(21),
                        androidx.compose.foundation.layout.c_2.f(mod, 1f),
                        PlanActionHandler(master, 2),
                        composer,
                        54,
                        0
                    )
                    composer.endReplaceableGroup()
                }
            }

            1 -> {
                val lazyContainer = p1 as LazyItemScope
                val composerInterface = p3
                var rawDirty = p4

                // Record whether the item scope changed unless the caller already did.
                if ((rawDirty and 6) == 0) {
                    // For example, p4 = 0 with a changed scope gives rawDirty = 4. With an
                    // unchanged scope it gives 2.
                    rawDirty = rawDirty or (if (composerInterface.changed(lazyContainer)) 4 else 2)
                }

                // For example, rawDirty = 2 gives 2 and 0x83 = 2, which is not 130, so isEnabled
                // is true. Only 0x80 and 0x02 set with 0x01 clear makes it false.
                val isEnabled = (rawDirty and 0x83) != 130
                val hasPendingChanges = rawDirty and 1

                // Run the content unless nothing changed and the group can be skipped.
                if (composerInterface.shouldExecute(isEnabled, hasPendingChanges)) {
                    val nestedItemContent = captured as Function3<LazyItemScope, Composer, Int, Unit>
                    // Only bits 0x2 through 0x8 reach the content. For example, rawDirty 0x86
                    // passes on 6.
                    val renderScope = rawDirty and 0xe
                    nestedItemContent.invoke(lazyContainer, composerInterface, renderScope)
                } else {
                    composerInterface.skipToGroupEnd()
                }
            }

            else -> {
                // This follows the same steps as kind 1, with the item cast to LazyGridItemScope and captured
                // cast to ComposableLambda. A mismatched kind throws ClassCastException.
                val slotItem = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                var rawDirty = p4
                val composerInterface = p3

                if ((rawDirty and 6) == 0) {
                    rawDirty = rawDirty or (if (composerInterface.changed(slotItem)) 4 else 2)
                }

                val isEnabled = (rawDirty and 0x83) != 130
                val hasPendingChanges = rawDirty and 1

                if (composerInterface.shouldExecute(isEnabled, hasPendingChanges)) {
                    val nestedItemContent = captured as ComposableLambda
                    val renderScope = rawDirty and 0xe
                    nestedItemContent.invoke(slotItem, composerInterface, renderScope)
                } else {
                    composerInterface.skipToGroupEnd()
                }
            }
        }
    }
}
