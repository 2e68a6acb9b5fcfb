/*
 * Supplies text-field defaults: a color set built from a palette, padding, size constants, and two
 * composables that draw a container with an indicator line and lay out a decorated field.
 * tabColors reads the palette and highlight colors from composition locals and gets the base set
 * through colorsFor, which caches it on the palette. It then overrides that base with the caller's
 * colors or with unspecified. drawIndicatorLine and TabLabel follow one restartable pattern: open
 * a restart group, build dirty bits from changed and per-argument checks, run or skip the body,
 * then register a lambda that replays the call with the same arguments.
 */
package app.actions2

import androidx.compose.material3.IndicatorLineElement
import androidx.compose.ui.draw.a_2
import app.animation.ColorAnimations
import app.annotated.StyledText
import app.draw.DrawLambda
import app.graphics.BorderShape
import app.actions2.Colors
import app.interaction.InteractionStates
import app.lambdas.ComposableLambda
import app.lambdas.LambdaFactory
import layout.BoxLayout
import app.layout.Padding2
import app.modifier.Modifiers
import app.restart.IndicatorRestartLambda
import app.selection.HighlightColors
import app.selection.HighlightLocals
import app.source.InteractionStream
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import app.state.ComposerEmpty
import androidx.compose.runtime.Composer as ComposerImpl
import app.text.TransformedValue
import app.text.ValueTransformation
import app.tokens.ColorTokens
import app.tokens.MotionToken
import theme.FieldType
import theme.Theme

object TabIndicatorDefaults {
    // Each set bit in the defaults masks replaces the matching argument with its default.
    @JvmStatic
    fun tabColors(
        focusedTextColor: Long,
        unfocusedTextColor: Long,
        disabledTextColor: Long,
        focusedContainerColor: Long,
        unfocusedContainerColor: Long,
        disabledContainerColor: Long,
        cursorColor: Long,
        selectionColors: HighlightColors?,
        focusedIndicatorColor: Long,
        unfocusedIndicatorColor: Long,
        focusedLeadingIconColor: Long,
        unfocusedLeadingIconColor: Long,
        disabledLeadingIconColor: Long,
        focusedTrailingIconColor: Long,
        unfocusedTrailingIconColor: Long,
        disabledTrailingIconColor: Long,
        focusedPlaceholderColor: Long,
        unfocusedPlaceholderColor: Long,
        disabledPlaceholderColor: Long,
        focusedPrefixColor: Long,
        unfocusedPrefixColor: Long,
        disabledPrefixColor: Long,
        focusedSuffixColor: Long,
        unfocusedSuffixColor: Long,
        disabledSuffixColor: Long,
        composer: Composer,
        defaultsMask: Int,
        defaultsMask1: Int
    ): TextStyleParams {
        // Example: defaultsMask = 0x5 has bit values 1 and 4 set, so the focused and disabled text
        // colors become Colors.unspecified while unfocusedTextColor is kept.
        val focusedText = if ((defaultsMask and 1) != 0) Colors.unspecified else focusedTextColor
        val unfocusedText = if ((defaultsMask and 2) != 0) Colors.unspecified else unfocusedTextColor
        val disabledText = if ((defaultsMask and 4) != 0) Colors.unspecified else disabledTextColor
        // Some colors have no mask check at all: both container colors and the focused and
        // unfocused placeholder colors are always passed through as given.
        val unspecified = Colors.unspecified
        val disabledContainer = if ((defaultsMask and 0x40) != 0) unspecified else disabledContainerColor
        val cursor = if ((defaultsMask and 0x100) != 0) unspecified else cursorColor
        // Selection colors are an object, so their default is null rather than unspecified.
        val selection = if ((defaultsMask and 0x400) != 0) null else selectionColors
        val focusedIndicator = if ((defaultsMask and 0x800) != 0) unspecified else focusedIndicatorColor
        val unfocusedIndicator = if ((defaultsMask and 0x1000) != 0) unspecified else unfocusedIndicatorColor
        val focusedLeadingIcon = if ((0x8000 and defaultsMask) != 0) unspecified else focusedLeadingIconColor
        val unfocusedLeadingIcon = if ((0x10000 and defaultsMask) != 0) unspecified else unfocusedLeadingIconColor
        val disabledLeadingIcon = if ((0x20000 and defaultsMask) != 0) unspecified else disabledLeadingIconColor
        val focusedTrailingIcon = if ((0x80000 and defaultsMask) != 0) unspecified else focusedTrailingIconColor
        val unfocusedTrailingIcon = if ((0x100000 and defaultsMask) != 0) unspecified else unfocusedTrailingIconColor
        val disabledTrailingIcon = if ((0x200000 and defaultsMask) != 0) unspecified else disabledTrailingIconColor
        val disabledPlaceholder = if ((defaultsMask and 0x20000000) != 0) unspecified else disabledPlaceholderColor
        // Prefix and suffix defaults come from the second mask, defaultsMask1, starting at bit
        // value 0x10.
        val focusedPrefix = if ((defaultsMask1 and 0x10) != 0) unspecified else focusedPrefixColor
        val unfocusedPrefix = if ((defaultsMask1 and 0x20) != 0) unspecified else unfocusedPrefixColor
        val disabledPrefix = if ((defaultsMask1 and 0x40) != 0) unspecified else disabledPrefixColor
        val focusedSuffix = if ((defaultsMask1 and 0x100) != 0) unspecified else focusedSuffixColor
        val unfocusedSuffix = if ((defaultsMask1 and 0x200) != 0) unspecified else unfocusedSuffixColor
        val disabledSuffix = if ((defaultsMask1 and 0x400) != 0) unspecified else disabledSuffixColor
        // The palette and highlight colors are consumed as composition locals, so tabColors only
        // works while composing.
        val localPalette = PaletteLookup.localPalette
        val composerImpl = composer as ComposerImpl
        // The base comes from colorsFor, cached per palette. Read against the constructor order
        // there, copy's 43 arguments get unspecified regardless of the masks in every error slot,
        // the disabled indicator and all label and supporting-text slots.
        return colorsFor(
            composerImpl.consume(localPalette) as ColorPalette,
            composerImpl.consume(HighlightLocals.local) as HighlightColors
        ).copy(
            focusedText, unfocusedText, disabledText, unspecified, focusedContainerColor, unfocusedContainerColor,
            disabledContainer, unspecified, cursor, unspecified, selection, focusedIndicator, unfocusedIndicator,
            unspecified, unspecified, focusedLeadingIcon, unfocusedLeadingIcon, disabledLeadingIcon, unspecified,
            focusedTrailingIcon, unfocusedTrailingIcon, disabledTrailingIcon, unspecified, unspecified, unspecified,
            unspecified, unspecified, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholder,
            unspecified, unspecified, unspecified, unspecified, unspecified, focusedPrefix, unfocusedPrefix,
            disabledPrefix, unspecified, focusedSuffix, unfocusedSuffix, disabledSuffix, unspecified
        )
    }

    /**
     * Returns a new Padding2 on each call, with spacing2 in the first and third positions,
     * spacing3 in the second and zero in the last.
     */
    @JvmStatic
    fun defaultPadding(): Padding2 {
        val horizontal = Theme.spacing2
        val top = Theme.spacing3
        return Padding2(horizontal, top, horizontal, 0f)
    }

    // Builds the colors from the palette once and caches them on it; only the highlight colors are swapped later.
    @JvmStatic
    fun colorsFor(palette: ColorPalette, highlight: HighlightColors?): TextStyleParams {
        // A cache hit whose highlight is equal returns the stored instance. A different highlight,
        // including null against non-null, replaces the cache with withHighlight's result, so
        // alternating highlights rebuild on every switch.
        val cached = palette.cachedFieldColors
        if (cached != null) {
            if (cached.highlight == highlight) {
                return cached
            }
            val updated = TextStyleParams.withHighlight(cached, highlight)
            palette.cachedFieldColors = updated
            return updated
        }
        // Disabled colors are a palette color with a token opacity applied. The disabled
        // placeholder reuses the disabled input color and opacity, and the disabled prefix and
        // suffix apply disabledInputOpacity to their own colors.
        val disabledInput = ColorTokens.disabledInput
        val disabledOpacity = ColorTokens.disabledInputOpacity
        val container = ColorTokens.container
        val placeholder = ColorTokens.placeholder
        val prefix = ColorTokens.prefix
        val suffix = ColorTokens.suffix
        // All four container slots share ColorTokens.container, every placeholder slot except the
        // disabled one shares ColorTokens.placeholder, and prefix and suffix follow the same
        // pattern.
        val colors = TextStyleParams(
            PaletteLookup.colorOf(palette, ColorTokens.focusedInput),
            PaletteLookup.colorOf(palette, ColorTokens.input),
            Colors.withAlpha(PaletteLookup.colorOf(palette, disabledInput), disabledOpacity),
            PaletteLookup.colorOf(palette, ColorTokens.errorInput),
            PaletteLookup.colorOf(palette, container),
            PaletteLookup.colorOf(palette, container),
            PaletteLookup.colorOf(palette, container),
            PaletteLookup.colorOf(palette, container),
            PaletteLookup.colorOf(palette, ColorTokens.caret),
            PaletteLookup.colorOf(palette, ColorTokens.errorCaret),
            highlight,
            PaletteLookup.colorOf(palette, ColorTokens.focusedIndicator),
            PaletteLookup.colorOf(palette, ColorTokens.activeIndicator),
            Colors.withAlpha(
                PaletteLookup.colorOf(palette, ColorTokens.disabledIndicator),
                ColorTokens.disabledIndicatorOpacity
            ),
            PaletteLookup.colorOf(palette, ColorTokens.errorIndicator),
            PaletteLookup.colorOf(palette, ColorTokens.focusedLeadingIcon),
            PaletteLookup.colorOf(palette, ColorTokens.leadingIcon),
            Colors.withAlpha(
                PaletteLookup.colorOf(palette, ColorTokens.disabledLeadingIcon),
                ColorTokens.disabledLeadingIconOpacity
            ),
            PaletteLookup.colorOf(palette, ColorTokens.errorLeadingIcon),
            PaletteLookup.colorOf(palette, ColorTokens.focusedTrailingIcon),
            PaletteLookup.colorOf(palette, ColorTokens.trailingIcon),
            Colors.withAlpha(
                PaletteLookup.colorOf(palette, ColorTokens.disabledTrailingIcon),
                ColorTokens.disabledTrailingIconOpacity
            ),
            PaletteLookup.colorOf(palette, ColorTokens.errorTrailingIcon),
            PaletteLookup.colorOf(palette, ColorTokens.focusedLabel),
            PaletteLookup.colorOf(palette, ColorTokens.label),
            Colors.withAlpha(
                PaletteLookup.colorOf(palette, ColorTokens.disabledLabel),
                ColorTokens.disabledLabelOpacity
            ),
            PaletteLookup.colorOf(palette, ColorTokens.errorLabel),
            PaletteLookup.colorOf(palette, placeholder),
            PaletteLookup.colorOf(palette, placeholder),
            Colors.withAlpha(PaletteLookup.colorOf(palette, disabledInput), disabledOpacity),
            PaletteLookup.colorOf(palette, placeholder),
            PaletteLookup.colorOf(palette, ColorTokens.focusedSupportingText),
            PaletteLookup.colorOf(palette, ColorTokens.supportingText),
            Colors.withAlpha(
                PaletteLookup.colorOf(palette, ColorTokens.disabledSupportingText),
                ColorTokens.disabledSupportingTextOpacity
            ),
            PaletteLookup.colorOf(palette, ColorTokens.errorSupportingText),
            PaletteLookup.colorOf(palette, prefix),
            PaletteLookup.colorOf(palette, prefix),
            Colors.withAlpha(PaletteLookup.colorOf(palette, prefix), disabledOpacity),
            PaletteLookup.colorOf(palette, prefix),
            PaletteLookup.colorOf(palette, suffix),
            PaletteLookup.colorOf(palette, suffix),
            Colors.withAlpha(PaletteLookup.colorOf(palette, suffix), disabledOpacity),
            PaletteLookup.colorOf(palette, suffix)
        )
        // The set is stored before returning, so the next call with this palette takes the cached
        // branch.
        palette.cachedFieldColors = colors
        return colors
    }

    /**
     * Draws the field container as a box in the given shape, filled with the container color and
     * with the indicator line on top. The fill color animates to disabled, focused or unfocused.
     */
    fun drawIndicatorLine(
        enabled: Boolean,
        interactionSource: InteractionStream,
        colors: TextStyleParams,
        shape: BorderShape,
        composer: Composer,
        changed: Int
    ) {
        // There is no modifier parameter; the box always starts from Modifiers.base.
        val modifier = Modifiers.base
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-818661242)
        // Each argument gets a three-bit slot in dirty, where the higher bit marks changed and the
        // lower marks same; the second slot checks the constant false. Example: changed = 0 with
        // only shape changed gives 2 | 16 | 128 | 8192 | 131072 = 139410.
        val dirty = changed or (if (composerImpl.changedFlag(enabled)) 4 else 2) or
            (if (composerImpl.changedFlag(false)) 32 else 16) or
            (if (composerImpl.changed(interactionSource)) 256 else 128) or
            (if (composerImpl.changed(colors)) 16384 else 8192) or
            (if (composerImpl.changed(shape)) 131072 else 65536)
        // dirty masked with 0x2492493 is compared to 0x2492492. The result is true when bit 0 is
        // set or when a masked slot lacks its lone same bit; otherwise the body is skipped through
        // skipToGroupEnd.
        if (composerImpl.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composerImpl.startDefaults()
            // Bit 0 of changed with valid defaults skips the defaults group, but this method has
            // no default-valued parameters, so the group is empty either way.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            // Shifting right by 6 moves interactionSource's slot (bits 7 to 9) into bits 1 to 3,
            // the callee's first slot; for a changed source, 256 shr 6 = 4.
            val focused = InteractionStates.collectFocused(interactionSource, composerImpl, (dirty shr 6) and 0xe)
                .value as Boolean
            // Disabled wins over focus: a focused but disabled field still gets disabledContainer.
            val containerColor = when {
                !enabled -> colors.disabledContainer
                focused -> colors.focusedContainer
                else -> colors.unfocusedContainer
            }
            val animatedColor = ColorAnimations.animate(
                containerColor,
                MotionSpecs.specFor(MotionToken.FastEffects, composerImpl),
                null,
                composerImpl,
                0,
                12
            )
            // The bound getter reads the animated value each time the producer is called, rather
            // than capturing one color at composition time.
            val colorProducer = ColorProducer(animatedColor::value)
            val spacing = Theme.spacing2
            // The fill modifier comes first and IndicatorLineElement follows it in the chain, and
            // the element gets the same enabled flag, source, colors and shape.
            BoxLayout.box(
                a_2.b(modifier, DrawLambda(shape, colorProducer, 22))
                    .then(IndicatorLineElement(enabled, interactionSource, colors, shape)),
                composerImpl,
                0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A non-null scope means the group can restart; the lambda replays drawIndicatorLine with
        // the same arguments and the caller's original changed, not dirty.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = IndicatorRestartLambda(this, enabled, interactionSource, colors, shape, changed)
        }
    }

    @JvmField
    val ThinThickness: Float = 1f

    @JvmField
    val ThickThickness: Float = 2f

    @JvmField
    val TabHeight: Float = 56f

    @JvmField
    val TabWidth: Float = 280f

    /**
     * Transforms text through visualTransformation, keeping the result remembered until the text
     * or the transformation changes. It then hands the transformed text to Theme.decorate as a
     * filled field, together with the inner field, label, enabled state, padding, colors and a
     * container.
     */
    fun TabLabel(
        text: String,
        innerTextField: (Any?, Any?) -> Any?,
        enabled: Boolean,
        visualTransformation: ValueTransformation,
        interactionSource: InteractionStream,
        label: ComposableLambda?,
        shape: BorderShape,
        colors: TextStyleParams,
        contentPadding: Padding2?,
        container: ComposableLambda?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1806980801)
        var dirty: Int
        // A parameter is compared only when its slot in changed is zero; a nonzero caller-supplied
        // slot is kept as it is.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(innerTextField)) 32 else 16)
        }
        val flag128 = 128
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedFlag(enabled)) 256 else 128)
        }
        val flag1024 = 1024
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedFlag(false)) 2048 else 1024)
        }
        val flag8192 = 8192
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(visualTransformation)) 16384 else 8192)
        }
        val flag131072 = 131072
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(interactionSource)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            // Slots 3, 6, 7 and 9 check the fixed values false or null rather than parameters, so
            // their bits do not depend on the caller's arguments.
            dirty = dirty or (if (composerImpl.changedFlag(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(null)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(label)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(null)) 536870912 else 268435456)
        }
        // dirty1 is the second flag word: six checks plus the constant bits 0x6000000 and
        // 0xc80000, where only shape (bits 13 to 15) and colors (bits 16 to 18) depend on
        // arguments.
        val dirty1 = 0x6000000 or (if (composerImpl.changedInstance(null)) 4 else 2) or
            (if (composerImpl.changedInstance(null)) 32 else 16) or
            (if (composerImpl.changedInstance(null)) 256 else flag128) or
            (if (composerImpl.changedInstance(null)) 2048 else flag1024) or
            (if (composerImpl.changed(shape)) 16384 else flag8192) or
            (if (!composerImpl.changed(colors)) 65536 else flag131072) or 0xc80000
        val padding: Padding2?
        val containerContent: ComposableLambda?
        if (composerImpl.shouldExecute(
                dirty and 1,
                (0x12492493 and dirty) != 306783378 || (0x2492493 and dirty1) != 38347922
            )
        ) {
            composerImpl.startDefaults()
            val defaultsDirty: Int
            // When changed has bit 0 and defaults are still valid, the passed contentPadding and
            // container are used. Otherwise both are replaced: padding with spacing2 on all four
            // sides, and container with a remembered ContainerLambda built from enabled, source,
            // colors and shape.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                // Both branches clear bits 19 to 21 of dirty1 in the same way, so defaultsDirty
                // does not depend on which branch ran.
                defaultsDirty = dirty1 and 0x380000.inv()
                padding = contentPadding
                containerContent = container
            } else {
                val spacing = Theme.spacing2
                padding = Padding2(spacing, spacing, spacing, spacing)
                defaultsDirty = dirty1 and 0x380000.inv()
                containerContent = LambdaFactory.rememberLambda(
                    417908150,
                    ContainerLambda(enabled, interactionSource, colors, shape),
                    composerImpl
                )
            }
            composerImpl.endDefaults()
            // The remembered transform is recomputed when the transformation slot reads changed
            // (dirty and 0xe000 equals 16384), when the text slot does (dirty and 0xe equals 4),
            // or when the slot still holds the empty marker. Example: with only text changed,
            // dirty and 0xe is 4, so invalid is 1.
            val invalid = (if ((dirty and 0xe000) == 16384) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
            var transformed = composerImpl.rememberedValue()
            if (invalid != 0 || transformed === ComposerEmpty.marker) {
                transformed = visualTransformation.transform(StyledText(text))
                composerImpl.updateRememberedValue(transformed)
            }
            // Only the plain text of the transformed value reaches decorate, so any styling
            // carried by the annotated value is not passed on.
            val transformedText = (transformed as TransformedValue).annotated.text
            val fieldType = FieldType.Filled
            val layoutOptions = FieldLayoutOptions()
            composerImpl.startReplaceGroup(-1353131191)
            composerImpl.endReplace(false)
            val shifted9 = dirty shr 9
            val shifted21 = defaultsDirty shl 21
            // The two flag words are repacked into the callee's slot layout. For example, (dirty
            // shl 3) and 0x380 moves innerTextField's bits 4 to 6 into bits 7 to 9, the slot of
            // decorate's third argument. Likewise, (dirty shr 9) and 0x70000 moves label from bits
            // 25 to 27 into bits 16 to 18, the slot of its sixth argument.
            Theme.decorate(
                fieldType, transformedText, innerTextField, layoutOptions, null, label, null, false, enabled, false,
                interactionSource, padding, colors, containerContent, composerImpl,
                ((dirty shl 3) and 0x380) or 6 or (shifted9 and 0x70000) or (shifted9 and 0x380000) or
                    (shifted21 and 0x1c00000) or (shifted21 and 0xe000000) or (shifted21 and 0x70000000),
                (dirty and 0x380) or (((defaultsDirty shr 9) and 0xe) or ((dirty shr 6) and 0x70)) or
                    (shifted9 and 0x1c00) or ((dirty shr 3) and 0xe000) or ((defaultsDirty shl 3) and 0x380000) or
                    0xc00000
            )
        } else {
            // When the body is skipped, the restart lambda receives the passed contentPadding and
            // container.
            composerImpl.skipToGroupEnd()
            padding = contentPadding
            containerContent = container
        }
        val scope = composerImpl.endRestartGroup()
        // The lambda captures the resolved padding and container, which may be the defaults rather
        // than the values passed in, together with the original changed.
        if (scope != null) {
            scope.block = DecorationRestartLambda(
                this, text, innerTextField, enabled, visualTransformation, interactionSource, label, shape, colors,
                padding, containerContent, changed
            )
        }
    }
}
