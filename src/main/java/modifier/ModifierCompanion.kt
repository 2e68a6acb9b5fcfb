package modifier

/** Compose's Modifier under the name the decompiled restart lambdas import it by (modifier.ModifierCompanion). */
typealias ModifierCompanion = androidx.compose.ui.Modifier
