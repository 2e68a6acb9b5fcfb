package com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ui.multiAdapter.MixedListAdapter

/**
 * The words a team's name must not contain (Remote Config "forbidden_keywords", comma separated);
 * teams named with one of them are left out of the waiting room and of the search by code.
 */
val WaitingRoomTeams.mForbiddenKeywords: List<String>
    get() = FirebaseRemoteConfig.getInstance().getString("forbidden_keywords")
        .split(',')
        .map { it.trim().lowercase() }
        .filter { it.isNotEmpty() }


/** Shows [items] under the list's header (the waiting room hands any list of its rows). */
fun MixedListAdapter.setItemsWithHeader(items: List<Any>) {
    setItemsWithHeader(ArrayList(items))
}
