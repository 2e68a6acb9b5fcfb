/*
 * Lays out an optional check image above a 14 sp text inside a padded, centered column. Each
 * constructor fixes a private selector, and that selector together with the bold flag decides
 * whether the image appears. Bold alone picks the text color resource.
 */
package ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R

/**
 * Text label whose color depends on [bold]; the variant created with the flag first also shows
 * a check icon above the text when [bold] is set.
 */
class ImageTextContent private constructor(private val icon: Int, private val text: String, private val bold: Boolean) :
    @Composable () -> Unit {
    /**
     * Text-first order sets the selector to 1, so no image is drawn even when bold is true.
     */
    constructor(text: String, bold: Boolean) : this(1, text, bold)

    /**
     * Flag-first order sets the selector to 0: ImageTextContent(true, "Done") shows the check, and
     * ImageTextContent(false, "Done") shows text only.
     */
    constructor(bold: Boolean, text: String) : this(0, text, bold)

    @Composable
    override fun invoke() {
        // The 4 dp spacing only takes effect when the image is present.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                if (icon == 0 && bold) {
                    Image(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = "",
                        modifier = Modifier.size(22.dp),
                    )
                }
                BasicText(
                    text = text,
                    style = androidx.compose.ui.text.TextStyle.Default.copy(color = colorResource(if (bold) 2131099815 else 2131101734), fontSize = 14.sp),
                )
            },
        )
    }
}
