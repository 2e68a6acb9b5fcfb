package datastore

import javax.inject.Inject

/** The universal search's store, handed to BlogViewModel (which keeps its own query and results). */
class UniversalSearchDataStore @Inject constructor()
