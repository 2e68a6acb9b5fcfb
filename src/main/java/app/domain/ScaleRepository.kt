package app.domain

/**
 * The main screen's access to the smart-scale measures. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class ScaleRepository
