package teamchat2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarRowBinding
import app.binding.ProfileCardBinding

/** The current user's text message: avatar and the bubble built into actionsView. */
class TextMineViewHolder(
    val adapter: ChatAdapter,
    val binding: AvatarRowBinding,
) : RecyclerView.ViewHolder(binding.rootView)

/** The current user's picture message: avatar, name and the card the picture goes in. */
class ImageMineViewHolder(
    val adapter: ChatAdapter,
    val binding: ProfileCardBinding,
) : RecyclerView.ViewHolder(binding.rootView)

/** Another member's text message. */
class TextOtherViewHolder(
    val adapter: ChatAdapter,
    val binding: AvatarRowBinding,
) : RecyclerView.ViewHolder(binding.rootView)

/** Another member's picture message. */
class ImageOtherViewHolder(
    val adapter: ChatAdapter,
    val binding: ProfileCardBinding,
) : RecyclerView.ViewHolder(binding.rootView)

/** A message of a kind the chat doesn't show: an empty row. */
class EmptyViewHolder(root: ConstraintLayout) : RecyclerView.ViewHolder(root)
