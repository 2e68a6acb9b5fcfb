package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.photo

import android.os.Bundle
import androidx.activity.compose.setContent
import app.progress.compose.GeneratedComponentActivity
import app.progress.compose.IntentArgsProvider
import app.progress.compose.ShareCompareContent
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable

/**
 * Shares a side-by-side comparison of two progress entries (weights and body measures with their
 * photos) that PhotoCompareComposables.createPhotoCompareIntent puts in the launching intent. The
 * top bar's close button finishes the screen.
 */
class PhotoCompareShareActivity : GeneratedComponentActivity() {

    private val weightOne by lazy(IntentArgsProvider(this, 0))
    private val weightTwo by lazy(IntentArgsProvider(this, 1))
    private val measureOne by lazy(IntentArgsProvider(this, 2))
    private val measureTwo by lazy(IntentArgsProvider(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ShareCompareContent(
                weightOne as WeightImmutable?,
                weightTwo as WeightImmutable?,
                measureOne as ZalreTecImmutable?,
                measureTwo as ZalreTecImmutable?,
                onShare = { finish() }
            )
        }
    }
}
