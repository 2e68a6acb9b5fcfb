package fasting

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/** A screen of one fast (app.actions2.ActionLambda kind 27 saves the fast changed on it). */
open class FastFragment : Fragment() {
    val fastingViewModel: FastingViewModel by activityViewModels()
}
