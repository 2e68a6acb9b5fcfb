package onboarding.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBinding

/**
 * The weight row of the onboarding summary: its binding (the row's root and its goal animation)
 * and the adapter that built it.
 */
class WeightViewHolder(
    val adapter: OnBoardingResumeAdapter,
    val binding: LayoutBinding,
) : RecyclerView.ViewHolder(binding.primary as View)
