// Names the minifier left for Gson types in Gson's own package: i_2 is Gson and o_2 JsonIOException;
// c is Gson.fromJson(json, classOfT) with the class put first. Each hands on to Gson.
package com.google.gson

/** com.google.gson.Gson */
typealias i_2 = Gson

/** com.google.gson.JsonIOException */
typealias o_2 = JsonIOException

/** Gson.fromJson(json, classOfT) */
fun <T> Gson.c(classOfT: Class<T>, json: String?): T = fromJson(json, classOfT)
