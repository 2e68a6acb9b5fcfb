// Plain stand-in for the typewriter text composable the minifier merged into Glide's package as c_2.c (called
// from Q7.AppHelpers.AnimatedInfoRow with three strings and a text style beside an animation). Which
// library composable it is can't be told; this shows the strings one under another in the style.
package com.bumptech.glide

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun TextLines(texts: List<String>, style: TextStyle) {
    Column {
        for (text in texts) {
            Text(text = text, style = style)
        }
    }
}
