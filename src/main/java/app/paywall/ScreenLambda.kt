/*
 * Groups five composable bodies behind one Function3 whose kind field selects the body; kinds 0 to
 * 3 each map to one body, and any other value falls to the card-row body. Each body reads the
 * composer from the second argument. Four bodies wrap callback in a remembered ActionWrapper that
 * is rebuilt only when callback changes, while kind 2 hands callback over directly. Kinds 0 and 1
 * and the fallback emit UI and return Unit, whereas kinds 2 and 3 build and return a Modifier. The
 * PaywallScreen SavePlan route uses kind 0 with onSuccess.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paywall

import runtime.endReplaceableGroup
import app.actions2.TextComponent
import app.compose.util.BorderModifiers
import app.compose.util.ComposeNodeUpdater
import app.graphics.BlendColorFilter
import app.graphics.ShadowSpec
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import app.layout.Columns as ColumnMeasurePolicies
import app.layout.Rows as RowMeasurePolicies
import app.layout.Spacer
import modifiers.ClickModifiers
import colors.ColorResources
import painters.PainterResources
import app.strings.StringResources
import app.shape.RoundedCornerShapes
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import app.state.ComposerEmpty
import androidx.compose.runtime.Composer as ComposerImpl
import material.Texts
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import modifier.ComposedModifiers as ModifierMaterializer
import app.ui.actions2.SerializationUtils
import app.ui.compose2.ScreenContentLambda
import androidx.compose.ui.node.ComposeUiNode
import app.utils.AppUtils as Helpers
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ActionWrapper

/**
 * kind and callback are fixed at construction and are the only state the bodies share.
 */
class ScreenLambda(
    val kind: Int,
    val callback: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        // For example, kind 4 or a negative kind reaches invokeAnimatedVisibility.
        return when (kind) {
            0 -> invokeSavePlan(param1, param2, param3)
            1 -> invokeCardContent(param1, param2, param3)
            2 -> invokeComposedFallback(param1, param2, param3)
            3 -> invokeComposedModifier(param1, param2, param3)
            else -> invokeAnimatedVisibility(param1, param2, param3)
        }
    }

    private fun invokeSavePlan(
        param1: Any?,
        param2: Any?,
        param3: Any?,
    ): Any? {
        val composer = param2 as ComposerImpl
        // When the mask test against 0x10 passes and the composer may skip, the whole body is
        // skipped and the previous output is kept.
        if (((param3 as Number).toInt() and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-2066773367)
            // changed(callback) compares against the stored slot and records the new value, so a
            // new callback forces a fresh ActionWrapper while an equal one reuses the stored
            // wrapper.
            val changed = composer.changed(callback)
            var next = composer.rememberedValue()
            if (changed || next === ComposerEmpty.Empty) {
                next =
                    ActionWrapper(15, callback)
                composer.updateRememberedValue(next)
            }
            @Suppress("UNCHECKED_CAST")
            val result = next as () -> Unit
            composer.endReplaceableGroup(false)
            // SavePlanScreen.Content receives the wrapper, not callback itself, so its argument
            // stays the same object across recompositions that pass an equal callback.
            SavePlanScreen.Content(null, result, composer, 0)
        }
        return Unit
    }

    private fun invokeCardContent(
        param1: Any?,
        param2: Any?,
        param3: Any?,
    ): Any? {
        val composer = param2 as ComposerImpl
        if (((param3 as Number).toInt() and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = Modifier
            val padded = androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.c_2.f(scope, 1.0f), 0f)
            // Items stack from the top and are centred horizontally; the column node is emitted by
            // hand, so its policy, locals, key hash and modifier are set one by one.
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, padded)
            val factory = ComposeUiNode.Constructor
            // Emits the column layout node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtils.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            ComposeUtils.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it changed.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeUpdater.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeUtils.setNodeValue(composer, ComposeUiNode.SetModifier, materialized)
            // Spacers built from 10, 16 and 36 separate the header, info and nutrition blocks, in
            // that order.
            Spacer.draw(composer, androidx.compose.foundation.layout.c_2.h(scope, 10f))
            composer.startReplaceableGroup(1365887412)
            val changed = composer.changed(callback)
            var next = composer.rememberedValue()
            if (changed || next === ComposerEmpty.Empty) {
                next =
                    ActionWrapper(5, callback)
                composer.updateRememberedValue(next)
            }
            @Suppress("UNCHECKED_CAST")
            val value = next as () -> Unit
            composer.endReplaceableGroup(false)
            // Only the header receives the click wrapper, because the info and nutrition calls
            // take no callback.
            Helpers.renderProgressCardHeader(value, composer, 0)
            Spacer.draw(composer, androidx.compose.foundation.layout.c_2.h(scope, 16f))
            Helpers.renderProgressInfo(composer, 0)
            Spacer.draw(composer, androidx.compose.foundation.layout.c_2.h(scope, 36f))
            Helpers.renderProgressNutrition(composer, 0)
            // Closes the column node started above.
            composer.endReplaceableGroup(true)
        }
        return Unit
    }

    private fun invokeComposedFallback(
        param1: Any?,
        param2: Any?,
        param3: Any?,
    ): Any? {
        // There is no skip check here, because this body returns a modifier that the caller needs
        // on every call.
        val composer = param2 as ComposerImpl
        composer.startReplaceableGroup(-756081143)
        // When an Indication is provided, no interaction source is created and null is passed on;
        // the empty group still gives this branch a group of its own, matching the other branch.
        val indication = composer.consume(LocalIndication) as Indication?
        val interactionSource: MutableInteractionSource?
        if (indication != null) {
            composer.startReplaceableGroup(-1604682242)
            composer.endReplaceableGroup(false)
            interactionSource = null
        } else {
            composer.startReplaceableGroup(-1604549624)
            // Without an indication, the interaction source comes from the slot if one is stored,
            // or else from rememberFocusTarget.
            val next = composer.rememberedValue()
            interactionSource = (if (next === ComposerEmpty.Empty) {
                SerializationUtils.rememberFocusTarget(composer)
            } else {
                next
            }) as MutableInteractionSource
            composer.endReplaceableGroup(false)
        }
        // callback goes in unwrapped here, together with the indication, the source and true.
        val result = androidx.compose.foundation.a_2.d(Modifier, interactionSource, indication, true, null, callback)
        composer.endReplaceableGroup(false)
        return result
    }

    private fun invokeComposedModifier(
        param1: Any?,
        param2: Any?,
        param3: Any?,
    ): Any? {
        // Unlike kind 2, this body builds its result on the modifier passed as the first argument.
        val modifier = param1 as Modifier
        val composer = param2 as ComposerImpl
        composer.startReplaceableGroup(-489309070)
        composer.startReplaceableGroup(-699165405)
        val focusTarget = composer.rememberedValue()
        val empty = ComposerEmpty.Empty
        // The interaction source is taken from the slot or, on first use, created by
        // rememberFocusTarget.
        val result = (if (focusTarget === empty) {
            SerializationUtils.rememberFocusTarget(composer)
        } else {
            focusTarget
        }) as MutableInteractionSource
        composer.endReplaceableGroup(false)
        composer.startReplaceableGroup(-699164107)
        val changed = composer.changed(callback)
        var focusTarget2 = composer.rememberedValue()
        if (changed || focusTarget2 === empty) {
            focusTarget2 =
                ActionWrapper(9, callback)
            composer.updateRememberedValue(focusTarget2)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = focusTarget2 as () -> Unit
        composer.endReplaceableGroup(false)
        // The result combines the base modifier, the remembered source and the wrapped click
        // action, and is returned to the caller rather than emitted.
        val composed = androidx.compose.foundation.a_2.e(modifier, result, null, false, null, onClick, 28)
        composer.endReplaceableGroup(false)
        return composed
    }

    private fun invokeAnimatedVisibility(
        param1: Any?,
        param2: Any?,
        param3: Any?,
    ): Any? {
        // Without a skip check, this body runs in full on each call.
        val composer = param2 as ComposerImpl
        val companion = Modifier
        val padded = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.f(companion, 1.0f), 16f, 0.0f, 2)
        // The outer column stacks from the top and aligns its children to the start.
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, padded)
        val factory = ComposeUiNode.Constructor
        // Emits the outer column layout node
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeUtils.setNodeValue(composer, setMeasurePolicy, columnPolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeUtils.setNodeValue(composer, setLocalMap, localMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeNodeUpdater.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        ComposeUtils.setNodeValue(composer, setModifier, materialized)
        // dp holds 10 and is used for the spacers above and below the card.
        val dp: Float = 10f
        Spacer.draw(composer, androidx.compose.foundation.layout.c_2.h(companion, dp))
        // The card background and border use different color resources, while the shadow, the text
        // and the icon tint all share one.
        val backgroundColor = ColorResources.colorResource(composer, 2131100380)
        // em holds 12 and is used for every corner radius, the row spacer and the four trailing
        // arguments of the card wrapper.
        val em: Float = 12f
        val background = androidx.compose.foundation.a_2.b(companion, backgroundColor,
            RoundedCornerShapes.roundedCornerShape(em))
        val shape = RoundedCornerShapes.roundedCornerShape(em)
        val shadowColor = ColorResources.colorResource(composer, 2131099898)
        val zero: Float = 0f
        // Packs the x and y offsets into one long
        val offset = (zero.toRawBits().toLong() shl 32) or (zero.toRawBits().toLong() and 0xffffffffL)
        // The chain runs background, then a drop shadow with the same rounded shape, then a 0.5
        // border, then the wrapper taking em four times; clickable is applied last, on top of the
        // whole chain.
        val card = androidx.compose.foundation.layout.b_2.n(
            BorderModifiers.border(
                background.dropShadow(shape, ShadowSpec(8f, shadowColor, 4f, offset, 0.05f)),
                0.5f,
                ColorResources.colorResource(composer, 2131100381),
                RoundedCornerShapes.roundedCornerShape(em)),
            em, em, em, em)
        composer.startReplaceableGroup(-592871235)
        val next = composer.changed(callback)
        var var9 = composer.rememberedValue()
        // ActionWrapper(19, callback) is rebuilt only when callback changes.
        if (next || var9 === ComposerEmpty.Empty) {
            var9 =
                ActionWrapper(19, callback)
            composer.updateRememberedValue(var9)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = var9 as () -> Unit
        composer.endReplaceableGroup(false)
        val clickable = ClickModifiers.clickable(card, onClick)
        val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowModifier = ModifierMaterializer.materialize(composer, clickable)
        // Emits the inner row layout node
        composer.startReusableNode()
        // The row reuses the node factory and setter references taken for the column, and centres
        // its children vertically.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeUtils.setNodeValue(composer, setMeasurePolicy, rowPolicy)
        ComposeUtils.setNodeValue(composer, setLocalMap, rowLocalMap)
        // As for the column, the key hash is written only on insert or change.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeNodeUpdater.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        ComposeUtils.setNodeValue(composer, setModifier, rowModifier)
        val text = StringResources.stringResource(composer, 2132021687)
        val fontSize = TextComponent.sp(16)
        // The label comes from a string resource and is drawn at 16 sp in the shared color.
        Texts.text(
            text,
            null,
            ColorResources.colorResource(composer, 2131099898),
            fontSize,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            24576,
            0,
            262122)
        Spacer.draw(composer, androidx.compose.foundation.layout.c_2.t(companion, em))
        val icon = PainterResources.painterResource(2131232460, composer, 0)
        val tint = ColorResources.colorResource(composer, 2131099898)
        // The icon comes from a drawable resource and is tinted through a BlendColorFilter built
        // from the shared color.
        com.bumptech.glide.c_2.b(icon, "", null, null, null, 0.0f, BlendColorFilter(tint, 5), composer, 56, 60)
        // This call closes the row; the spacer that follows sits in the column below the card, and
        // the last call closes the column.
        composer.endReplaceableGroup(true)
        Spacer.draw(composer, androidx.compose.foundation.layout.c_2.h(companion, dp))
        composer.endReplaceableGroup(true)
        return Unit
    }
}
