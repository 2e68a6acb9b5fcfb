package com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.updatedescription.support.UpdateDescriptionViewModel
import ui.multiAdapter.MixedListAdapter

/** One page of the update description: its title, text and picture address ("" when none). */
data class UpdateDescriptionWrapper(
    val title: String,
    val subtitle: String,
    val imageUrl: String = "",
)

/**
 * The pages of the update description the screen was given (its "description" argument): one page
 * a paragraph (paragraphs apart by a blank line), its first line the title and the rest its text.
 * No repository in the tree serves update descriptions, so they are read from the text itself.
 */
fun UpdateDescriptionViewModel.loadDescription(description: String): LiveData<List<UpdateDescriptionWrapper>> =
    MutableLiveData(
        description.split(Regex("\\n\\s*\\n"))
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { page ->
                UpdateDescriptionWrapper(
                    title = page.substringBefore('\n').trim(),
                    subtitle = page.substringAfter('\n', "").trim(),
                )
            }
    )

/**
 * The update pages for the adapter's update kind (3), which keeps titles, texts and picture
 * addresses in three parallel lists (items, fragment and payload).
 */
@Suppress("UNCHECKED_CAST")
fun MixedListAdapter.setItems(pages: ArrayList<Any>) {
    val titles = items as ArrayList<String>
    val subtitles = fragment as ArrayList<String>
    val images = payload as ArrayList<String>
    titles.clear()
    subtitles.clear()
    images.clear()
    pages.filterIsInstance<UpdateDescriptionWrapper>().forEach {
        titles.add(it.title)
        subtitles.add(it.subtitle)
        images.add(it.imageUrl)
    }
    notifyDataSetChanged()
}
