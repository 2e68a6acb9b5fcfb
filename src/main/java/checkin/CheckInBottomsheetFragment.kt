/*
 * Bottom sheet that inflates its binding, dismisses itself when no user view model is present, and
 * otherwise observes the shared user LiveData for the view's lifecycle. onViewCreated runs
 * setupViews and then setupListeners, so listeners are attached even after that early dismiss.
 * Cancel closes the sheet; confirm saves the held user through planViewModel and then closes it.
 */
package checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import databinding.BottomsheetBinding
import livedata.observeLiveData
import app.observers.LiveDataObserver
import app.progress.CheckInViewModel

class CheckInBottomsheetFragment : InjectableBottomSheetComponent() {

    companion object {

        const val DEFAULT_REQUEST_CODE = 0

    }

    /**
     * Set in onCreateView; later code dereferences it with !!, so it must not be used before the
     * view exists.
     */
    var binding: BottomsheetBinding? = null

    val planViewModel by viewModels<CheckInViewModel>()

    var user: User? = null

    /** The user of the previous plan emission (the one [user] field): confirm saves it. */
    var previousUser: User? get() = user; set(value) { user = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState); setupViews(); setupListeners() }

    override fun setupListeners() { binding!!.cancelView.setOnClickListener(DialogButtonClickListener(this, 0)); binding!!.confirmButton.setOnClickListener(DialogButtonClickListener(this, 1)) }

    override fun setupObservers() { }

    override fun setupViews() { if ( mUserViewModel == null) { dismiss(); return }; mMenuSharedViewModels.userLiveData.observeLiveData(viewLifecycleOwner, LiveDataObserver(this, 26)) }

}
