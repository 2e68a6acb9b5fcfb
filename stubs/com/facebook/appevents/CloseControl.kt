@file:JvmName("CloseControl")

package com.facebook.appevents

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Plain stand-in for the one-callback composable the minifier put in com.facebook.appevents as i.h
// (i_2.h): which composable it was can't be told; its only caller (the meal suggestions sheet's
// themed content) hands it the sheet's close callback. Drawn as Material 3's TextButton with a
// close mark, in the compiled form (callback, composer, changed flags).

@Suppress("UNCHECKED_CAST")
fun closeControl(onClick: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { TextButton(onClick = onClick) { Text("\u2715") } }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
