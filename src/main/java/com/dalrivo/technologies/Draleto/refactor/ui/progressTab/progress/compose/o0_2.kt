package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

/**
 * Click wrappers the minifier merged: [caseId] 7 is the AI records banner's card click
 * (Q7.AppHelpers.AiRecordsBanner), remembered per onClick; each call hands on to [onClick].
 */
class o0_2(
    @Suppress("unused") val caseId: Int,
    val onClick: Function0<Any?>,
) : () -> Any? {
    override fun invoke(): Any? = onClick()
}
