package app.model

/**
 * Every field is a non-null String; version values stay text and are not parsed here.
 */
data class VersionResponse(val updateapp:String, val updateappbazar:String, val versionapp:String, val versionexpireapp:String)
