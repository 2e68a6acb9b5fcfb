package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R

/** The progress options in the compiled form app.ui.compose2.ComposeLambda (branch 19) restarts them by. */
object ProgressComposables {
    /** Current weight, body fat and photos, one a line; a tap hands the option's title to its handler. */
    @JvmStatic
    fun ProgressOptions(onWeight: (Any?) -> Unit, onBodyFat: (Any?) -> Unit, onPhotos: (Any?) -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -2047214930, changed, 19, onWeight, onBodyFat, onPhotos) {
            Column(Modifier.fillMaxWidth()) {
                listOf(R.string.current_weight_label to onWeight, R.string.body_fat to onBodyFat, R.string.photos to onPhotos).forEach { (title, onClick) ->
                    val text = stringResource(title)
                    Text(text, Modifier.fillMaxWidth().clickable { onClick(text) }.padding(16.dp))
                }
            }
        }
}
