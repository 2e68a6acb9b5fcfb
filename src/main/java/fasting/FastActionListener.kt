package fasting

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast

/** The host of the fasts list (MultiViewAdapter, mode 3): takes the fast whose row was tapped. */
interface FastActionListener {
    fun onFastSelected(fast: Fast)
}
