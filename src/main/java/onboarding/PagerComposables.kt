package onboarding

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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState

/** The onboarding's pager in the compiled form app.ui.compose2.ComposeLambda (branch 18) restarts it by. */
object PagerComposables {
    /** One page of [pages] at a time, swiped through [state]; a tap on a page hands it to [onPageClick]. */
    @JvmStatic
    fun AnimatedPager(state: PagerState, pages: List<*>, onPageClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 255371482, changed, 18, state, pages, onPageClick) {
            HorizontalPager(state, Modifier.fillMaxWidth()) { page ->
                val item = pages.getOrNull(page)
                Text(item.toString(), Modifier.fillMaxWidth().clickable { onPageClick(item) }.padding(16.dp))
            }
        }
}
