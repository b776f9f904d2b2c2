package app.model

/**
 * Every field is a non-null String; version values stay text and are not parsed here.
 */
data class VersionResponse(val updateapp:String, val updateappbazar:String, val versionapp:String, val versionexpireapp:String,
                           // Titles of the three home tag sections (getVersion.jsp sends them).
                           val title_tag_product: String? = null, val title_tag_product1: String? = null,
                           val title_tag_product2: String? = null)
