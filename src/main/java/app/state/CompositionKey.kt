package app.state

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * The composition local a modifier node reads in ClickActionRunner kind 2 (its value goes into the
 * caller's ref). Which local it is can't be told from the one read; it is read as LocalDensity, the
 * local modifier nodes most often read this way (a reading).
 */
object CompositionKey {
    val local: CompositionLocal<Density> = LocalDensity
}
