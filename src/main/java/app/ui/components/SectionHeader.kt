package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R

/** The head of a plan-list section: [topPadding] of room, then a short rounded bar in [color]. */
@Composable
fun SectionHeader(topPadding: Dp, color: Color) {
    Spacer(Modifier.height(topPadding))
    Box(Modifier.width(40.dp).height(4.dp).background(color, RoundedCornerShape(2.dp)))
}

/** The plan list's title ("premium") in bold at [textSize] sp, below the header bar. */
@Composable
fun SectionTitle(textSize: Int) {
    Text(
        text = stringResource(R.string.premium),
        modifier = Modifier.padding(top = 12.dp),
        fontSize = textSize.sp,
        fontWeight = FontWeight.Bold,
    )
}
