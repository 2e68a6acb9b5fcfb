package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.actions.TaskRunner
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ReportBugEnum
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date

/**
 * The dialog where the user reports a problem (ARGS_TYPE REPORT_BUG) or a wrong food or recipe
 * (REPORT_DATABASE); IS_FROM_POPUP says it was opened from the coach or the profile's popup. The
 * report (its text, the type, the user's id, the device and, when the option [ReportBugBinding.container]
 * is selected, the user's language, country and plan) goes to Firestore as a new document of "ReportBug" or
 * "ReportDatabase", as the app's other reports ("ReportBrand"); then TaskRunner kind 16 says so and
 * closes the dialog.
 */
class ReportBugDialog : BaseDialogFragment() {

    var binding: ReportBugBinding? = null

    private val reportType: Int by lazy { arguments?.getInt("ARGS_TYPE", ReportBugEnum.REPORT_BUG.type) ?: ReportBugEnum.REPORT_BUG.type }
    val isFromPopup: Boolean by lazy { arguments?.getBoolean("IS_FROM_POPUP", false) ?: false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = ReportBugBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val views = binding ?: return
        views.title.setText(
            if (reportType == ReportBugEnum.REPORT_DATABASE.type) R.string.report_database_title else R.string.report_bug_title
        )
        views.sendButton.isEnabled = canSubmit()
    }

    override fun setupListeners() {
        val views = binding ?: return
        views.messageInput.doAfterTextChanged { views.sendButton.isEnabled = canSubmit() }
        views.container.setOnClickListener { it.isSelected = !it.isSelected }
        views.sendButton.setOnClickListener { sendReport() }
    }

    override fun setupObservers() {}

    /** A report needs some text (at least [MIN_LENGTH] characters). */
    fun canSubmit(): Boolean = (binding?.messageInput?.text?.toString()?.trim()?.length ?: 0) >= MIN_LENGTH

    private fun sendReport() {
        val views = binding ?: return
        if (!canSubmit()) return
        views.sendButton.isEnabled = false
        views.progressBar.visibility = View.VISIBLE
        val user = mMenuSharedViewModels.userLiveData.value
        val report = hashMapOf<String, Any>(
            "type" to reportType,
            "message" to views.messageInput.text.toString().trim(),
            "isFromPopup" to isFromPopup,
            "date" to Date(),
            "device" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "sdk" to Build.VERSION.SDK_INT,
        )
        if (user != null) report["userID"] = user.id
        if (views.container.isSelected && user != null) {
            report["language"] = user.language
            report["databaseLanguage"] = user.databaseLanguage
            report["country"] = user.country
            report["isPremium"] = user.isPremium
        }
        val collection = if (reportType == ReportBugEnum.REPORT_DATABASE.type) "ReportDatabase" else "ReportBug"
        FirebaseFirestore.getInstance().collection(collection).document().set(report)
            .addOnCompleteListener { task ->
                val current = binding ?: return@addOnCompleteListener
                current.progressBar.visibility = View.GONE
                if (task.isSuccessful) {
                    view?.post(TaskRunner(this, 16))
                } else {
                    current.sendButton.isEnabled = true
                    ViewUtils.showToast(this, getString(R.string.error_generic))
                }
            }
    }

    companion object {
        const val MIN_LENGTH = 5
    }
}
