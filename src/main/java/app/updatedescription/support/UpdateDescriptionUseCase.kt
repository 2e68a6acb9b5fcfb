package app.updatedescription.support

/** The view model itself, under the name the page load reaches its [UpdateDescriptionViewModel.repository] by. */
val UpdateDescriptionViewModel.useCase: UpdateDescriptionViewModel get() = this
