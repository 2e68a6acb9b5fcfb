// Compose UI's Composer.materializeModifier (androidx.compose.ui.ComposedModifierKt), which the library
// keeps @PublishedApi internal, so Kotlin sources can't name it: the decompiled layouts call it as
// composer.materializeModifier(modifier) or materializeModifier(composer, modifier). Both hand on to the
// library's function (through modifier.ComposedModifiers, a Java class, which can call it).
@file:JvmName("MaterializeModifierNames")

package androidx.compose.ui

import androidx.compose.runtime.Composer
import modifier.ComposedModifiers

/** Resolves the composed modifiers of [modifier] for a layout node of this composition. */
fun Composer.materializeModifier(modifier: Modifier): Modifier =
    ComposedModifiers.materialize(this, modifier)

/** The same, with the composer as first argument. */
@JvmName("materializeModifierOf")
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier =
    ComposedModifiers.materialize(composer, modifier)
