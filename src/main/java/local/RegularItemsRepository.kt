package local

import dao.RegularItemDao

/** The user's regular items (foods and recipes logged often) in Room, through [regularItemDao]. */
class RegularItemsRepository(@JvmField val regularItemDao: RegularItemDao)
