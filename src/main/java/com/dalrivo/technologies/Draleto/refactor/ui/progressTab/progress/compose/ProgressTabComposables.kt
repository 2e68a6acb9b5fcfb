/*
 * Draws a back button above a three-tab row. The selected index lives in remembered state inside
 * the restart block (branch 26), and the tab indicator follows it. A tap on a tab first updates
 * that state. It then passes the index to onTabSelected and the resolved title text, not its
 * resource id, to onTitleChanged.
 */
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
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** The progress tabs in the compiled form app.ui.compose2.ComposeLambda (branch 26) restarts them by. */
object ProgressTabComposables {
    /**
     * A back button ([onBack]) over the weight, body fat and photos tabs; choosing one hands its index
     * to [onTabSelected] and its title to [onTitleChanged].
     */
    @JvmStatic
    fun ProgressTabs(onBack: () -> Unit, onTabSelected: (Any?) -> Unit, onTitleChanged: (Any?) -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1513742003, changed, 26, onBack, onTabSelected, onTitleChanged) {
            // The index starts at 0 (the weight tab) and survives recompositions, but it goes back
            // to 0 whenever the block leaves composition and comes back.
            var selected by remember { mutableIntStateOf(0) }
            Column(Modifier.fillMaxWidth()) {
                TextButton(onBack) { Text(stringResource(R.string.go_back)) }
                // The selected index tells TabRow which tab gets the indicator.
                TabRow(selected) {
                    // The list order fixes the indices: 0 is weight, 1 is body fat and 2 is
                    // photos. Reordering the list changes what onTabSelected receives.
                    listOf(R.string.current_weight_label, R.string.body_fat, R.string.photos).forEachIndexed { index, title ->
                        val text = stringResource(title)
                        // For example, tapping Photos sets selected to 2 and then calls
                        // onTabSelected(2) and onTitleChanged with the photos text. Tapping the
                        // tab that is already selected calls both handlers again.
                        Tab(index == selected, { selected = index; onTabSelected(index); onTitleChanged(text) }, text = { Text(text) })
                    }
                }
            }
        }
}
