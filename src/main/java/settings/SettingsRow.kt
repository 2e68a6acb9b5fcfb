package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * The settings screen's title row: a back arrow that runs [onBack] and [title], in the compiled form
 * app/animation2/ComposeBlockLambda calls it ([startPadding] in dp before the arrow, composer, changed flags).
 */
fun SettingsRow(onBack: () -> Unit, startPadding: Int, title: String, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Row(Modifier.fillMaxWidth().padding(start = startPadding.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.arrow_long_back_icon_24), contentDescription = null, modifier = Modifier.clickable(onClick = onBack).padding(12.dp))
            Text(title)
        }
    }
