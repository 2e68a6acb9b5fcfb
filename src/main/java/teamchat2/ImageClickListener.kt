package teamchat2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamImageChatMessage

/**
 * Where a chat picture loads: the bubble's image view. Once the picture is there the placeholder's
 * padding goes and a tap hands the message to the chat's picture listener (which opens it full
 * screen). [kind] is 1 for the current user's pictures and 0 for other members'.
 */
class ImageClickListener(
    image: ImageView,
    private val adapter: ChatAdapter,
    private val message: TeamImageChatMessage,
    val kind: Int,
) : CustomViewTarget<ImageView, Bitmap>(image) {

    val isMine: Boolean
        get() = kind == 1

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.setPadding(0, 0, 0, 0)
        view.setImageBitmap(resource)
        view.setOnClickListener { adapter.mListenerPictures(message) }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setOnClickListener(null)
        view.setImageDrawable(placeholder)
    }
}
