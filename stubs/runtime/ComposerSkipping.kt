// Composer.skipping as the decompiled meal suggestion cards (com.bumptech.glide.d_2) read it, as a
// function (package runtime).
package runtime

import androidx.compose.runtime.Composer

/** Composer.skipping */
fun Composer.skipping(): Boolean = skipping
