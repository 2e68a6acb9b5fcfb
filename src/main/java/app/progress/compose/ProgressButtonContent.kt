/*
 * Turns each of four button variants into an icon, a 4dp gap and a caption. Three lookups pick the
 * drawable, whether to tint it and the caption text, and Content reads all three. PRIMARY_VARIANT
 * and TERTIARY_VARIANT share the photo icon, the photos caption and white styling.
 * SECONDARY_VARIANT and DANGER_VARIANT share the repeat icon, the records caption and pink
 * styling. Every lookup is an exhaustive `when` expression, so adding an entry means adding a
 * branch to all four.
 */
package app.progress.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import app.util.dates.AppUtils.getThemeColor
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ChartTextStyles

/**
 * Defines the visual configurations of the progress button content.
 */
enum class ProgressButtonContent {
    /**
     * No shown code uses the entries' order or ordinal; each lookup matches them by name.
     */
    PRIMARY_VARIANT,
    SECONDARY_VARIANT,
    TERTIARY_VARIANT,
    DANGER_VARIANT
}

/**
 * Gives the drawable id that Content passes to painterResource; two variants map to each of the
 * two drawables.
 */
@Composable
fun ProgressButtonContent.getIcon() : Int {
    return when (this) {
        ProgressButtonContent.PRIMARY_VARIANT -> R.drawable.no_photo_icon
        ProgressButtonContent.SECONDARY_VARIANT -> R.drawable.repeat_vector
        ProgressButtonContent.TERTIARY_VARIANT -> R.drawable.no_photo_icon
        ProgressButtonContent.DANGER_VARIANT -> R.drawable.repeat_vector
    }
}
/**
 * Not composable, so it can be called outside composition. true makes Content tint the icon with
 * its branch colour; false draws the drawable in its own colours.
 */
fun ProgressButtonContent.getIconColorFilter() : Boolean {
    return when (this) {
        ProgressButtonContent.PRIMARY_VARIANT -> true
        ProgressButtonContent.SECONDARY_VARIANT -> false
        ProgressButtonContent.TERTIARY_VARIANT -> true
        ProgressButtonContent.DANGER_VARIANT -> false
    }
}
/**
 * Composable because stringResource resolves the caption against the current configuration, so the
 * text follows the device locale.
 */
@Composable
fun ProgressButtonContent.getLabelText() : String {
    return when (this) {
        ProgressButtonContent.PRIMARY_VARIANT -> stringResource(R.string.photos)
        ProgressButtonContent.SECONDARY_VARIANT -> stringResource(R.string.records)
        ProgressButtonContent.TERTIARY_VARIANT -> stringResource(R.string.photos)
        ProgressButtonContent.DANGER_VARIANT -> stringResource(R.string.records)
    }
}

/**
 * Button content: an icon, a small spacer and a caption.
 */
@Composable
fun ProgressButtonContent.Content() {
    return when (this) {
        // White branch: both the icon tint and the caption use the white theme colour.
        ProgressButtonContent.PRIMARY_VARIANT,ProgressButtonContent.TERTIARY_VARIANT -> {
            // Padding of 18dp on every side surrounds the icon, so the drawn size is the drawable
            // size plus 36dp in each direction.
            Image(
                painter = painterResource(id = this@Content.getIcon()),
                contentDescription = "",
                modifier = Modifier
                    .padding(18.dp),
                colorFilter = if(this@Content.getIconColorFilter()) ColorFilter.tint(getThemeColor(R.color.white)) else null
            )
            Spacer(modifier = Modifier
                .width(4.dp))

            // Copies the shared label style and overrides only its colour and its size of 14sp.
            BasicText(
                text = this@Content.getLabelText(),
                style = ChartTextStyles.buttonLabelStyle.copy(color = getThemeColor(R.color.white), fontSize = 14.sp),
            )
        }

        // Pink branch: getIconColorFilter is false for both variants here, so the icon stays
        // untinted and only the caption is pink.
        ProgressButtonContent.SECONDARY_VARIANT,ProgressButtonContent.DANGER_VARIANT -> {
            Image(
                painter = painterResource(id = this@Content.getIcon()),
                contentDescription = "",
                modifier = Modifier
                    .padding(18.dp),
                colorFilter =  if(this@Content.getIconColorFilter()) ColorFilter.tint(getThemeColor(R.color.pink)) else null
            )
            Spacer(modifier = Modifier
                .width(4.dp))

            BasicText(
                text = this@Content.getLabelText(),
                style = ChartTextStyles.buttonLabelStyle.copy(color = getThemeColor(R.color.pink), fontSize = 14.sp),
            )
        }
    }
}
