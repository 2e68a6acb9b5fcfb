package app.bottomsheet

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.CreateFastHistoryDialog

/**
 * The sheet that adds a fast to the history by hand and answers "ARGS_CALLBACK_INSERT" (the
 * insert observer, LiveDataObserver kind 28, names it so): it is the fasting history's
 * [CreateFastHistoryDialog].
 */
typealias InsertItemBottomSheet = CreateFastHistoryDialog
