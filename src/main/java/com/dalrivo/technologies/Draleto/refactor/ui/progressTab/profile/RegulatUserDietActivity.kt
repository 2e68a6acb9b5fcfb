package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalrivo.technologies.Draleto.R

/**
 * The user's diet and profile data screen the profile details open (with a "profile" extra). What it shows
 * is told by no file, so it is the screen's title alone.
 */
class RegulatUserDietActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.plan_user_diet_title) })
    }
}
