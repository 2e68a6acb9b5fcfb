package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.dataclass

import listitems.ViewHolderItem

/** A helper row of the barcode picker's list: drawn as inflated, it carries no data. */
class HelperViewHolder : ViewHolderItem
