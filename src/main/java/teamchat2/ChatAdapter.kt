/*
 * Feeds a RecyclerView of team chat messages kept in the messages list, which newData replaces
 * wholesale. getItemViewType sorts each message into own or others' text (101/201), own or others'
 * image (102/202), a banner whose own type becomes the view type, or 999. onCreateViewHolder
 * inflates the matching layout and checks its children. onBindViewHolder rebuilds each row's child
 * views on every bind through addTextBubble or createImageMessageView, then loads avatars and
 * pictures with Glide. Senders are looked up by id in members through senderOf.
 */
package teamchat2

import android.content.Context
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.AvatarRowBinding
import app.binding.FragmentCoachBinding
import app.binding.ProfileCardBinding
import app.dispatch2.DispatchLambda
import fonts.getFont
import app.ui.actions2.dpToPx
import views.findViewByIdInChildren

import com.bumptech.glide.Glide
import com.bumptech.glide.J
import com.bumptech.glide.K
import com.bumptech.glide.N
import com.bumptech.glide.a
import com.bumptech.glide.c
import com.bumptech.glide.d
import com.bumptech.glide.j
import com.bumptech.glide.l
import com.bumptech.glide.p

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamImageChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamTextChatMessage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.chat.TeamBannerChatMessage

import de.hdodenhof.circleimageview.CircleImageView

import u2.n_2

import o7.g_2

/**
 * The adapter reads and mutates the messages list it is given, so newData changes the caller's
 * list as well. currentMember's id decides which messages count as mine. The context field, not
 * the parent view's context, serves all inflation, styling and Glide calls.
 */
class ChatAdapter(
    val currentMember: Member,
    val context: Context,
    val messages: ArrayList<TeamChatMessage>,
    val members: List<Member>,
    val mListenerPictures: (TeamChatMessage?) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Id given to the ConstraintLayout that createImageMessageView builds inside each image card.
     * With 1000 on the image view and DATE_ID on the time text, the three ids stay distinct inside
     * one card, which the constraint calls below need since they refer to views by id.
     */
    private val LAYOUT_ID = 2000

    /**
     * The member who sent a message. A sender no longer among [members] is shown by the start of
     * their id, with the default avatar.
     */
    fun senderOf(senderUID: String): Member = members.find { it.id == senderUID } ?: Member(senderUID, "", "", null, false)

    /** Shows [list] (newest first) in place of the current messages. */
    fun newData(list: List<TeamChatMessage>) {
        // Copying first matters when list is messages itself or shares its storage: clear would
        // empty it before addAll, leaving the adapter with no rows. The copy keeps the new
        // contents even then.
        val copy = ArrayList(list)
        messages.clear()
        messages.addAll(copy)
        // Any position may now hold a different message or view type, so the whole list is redrawn
        // rather than notified item by item.
        notifyDataSetChanged()
    }
    private val DATE_ID = 3000

    /**
     * Builds a text bubble into view: a small grey sender label, then a rounded background column
     * holding the linkified body and the time aligned to the end. With isMine true, the label's
     * 15dp margin and 6dp padding move to the end side, the label aligns to the end and the purple
     * drawable is used. Otherwise they sit on the start side with the black drawable. Margins and
     * paddings go through dpToPx, while text sizes are plain numbers.
     */
    fun addTextBubble(
        senderName: String,
        body: String,
        time: String,
        view: LinearLayoutCompat,
        isMine: Boolean
    ) {
        // The container belongs to a recycled holder, so earlier children are removed first.
        // Without this, each rebind would stack another label and bubble under the old ones.
        view.removeAllViews()

        val mContext = context

        val sender = TextView(mContext)
        val senderParams: ViewGroup.MarginLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // For isMine true the label margins become (0, 0, 15dp, 5dp) as left, top, right, bottom;
        // for false they become (15dp, 0, 0, 5dp).
        senderParams.setMargins(
            if (isMine) 0 else dpToPx(15f, mContext).toInt(),
            0,
            if (isMine) dpToPx(15f, mContext).toInt() else 0,
            dpToPx(5f, mContext).toInt()
        )
        sender.layoutParams = senderParams
        sender.setPadding(
            if (isMine) 0 else dpToPx(6f, mContext).toInt(),
            0,
            if (isMine) dpToPx(6f, mContext).toInt() else 0,
            dpToPx(2f, mContext).toInt()
        )
        sender.text = senderName
        sender.typeface = getFont(R.font.redhatdisplay_medium, mContext)
        sender.setTextColor(ContextCompat.getColor(mContext, R.color.greyC9))
        sender.textAlignment =
            if (isMine) View.TEXT_ALIGNMENT_TEXT_END else View.TEXT_ALIGNMENT_TEXT_START
        sender.textSize = 11f

        val text = TextView(mContext)
        val textParams: ViewGroup.MarginLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Unlike the label, the body keeps the same 5dp left and 15dp right margins on both sides
        // of the chat.
        textParams.setMargins(
            dpToPx(5f, mContext).toInt(), 0,
            dpToPx(15f, mContext).toInt(), 0
        )
        text.layoutParams = textParams
        text.text = body
        text.typeface = getFont(R.font.redhatdisplay_medium, mContext)
        text.setTextColor(ContextCompat.getColor(mContext, R.color.app_white))
        // TextView width limits are in raw pixels, so the body stays between 180 and 530 pixels
        // wide whatever the screen density.
        text.maxWidth = 530
        text.minWidth = 180
        text.linksClickable = true

        text.setLinkTextColor(ContextCompat.getColor(mContext, R.color.purpleHeaders))
        // Adds 2dp of extra space between lines, converted with this view's display metrics, while
        // keeping the multiplier at 1.
        text.setLineSpacing(
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2f,
                    text
                        .resources
                        .displayMetrics
                ),
            1f
        )
        text.setTextIsSelectable(true)
        // Linkify works on the text already set, so it has to run after body is assigned. Web
        // addresses become links coloured with purpleHeaders.
        Linkify.addLinks(text, Linkify.WEB_URLS)

        val dateText = TextView(mContext)
        val dateParams: ViewGroup.MarginLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        dateParams.setMargins(0, 0, dpToPx(3f, mContext).toInt(), 0)
        dateText.layoutParams = dateParams
        dateText.text = time
        dateText.setTextColor(ContextCompat.getColor(mContext, R.color.greyA0))
        dateText.typeface = getFont(R.font.redhatdisplay_medium, mContext)
        dateText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        dateText.textSize = 10f

        // Vertical column that holds the body above the time and carries the bubble drawable, so
        // both share one rounded background.
        val background = LinearLayout(mContext)
        background.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        background.orientation = LinearLayout.VERTICAL
        background.background = ContextCompat.getDrawable(
            mContext,
            if (isMine) R.drawable.shape_chat_purple_rounded_corners_20_top_left_20_right else R.drawable.shape_chat_black_rounded_corners_20_top_right_20_left
        )
        // Padding is 10dp on three sides and only 5dp at the bottom, under the time line.
        background.setPadding(
            dpToPx(10f, mContext).toInt(),
            dpToPx(10f, mContext).toInt(),
            dpToPx(10f, mContext).toInt(),
            dpToPx(5f, mContext).toInt()
        )

        background.addView(text)
        background.addView(dateText)

        // The label is added before the bubble, so it comes first in the container.
        view.addView(sender)
        view.addView(background)
    }

    /**
     * Replaces the card's content with a ConstraintLayout holding an image view with the time text
     * over it. It returns the image view so onBindViewHolder can load the picture into it. Every
     * call builds new views, so nothing from a previous bind stays in the card.
     */
    private fun createImageMessageView(time: String, cardView: CardView): ImageView {
        cardView.removeAllViews()

        val mContext = context

        val dateText = TextView(mContext)
        val dateParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The time text needs an id because the constraint calls below refer to it by id.
        dateText.id = DATE_ID
        dateText.layoutParams = dateParams
        dateText.setTextColor(ContextCompat.getColor(mContext, R.color.app_white))
        dateText.text = time
        dateText.typeface = getFont(R.font.redhatdisplay_medium, mContext)
        dateText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        dateText.textSize = 10f
        dateText.setTextColor(ContextCompat.getColor(mContext, R.color.greyA0))
        dateText.setPadding(
            0,
            0,
            dpToPx(10f, mContext).toInt(),
            dpToPx(5f, mContext).toInt()
        )

        val imageView = ImageView(mContext)
        val imageViewParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.id = 1000
        // The image is held to at least 400 by 400 pixels and at most 600 wide by 500 tall, with
        // 55dp of padding on every side.
        imageView.maxHeight = 500
        imageView.maxWidth = 600
        imageView.minimumHeight = 400
        imageView.minimumWidth = 400
        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.fui_transparent))
        imageView.setPadding(
            dpToPx(55f, mContext).toInt(),
            dpToPx(55f, mContext).toInt(),
            dpToPx(55f, mContext).toInt(),
            dpToPx(55f, mContext).toInt()
        )
        imageView.layoutParams = imageViewParams

        // The layout fills the card and carries LAYOUT_ID so the constraints can name it.
        val layout = ConstraintLayout(mContext)
        layout.id = LAYOUT_ID
        layout.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The time is added after the image, so it draws on top where the two overlap.
        layout.addView(imageView)
        layout.addView(dateText)

        // MAKE THE CONSTRAINT
        // Sides: 3 = top, 4 = bottom, 6 = start, 7 = end
        val set = n_2()

        set.f(imageView.id, 3, layout.id, 3)
        set.f(imageView.id, 6, layout.id, 6)
        set.f(imageView.id, 7, layout.id, 7)
        set.f(imageView.id, 4, layout.id, 4)

        set.d(layout)

        // The time's constraints refer to imageView.id and layout.id, so both ids have to be set
        // before this point, as they are above.
        set.f(dateText.id, 7, layout.id, 7)
        set.f(dateText.id, 4, imageView.id, 4)
        set.f(dateText.id, 3, imageView.id, 3)
        set.n(1f, dateText.id)
        set.a(layout)

        cardView.addView(layout)

        return imageView
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Own messages are found by comparing senderUID with currentMember.id, so each message kind
     * maps to two view types. Text is 101 when mine and 201 otherwise; image is 102 when mine and
     * 202 otherwise. onCreateViewHolder and onBindViewHolder branch on exactly these numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = messages[position]
        if (item is TeamTextChatMessage) {
            if (item.senderUID == currentMember.id) {
                return 101
            }
            return 201
        }
        if (item is TeamImageChatMessage) {
            if (item.senderUID == currentMember.id) {
                return 102
            }
            return 202
        }

        // A banner's own type becomes the view type, so only 10, 11 and 12 reach BannerViewHolder.
        // A banner type not used by the text or image types gets the empty item layout.
        if (item is TeamBannerChatMessage) return item.type

        // A message of any other class gets 999, which onCreateViewHolder answers with the empty
        // item layout.
        return 999
    }

    /**
     * The chat_item and empty_item branches inflate with attachToRoot false, since RecyclerView
     * attaches the row itself. They then look up each required child and throw
     * NullPointerException naming the resource when one is absent. Roots are cast to
     * ConstraintLayout, so those layouts need one as their root.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val mContext = context
        // Every required child view has to be present in the inflated layout
        return if (viewType == 101) {
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.chat_item_text_mine, parent, false)

            val avatarView = findViewByIdInChildren(view, 2131362690) as CircleImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362690)
                )
            val actionsView = findViewByIdInChildren(view, 2131364569) as LinearLayoutCompat?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131364569)
                )
            // This child is only checked for presence; it is not passed into the AvatarRowBinding.
            findViewByIdInChildren(view, 2131366484) as AppCompatTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131366484)
                )

            // The binding hands the holder the avatar and the container that addTextBubble later
            // fills.
            val binding = AvatarRowBinding(view as ConstraintLayout, avatarView, actionsView)
            TextMineViewHolder(this, binding)
        } else if (viewType == 102) {
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.chat_item_image_mine, parent, false)

            val cardView = findViewByIdInChildren(view, 2131362593) as CardView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362593)
                )
            val avatarView = findViewByIdInChildren(view, 2131362690) as CircleImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362690)
                )
            // Checked for presence only; this child is left out of ProfileCardBinding.
            findViewByIdInChildren(view, 2131364264) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131364264)
                )
            val nameView = findViewByIdInChildren(view, 2131366484) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131366484)
                )

            // ProfileCardBinding carries the card that createImageMessageView rebuilds, the avatar
            // and the sender name view.
            val binding = ProfileCardBinding(view as ConstraintLayout, cardView, avatarView, nameView)
            ImageMineViewHolder(this, binding)
        } else if (viewType == 201) {
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.chat_item_text_other, parent, false)

            val avatarView = findViewByIdInChildren(view, 2131362690) as CircleImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362690)
                )
            val actionsView = findViewByIdInChildren(view, 2131364569) as LinearLayoutCompat?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131364569)
                )

            val binding = AvatarRowBinding(view as ConstraintLayout, avatarView, actionsView)
            TextOtherViewHolder(this, binding)
        } else if (viewType == 202) {
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.chat_item_image_other, parent, false)

            val cardView = findViewByIdInChildren(view, 2131362593) as CardView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362593)
                )
            val avatarView = findViewByIdInChildren(view, 2131362690) as CircleImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362690)
                )
            findViewByIdInChildren(view, 2131364264) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131364264)
                )
            val nameView = findViewByIdInChildren(view, 2131366484) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131366484)
                )

            val binding = ProfileCardBinding(view as ConstraintLayout, cardView, avatarView, nameView)
            ImageOtherViewHolder(this, binding)
        } else if (viewType == 10 || viewType == 11 || viewType == 12) {
            // Banner types 10, 11 and 12 share one holder class; bindBanner tells them apart from
            // the message itself.
            val binding = FragmentCoachBinding.inflate(
                LayoutInflater.from(mContext),
                parent
            )
            BannerViewHolder(this, binding)
        } else {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.empty_item, parent, false)
                ?: throw NullPointerException("rootView")
            // Row for view type 999 and any other unmatched type; it shows the empty_item layout
            // as inflated.
            EmptyViewHolder(view as ConstraintLayout)
        }
    }

    /**
     * Branches on the holder's view type and casts both the holder and messages[position] to the
     * classes that getItemViewType and onCreateViewHolder paired with that type. Text rows rebuild
     * their bubble with addTextBubble. Image rows rebuild their card with createImageMessageView,
     * then start two Glide requests: one for the avatar and one for the picture.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder.itemViewType == 101) {
            val viewHolder = holder as TextMineViewHolder
            val msg = messages[position] as TeamTextChatMessage
            val ctx = viewHolder.adapter.context
            // Going through senderOf means a message from someone not in members still renders,
            // using the placeholder member it builds.
            val member = viewHolder.adapter.senderOf(msg.senderUID)
            val name = member.fetchName(ctx)
            val message = msg.body
            val date = msg.getHourAndMinutesFormat
            // The true flag puts the bubble on the own-message side, with an end-aligned label and
            // a purple background.
            viewHolder.adapter.addTextBubble(
                name, message, date, viewHolder.binding.actionsView,
                true
            )
            // The avatar request uses the sender's pictureURL and passes the iconmonstr_user_2
            // drawable into the chain.
            Glide.with(ctx).p(member.pictureURL)
                .j(ContextCompat.getDrawable(ctx, R.drawable.iconmonstr_user_2))
                .l().J(viewHolder.binding.avatarView)
        } else if (holder.itemViewType == 102) {
            val viewHolder = holder as ImageMineViewHolder
            val msg = messages[position] as TeamImageChatMessage
            val ctx = viewHolder.adapter.context
            val member = viewHolder.adapter.senderOf(msg.senderUID)
            val date = msg.getHourAndMinutesFormat
            // A fresh image view is created before the picture request, so the load below targets
            // the view now in this card rather than one left from an earlier bind.
            val image = viewHolder.adapter.createImageMessageView(date, viewHolder.binding.cardView)
            val name = member.fetchName(ctx)
            // Image rows show the sender name in the layout's own name view instead of in a bubble
            // label.
            viewHolder.binding.nameView.text = name
            Glide.with(ctx).p(member.pictureURL)
                .j(ContextCompat.getDrawable(ctx, R.drawable.iconmonstr_user_2))
                .l().J(
                    viewHolder.binding.avatarView
                )
            val request = Glide.with(ctx).d().a(g_2().q(600, 700))
                .N(msg.url)
                .j(ContextCompat.getDrawable(ctx, R.drawable.loader))
            // Loads the picture into its target, called back on the main thread
            request.K(
                ImageClickListener(
                    image,
                    viewHolder.adapter,
                    msg,
                    1
                ), null, request, s7.e_2.a
            )
        } else if (holder.itemViewType == 201) {
            val viewHolder = holder as TextOtherViewHolder
            val msg = messages[position] as TeamTextChatMessage
            val ctx = viewHolder.adapter.context
            val member = viewHolder.adapter.senderOf(msg.senderUID)
            val name = member.fetchName(ctx)
            val message = msg.body
            val date = msg.getHourAndMinutesFormat
            // The false flag puts the label on the start side and uses the black bubble.
            viewHolder.adapter.addTextBubble(
                name, message, date, viewHolder.binding.actionsView,
                false
            )
            Glide.with(ctx).p(member.pictureURL)
                .j(ContextCompat.getDrawable(ctx, R.drawable.iconmonstr_user_2))
                .l().J(viewHolder.binding.avatarView)
        } else if (holder.itemViewType == 202) {
            val viewHolder = holder as ImageOtherViewHolder
            val msg = messages[position] as TeamImageChatMessage
            val ctx = viewHolder.adapter.context
            val member = viewHolder.adapter.senderOf(msg.senderUID)
            val date = msg.getHourAndMinutesFormat
            val image = viewHolder.adapter.createImageMessageView(date, viewHolder.binding.cardView)
            val name = member.fetchName(ctx)
            viewHolder.binding.nameView.text = name
            // This avatar chain adds a c() call that the own-image branch leaves out.
            Glide.with(ctx).p(member.pictureURL)
                .j(ContextCompat.getDrawable(ctx, R.drawable.iconmonstr_user_2))
                .l().c()
                .J(viewHolder.binding.avatarView)
            // Same picture request as the own branch, except that the loader drawable is set
            // before the URL rather than after it.
            val request = Glide.with(ctx).d().a(g_2().q(600, 700))
                .j(ContextCompat.getDrawable(ctx, R.drawable.loader))
                .N(msg.url)
            // Loads the picture into its target, called back on the main thread
            request.K(
                ImageClickListener(
                    image,
                    viewHolder.adapter,
                    msg, 0
                ), null, request, s7.e_2.a
            )
        } else if (holder.itemViewType == 10) {
            (holder as BannerViewHolder).bindBanner(messages[position] as TeamBannerChatMessage)
        } else if (holder.itemViewType == 11) {
            (holder as BannerViewHolder).bindBanner(messages[position] as TeamBannerChatMessage)
        } else if (holder.itemViewType == 12) {
            (holder as BannerViewHolder).bindBanner(messages[position] as TeamBannerChatMessage)
        } else if (holder.itemViewType == 999) {
            // Empty rows take nothing from their message.
            val viewHolder = holder as EmptyViewHolder
        }

    }
}
