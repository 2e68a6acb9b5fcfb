/*
 * Shows the update description screen: the activity only inflates
 * InfoUpdateDailyRecommendationBinding and sets its root as content, keeping no binding, state or
 * logic of its own.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription

import android.os.Bundle
import app.updatedescription.support.GeneratedHiltActivity
import com.dalrivo.technologies.Draleto.databinding.InfoUpdateDailyRecommendationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateDescriptionActivity : GeneratedHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = InfoUpdateDailyRecommendationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
