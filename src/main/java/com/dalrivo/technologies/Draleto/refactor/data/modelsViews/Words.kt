package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The synonym word list of the assets (Words.json, Words_Eng.json) as FoodSynonymReplacer reads it
 * with Gson: one entry per keyword.
 */
@Keep
data class Words(
    val results: List<Keywords> = emptyList()
) : Serializable

/**
 * One keyword of the word list: when a text contains keyword (plain substring of the lowercased
 * text), the foods in word are looked up in it and swapped for their country's synonym.
 */
@Keep
data class Keywords(
    val keyword: String = "",
    val word: List<Foods> = emptyList()
) : Serializable

/** A food name of the word list with its synonyms by country code. */
@Keep
data class Foods(
    val name: String = "",
    val synonyms: List<Synonym> = emptyList()
) : Serializable

/** The name a food goes by in one country ("country" is a code such as "GR"). */
@Keep
data class Synonym(
    val country: String = "",
    val name: String = ""
) : Serializable
