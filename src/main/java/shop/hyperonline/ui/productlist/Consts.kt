package shop.hyperonline.ui.productlist

/** Extra keys of the product list with category rows. */
object Consts {
    const val CAT_ID = "cat_id"
    const val PARENT_ID = "parent_id"
}
