package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Date

// The progress list's items (app.callbacks4.CalendarLazyContent, progress variant).

/** The list's title: the value of [state] (read here, so a new value redraws it) in [color]; [level] its size step. */
fun ProgressHeaderItem(state: MutableState<*>, color: Color, level: Int): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = state.value?.toString().orEmpty(),
        color = color,
        fontSize = (22 - 2 * level).sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

/**
 * The group [key] of the progress list: its title, then one row per entry of [entries] (its key and
 * value). [selected] holds the entries marked; a tap on a row marks or unmarks it, hands its key to
 * [onSelect], its new mark to [onToggle] and the group's marked entries to [onUpdate], then calls
 * [onDone]. [state] is the list's entries state, read so a change redraws the group; [selectedDate]
 * and [rangeStart] bound the rows shown (keys that are dates before [rangeStart] or after
 * [selectedDate] are left out).
 */
@Suppress("UNCHECKED_CAST")
fun ProgressEntryItem(
    key: String,
    color: Color,
    state: MutableState<*>,
    entries: Map<*, *>,
    selectedDate: Date,
    rangeStart: Date,
    selected: SnapshotStateList<*>,
    onSelect: Function1<*, *>,
    onToggle: Function1<*, *>,
    onUpdate: Function1<*, *>,
    onDone: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    state.value
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = key, color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        entries.forEach { (entryKey, value) ->
            val date = entryKey as? Date
            if (date == null || (!date.before(rangeStart) && !date.after(selectedDate))) {
                val marked = selected.contains(entryKey)
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        val list = selected as SnapshotStateList<Any?>
                        if (marked) list.remove(entryKey) else list.add(entryKey)
                        (onSelect as (Any?) -> Any?)(entryKey)
                        (onToggle as (Any?) -> Any?)(!marked)
                        (onUpdate as (Any?) -> Any?)(list.toList())
                        onDone()
                    }.padding(vertical = 8.dp),
                ) {
                    Text(text = entryKey.toString(), color = color, modifier = Modifier.weight(1f), fontWeight = if (marked) FontWeight.Bold else FontWeight.Normal)
                    Text(text = value?.toString().orEmpty(), color = color)
                }
            }
        }
    }
}
