package ui.multiAdapter

import android.app.AlertDialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamItemBinding
import app.widgets.SharedBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Interest
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams

/** The header row of the waiting-room teams list (kind 0, view type 0): join with a code or filter. */
class TeamButtonsHolder(
    val binding: SharedBinding,
    val fragment: WaitingRoomTeams,
) : RecyclerView.ViewHolder(binding.root)

/**
 * One listener class for the header's three controls: index 0 is the button (join a team with its
 * code), 1 the image and 2 the text (both open the teams filter).
 */
class HeaderClickListener(
    private val holder: TeamButtonsHolder,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> holder.fragment.showJoinCodeDialog()
            else -> holder.fragment.showFilterDialog()
        }
    }
}

/**
 * One team of the waiting room (kind 0, view type 1). [item] is the team with its member count,
 * set on every bind; [owner] is the adapter, whose context and payload (the user) the row reads.
 */
class TeamHolder(
    val owner: MixedListAdapter,
    val binding: TeamItemBinding,
    val fragment: WaitingRoomTeams,
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var item: Pair<Team, Long>

    /** The goal and interest chips of the team. */
    val rvInterestAdapter = InterestChipsAdapter()

    init {
        binding.interestsList.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.interestsList.adapter = rvInterestAdapter
    }

    companion object {
        /** Admins are shown first among a team's member pictures. */
        @JvmStatic
        fun isListedFirst(member: Member): Boolean = member.isAdmin
    }
}

/**
 * The team row's two controls share this listener: index 0 (the members label) joins the team
 * when it has room, index 1 (the info button) shows the team's details with a join button.
 */
class TeamClickListener(
    private val holder: TeamHolder,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val (team, members) = holder.item
        val context = v.context
        val isFull = members >= team.maxMembers
        when (index) {
            0 -> if (!isFull) join(team, context)
            else -> {
                val interests = (team.interestsFood + team.interestsActivities).joinToString(", ") { it.name }
                val message = listOf(
                    holder.binding.challengeText.text,
                    holder.binding.membersText.text,
                    interests,
                ).filter { it.isNotEmpty() }.joinToString("\n")
                val dialog = AlertDialog.Builder(context)
                    .setTitle(team.name)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel, null)
                if (!isFull) {
                    dialog.setPositiveButton(android.R.string.ok) { _, _ -> join(team, context) }
                }
                dialog.show()
            }
        }
    }

    private fun join(team: Team, context: Context) {
        // The row has no progress view of its own; the fragment shows and hides this one.
        val progress = ProgressBar(context)
        holder.fragment.joinTeam(team.id, progress) {}
    }
}

/** The chips of a team row: the goal first, then the food and activity interests, by name. */
class InterestChipsAdapter : RecyclerView.Adapter<InterestChipsAdapter.ChipHolder>() {

    private val items = ArrayList<Any?>()

    class ChipHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(newItems: ArrayList<Any?>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        val text = TextView(parent.context)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, parent.resources.displayMetrics).toInt()
        text.setPadding(padding * 2, padding, padding * 2, padding)
        text.gravity = Gravity.CENTER
        text.setBackgroundResource(R.drawable.background_interest)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { marginEnd = padding }
        return ChipHolder(text)
    }

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        holder.text.text = (items[position] as? Interest)?.name ?: items[position]?.toString().orEmpty()
    }
}

/**
 * The settings of a letter badge (text on a coloured shape), as the team row fills them: -1 for
 * width, height or fontSize means "from the bounds".
 */
class LetterDrawableBuilder {
    var text: String = ""
    var color: Int = -7829368
    var textColor: Int = -1
    var width: Int = -1
    var height: Int = -1
    var shape: android.graphics.drawable.shapes.Shape = RectShape()
    var font: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    var fontSize: Int = -1
}

/** A badge: [LetterDrawableBuilder.text] centred on the builder's shape in its colour. */
class LetterDrawable(private val builder: LetterDrawableBuilder) : ShapeDrawable(builder.shape) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        typeface = builder.font
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
    }

    init {
        paint.color = builder.color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r: Rect = bounds
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())
        val width = if (builder.width < 0) r.width() else builder.width
        val height = if (builder.height < 0) r.height() else builder.height
        textPaint.textSize = if (builder.fontSize < 0) minOf(width, height) / 2f else builder.fontSize.toFloat()
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(builder.text, width / 2f, y, textPaint)
        canvas.restoreToCount(count)
    }

    override fun getIntrinsicWidth(): Int = builder.width

    override fun getIntrinsicHeight(): Int = builder.height

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
