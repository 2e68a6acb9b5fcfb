package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.animation3.MultiActionLambda
import app.categories.SwitchingClickListener
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import teams.TeamViewModel

/**
 * A team member's profile, opened from the team's ranking (ARGS_MEMBER_ID, and ARGS_PICTURE_URL
 * when the member has a photo): the member's photo, name and country as the team lists them
 * ([memberProfile]), and a button to write to the team from here (the message dialog's send button
 * is SwitchingClickListener kind 12; its answer is [handleMessageResponse]).
 */
class TeamsMemberProfileFragment : BaseDialogFragment() {

    private val teamViewModel: TeamViewModel by activityViewModels()

    private val memberId: String by lazy { arguments?.getString("ARGS_MEMBER_ID") ?: "" }
    private val pictureUrl: String? by lazy { arguments?.getString("ARGS_PICTURE_URL") }

    /** The member as the team's member list has it; null until the team is loaded or when not found. */
    val memberProfile: Member?
        get() = teamViewModel.teamState.value?.fetchMemberByID(memberId)

    private var picture: ImageView? = null
    private var name: TextView? = null
    private var country: TextView? = null
    private var messageButton: Button? = null

    /** The signed-in user, who writes from this profile (null when no user is loaded). */
    fun getMemberUser(): User? = mMenuSharedViewModels.userLiveData.value

    /** The view model the messages are sent through: the team's. */
    fun getMemberViewModel(): TeamViewModel = teamViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val size = (96 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        picture = ImageView(context).also { root.addView(it, LinearLayout.LayoutParams(size, size)) }
        name = TextView(context).apply { textSize = 20f }.also { root.addView(it) }
        country = TextView(context).also { root.addView(it) }
        messageButton = Button(context).apply { setText(R.string.report_bug_send) }.also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        picture = null
        name = null
        country = null
        messageButton = null
    }

    override fun setupViews() {
        showMember(memberProfile)
    }

    override fun setupListeners() {
        messageButton?.setOnClickListener { showMessageDialog() }
    }

    override fun setupObservers() {
        teamViewModel.teamState.observe(viewLifecycleOwner) { showMember(memberProfile) }
    }

    private fun showMember(member: Member?) {
        val image = picture ?: return
        val url = pictureUrl ?: member?.pictureURL
        if (!url.isNullOrEmpty()) Glide.with(this).load(url).into(image)
        name?.text = member?.name ?: ""
        country?.text = member?.country ?: ""
    }

    /** The message dialog: a text field and its send button (SwitchingClickListener kind 12). */
    private fun showMessageDialog() {
        val dialog = Dialog(requireContext())
        val pad = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val input = EditText(requireContext())
        val send = Button(requireContext()).apply { setText(R.string.report_bug_send) }
        layout.addView(input)
        layout.addView(send)
        dialog.setContentView(layout)
        send.setOnClickListener(SwitchingClickListener(input, dialog, this, 12))
        dialog.show()
    }

    companion object {
        /**
         * The answer to a message sent from the profile: a sent message is confirmed and closes
         * [dialog] (MultiActionLambda kind 4); a failed one leaves the dialog open.
         */
        fun handleMessageResponse(response: Response<*>, fragment: TeamsMemberProfileFragment, dialog: Dialog) {
            MultiActionLambda(fragment, dialog, 4).invoke(response is Response.Success)
        }
    }
}
