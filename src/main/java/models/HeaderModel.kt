package models

/**
 * The model of a header with an icon (DispatchLambda kind 2 hands one to AppHelpers.HeaderWithIcon).
 * No file builds one or reads a member of it, so it has none (a reading).
 */
class HeaderModel
