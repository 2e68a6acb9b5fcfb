package app.ui.compose2
