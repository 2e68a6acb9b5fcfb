package app.reportdialog

import app.teamchat.TeamChatAdapter

/** What the team chat's report tap (ClickActionListener kind 8) is handed: the chat's adapter. */
class ReportDialogHolder(val adapter: TeamChatAdapter)
