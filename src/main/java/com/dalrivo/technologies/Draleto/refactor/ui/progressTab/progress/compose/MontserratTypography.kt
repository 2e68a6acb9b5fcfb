package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R

/**
 * The Montserrat text styles of the progress tab's cards: [label] the small captions, [title] the
 * cards' titles, [value] the big numbers; the cards copy them with their colour and size.
 */
@Suppress("ClassName")
object montserrattypo {
    private val family = FontFamily(
        Font(R.font.montserrat_regular, FontWeight.Normal),
        Font(R.font.montserrat_bold, FontWeight.Bold),
    )

    val label = TextStyle(fontFamily = family, fontWeight = FontWeight.Normal, fontSize = 12.sp)
    val title = TextStyle(fontFamily = family, fontWeight = FontWeight.Bold, fontSize = 16.sp)
    val value = TextStyle(fontFamily = family, fontWeight = FontWeight.Bold, fontSize = 22.sp)
}
