/*
 * Forwards the request to the preferences source's data source.
 */
package app.tallaria

import app.dorroto.TallariaRequest

internal suspend fun TallariaViewModel.processRequest(args: TallariaRequest) {
    preferencesSource.dataSource.processRequest(args)
}
