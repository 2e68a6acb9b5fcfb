package members

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsMemberProfileFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The options of a team member, opened from the team settings' member list with the member as
 * "ARGS_MEMBER": the member's name and a button that opens the member's profile
 * (TeamsMemberProfileFragment, with ARGS_MEMBER_ID and ARGS_PICTURE_URL). Without a member the
 * sheet closes itself.
 */
class MembersOptionsDialogFragment : BottomSheetDialogFragment() {

    /** The member the options are for ("ARGS_MEMBER"), null when none was passed. */
    val member: Member? by lazy {
        val args = arguments
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("ARGS_MEMBER", Member::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getSerializable("ARGS_MEMBER") as? Member
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            textSize = 18f
            text = member?.name.orEmpty()
        })
        root.addView(Button(context).apply {
            setText(R.string.team_member_options_profile)
            setOnClickListener { openProfile() }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (member == null) dismiss()
    }

    /** Opens the member's profile in place of this sheet. */
    fun openProfile() {
        val selected = member ?: return
        val profile = TeamsMemberProfileFragment()
        profile.arguments = Bundle().apply {
            putString("ARGS_MEMBER_ID", selected.id)
            if (selected.pictureURL != null) putString("ARGS_PICTURE_URL", selected.pictureURL)
        }
        profile.show(parentFragmentManager, "TeamsMemberProfileFragment")
        dismiss()
    }
}
