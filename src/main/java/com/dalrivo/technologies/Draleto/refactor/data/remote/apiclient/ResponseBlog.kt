/*
 * Wraps a single string value under the data property.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

data class ResponseBlog(val data: String)
