@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.strings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.progress.ProgressTrackerViewModel
import coil.compose.AsyncImage
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState

/**
 * A holder the minifier left under this name: Compose UI's stringResource in compiled form (the
 * readable name the decompiled code gives it) and the progress entry's history section.
 */
object StringResources {

    /** stringResource(id) */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = strings.StringResources.stringOf(composer, id)

    /**
     * The history of a progress entry: each recorded value of [historyData] as a row (its key
     * and its value), the entry's photo when [photoUrl] names one, and its notes. [weight] is
     * the weight the section takes in its row, when it has one; the photo and notes are shown to
     * a premium user ([extraUiState]).
     */
    @Composable
    fun ProgressHistorySection(
        weight: LayoutWeightElement?,
        viewModel: ProgressTrackerViewModel?,
        historyData: Map<*, *>,
        extraUiState: ProgressTrackerExtraUiState?,
        photoUrl: String?,
        isEditMode: Boolean,
        notes: String?,
    ) {
        val modifier = if (weight != null) Modifier.then(weight) else Modifier
        Column(modifier = modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            historyData.forEach { (key, value) ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = key.toString())
                    Text(text = value.toString())
                }
            }
            if (extraUiState?.isUserPremium != false) {
                if (!photoUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = photoUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(160.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (!notes.isNullOrEmpty()) {
                    Text(text = notes)
                }
            }
        }
    }

    /** stringResource(id) in compiled form. */
    @JvmStatic
    fun get(composer: Composer, id: Int): String = stringResource(composer, id)
}
