package watchers

/**
 * The screen that lists a family plan's members (MemberListAdapter in its member mode keeps it as
 * its listener): the "add member" row at the top asks it to invite a new member.
 */
fun interface ShowMembersCallback {
    fun onAddMemberClicked()
}
