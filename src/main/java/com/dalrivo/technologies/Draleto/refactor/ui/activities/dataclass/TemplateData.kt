package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

/**
 * A shared day template: the template document and the user who shared it. Travels as JSON in the
 * "/template/" extra.
 */
data class TemplateData(
    val documentId: String,
    val userId: String
)
