package ui.planTab.rechange

import android.widget.ImageView
import android.widget.TextView
import app.binding.RechangeItemBinding
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

// The rechange pager reads a food row's views by their layout names.

/** The food's name. */
val RechangeItemBinding.name: TextView get() = nameText

/** The food's main portion. */
val RechangeItemBinding.description: TextView get() = portionText

/** The food's picture. */
val RechangeItemBinding.image: ImageView get() = foodImage

/** Whether the user has premium, asked as the rechange pager asks it. */
internal fun User.isPremium(): Boolean = isPremium

/** Whether the signed-in user shows masses and volumes in imperial units. */
internal fun BaseFragment.isImperialMassVolume(): Boolean = isImperialVolumeMass()
