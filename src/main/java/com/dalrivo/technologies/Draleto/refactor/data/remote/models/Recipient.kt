/*
 * Holds an email address together with a language and a country.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models

data class Recipient(
    val email: String,
    val language: String,
    val country: String
)
