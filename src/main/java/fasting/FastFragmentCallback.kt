package fasting

import androidx.lifecycle.Observer

/** The answer of a fast saved from [fragment] (kind 1: the fast changed on it was saved): the fasts are read again. */
class FastFragmentCallback(private val fragment: FastFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.fastingViewModel.loadData()
    }
}
