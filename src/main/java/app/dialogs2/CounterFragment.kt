/*
 * Shows a counter whose view binding is inflated in onCreateView and whose text is filled in
 * onViewCreated from a lazily created value that is always 0.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CounterBinding

class CounterFragment : AlertActionListener() {
    private val countLazy = lazy { 0 }
    private var binding: CounterBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            CounterBinding.inflate(LayoutInflater.from(requireContext())).also {
                binding = it
            }
        return view.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // binding was set in onCreateView, which runs before onViewCreated, so the non-null
        // assertion holds here.
        binding!!.counterText.text = countLazy.value.toString()
    }
}
