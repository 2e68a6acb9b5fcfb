/*
 * Shows a popup that offers to add an exercise, built from an AlertDialogObject. onCreateView
 * binds the layout and sets up the dialog window. onStart fills the views and wires the buttons.
 * Both buttons, and the model's click callbacks, hand off to ExerciseDialogLambda kinds 1 and 2.
 */
package app.dialogs2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch5.CheckYourEmailBinding
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment

class ExercisePopupDialog : BaseDialogFragment() {
    private var binding: CheckYourEmailBinding? = null
    var alertModel: AlertDialogObject? = null
    /**
     * The preferences are looked up through kind 0 on the first read, which happens only when the
     * positive action first needs them.
     */
    val viewModelLazy = lazy(ExerciseDialogLambda(owner = this, kind = 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.check_your_email, container, false).let { v ->
            CheckYourEmailBinding.bind(v).let {
                binding = it
                dialog?.requestWindowFeature(1)
                dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog?.setCancelable(true)
                it
            }.root
        }

    }

    /**
     * setupViews and setupListeners run on every onStart, so the model is rebuilt and the
     * listeners are set again each time the dialog becomes visible.
     */
    override fun onStart() {
        super.onStart().let {
            setupViews()
            setupListeners()
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
    }

    override fun setupObservers() {
    }

    override fun setupListeners() {
        binding!!.positiveButton.setOnClickListener {
            ExerciseDialogLambda(owner = this, kind = 1)()
        }
        binding!!.negativeButton.setOnClickListener {
            ExerciseDialogLambda(owner = this, kind = 2)()
        }
    }

    /**
     * The body text depends on isKJ(). A drawable of -1 means no icon, so a fallback image is set
     * and the icon is hidden. singleOption hides the negative button.
     */
    override fun setupViews() {
        alertModel = AlertDialogObject(
            getString(R.string.entrena_sin_estres),
            getString(if (isKJ()) 2132018337 else 2132018336),
            R.drawable.add_exercise_step1,
            getString(R.string.agregar_ejercicio),
            getString(R.string.b_ahora_no),
            onClickListenerPositiveButton = { ExerciseDialogLambda(owner = this, kind = 1)() },
            onClickListenerNegativeButton = { ExerciseDialogLambda(owner = this, kind = 2)() }
        )
        binding!!.title.text = alertModel!!.title
        binding!!.body.text = alertModel!!.body
        if (alertModel!!.drawable != -1)
        binding!!.icon.setImageResource(alertModel!!.drawable)
        else{
            binding!!.icon.setImageResource(2131232026)
            binding!!.icon.setVisible(false)
        }
        if (alertModel!!.singleOption) {
            binding!!.negativeButton.setVisible(false)
        }
        binding!!.positiveButton.text=alertModel?.positiveButtonText
        binding!!.negativeButton.text=alertModel?.negativeButtonText
    }

}
