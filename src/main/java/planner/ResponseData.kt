package planner

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/** The data of a successful response; null for an error. */
fun <T> Response<T>.dataOrNull(): T? = (this as? Response.Success<T>)?.data
