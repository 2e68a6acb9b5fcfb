package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.actions2.ViewUtils

/**
 * The team chat's video message screen, opened with the message's id ("idFile") and the team's id
 * ("idTeam"). The team chat stores no video messages and no file tells how the video is fetched, so
 * it shows the two ids.
 */
class TeamChatPreviewVideo : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = ViewUtils.dpToPx(16)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = extra("idFile") })
            addView(TextView(context).apply { text = extra("idTeam") })
        }
        setContentView(root)
    }

    @Suppress("DEPRECATION")
    private fun extra(key: String): String = intent.extras?.get(key)?.toString().orEmpty()
}
