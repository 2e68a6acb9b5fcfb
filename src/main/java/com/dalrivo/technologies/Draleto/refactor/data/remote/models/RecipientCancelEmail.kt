/*
 * Wraps one language value, the only field of this type.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models

data class RecipientCancelEmail(
    val language: String,
)
