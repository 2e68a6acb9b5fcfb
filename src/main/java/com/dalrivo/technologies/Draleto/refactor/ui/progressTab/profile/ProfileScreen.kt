/*
 * Renders a vertical list of text rows from caller-supplied label and action pairs.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The profile details' list (ProfileDetailsFragment): one row per entry, its label shown and its action run
 * when tapped.
 */
@Composable
fun ProfileScreen(items: List<Pair<String, () -> Unit>>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Rows appear in list order, each row's full width is its tap target, and an empty list
        // leaves an empty column.
        items.forEach { (label, onClick) ->
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp)
            )
        }
    }
}
