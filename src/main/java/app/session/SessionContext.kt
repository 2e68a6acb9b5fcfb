package app.session

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The signed-in session as the premium sheet reads it: the user shown by the main screen (HomeViewModel.userLiveData). */
class SessionContext(val user: User?)
