package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A "learn" entry of the universal search (a blog article, video, short or post), as the blog
 * screen receives it in its intent: the entry's id, the collection it belongs to ("article",
 * "video", "short" or "post", which picks the screen's layout) and its title.
 */
@Keep
data class UniversalSearchLearn(
    @SerializedName("id") val id: String = "",
    @SerializedName("collection") val collection: String = "",
    @SerializedName("title") val title: String? = null
) : Serializable
