package onboarding.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.CheckYourEmailBinding

/**
 * The daily nutrition row of the onboarding summary (the energy chart and the three macro rows):
 * its binding and the adapter that built it.
 */
class DailyNutritionViewHolder(
    val adapter: OnBoardingResumeAdapter,
    val binding: CheckYourEmailBinding,
) : RecyclerView.ViewHolder(binding.root)
