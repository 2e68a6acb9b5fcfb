package com.dalrivo.technologies.Draleto.refactor.data.local.models

/**
 * A mail link that opens a view: the view to open and the name and address the mail was sent to
 * (the n and t query parameters). Travels as JSON in the "openViewMailOpen" extra.
 */
data class MailOpenData(
    val openView: String,
    val name: String,
    val email: String
)
