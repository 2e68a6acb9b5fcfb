package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.BlogApi

/** The blog pages (articles, guides) the app shows, as HTML from the blog API. */
class BlogService(private val blogApi: BlogApi) {

    /** The page of the given type and id in the given theme; a non-2xx reply is an Error. */
    suspend fun fetchBlog(webType: String, id: String, theme: String): Response<String> = try {
        val reply = blogApi.fetchBlogByType(webType, id, theme)
        val body = reply.body()
        if (reply.isSuccessful && body != null) Response.Success(body)
        else Response.Error(IllegalStateException("Blog ${reply.code()}"), reply.message())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}
