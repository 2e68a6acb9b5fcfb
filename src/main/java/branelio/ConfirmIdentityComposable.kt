/*
 * Builds the Compose content for ConfirmYourIdentityFragment. Case 0 emits a column node holding
 * one icon-text row, whose action is an ActionDispatcher for the fragment with code 28. Any
 * non-zero case wraps a case 0 instance of this same class in a themed background. Both cases skip
 * their work when the caller signals no change and the composer allows skipping.
 */
package branelio

import androidx.compose.foundation.layout.c_2
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ConfirmYourIdentityFragment
import components.IconTextRow
import runtime.ComposableLambdaFactory.composableLambda
import app.layout.Arrangements
import app.layout.Columns.columnMeasurePolicy
import node.NodeFactories as NodeSetters
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.RuntimeFunctions.setNodeValue
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.materializeModifier
import app.compose.util.ComposeNodeUpdater.updateKeyHash
import app.strings.StringResources.stringResource
import app.theme.ThemeKt.ThemedContentWithBackground
import app.ui.actions2.ActionDispatcher as ComposeNodeUpdater
import runtime.end

class ConfirmIdentityComposable(private val fragment: ConfirmYourIdentityFragment, private val caseIndex: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Masking changed with 0xb keeps the force bit and the parameter's state bits. A
                // result of 2 means no change is signalled and no recomposition is forced, so when
                // the composer is also skipping, the group's earlier output is kept as it is.
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = c_2.f(EmptyModifier, 1.0f)
                    val measurePolicy = columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = NodeSetters.factory
                    // Emit the column node: create or reuse it, then apply policy, locals, key hash and modifier
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    setNodeValue(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    setNodeValue(composer, NodeSetters.setLocals, localMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when the node is new or the remembered value
                    // differs, so a reused node with the same hash is left untouched.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    setNodeValue(composer, NodeSetters.setModifier, materialized)
                    IconTextRow(
                        stringResource(composer, com.dalrivo.technologies.Draleto.R.string.message_click_the_link_we_have_sent_to_one),
                        2131233105,
                        null,
                        ComposeNodeUpdater(fragment, 28),
                        composer,
                        0,
                        4
                    )
                    // Closes the node opened by startReusableNode; without it, the composer's node
                    // nesting would stay open.
                    impl.end(true)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes case 0 as the content lambda, so the column above is always drawn
                    // inside the themed background.
                    ThemedContentWithBackground(false, composableLambda(-980764500, ConfirmIdentityComposable(fragment, 0), composer), composer, 48)
                }
            }
        }
    }
}
