package app.data

/**
 * The main screen's access to the food and recipe catalog. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class CatalogRepository
