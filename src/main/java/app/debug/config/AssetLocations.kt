package app.debug.config

/** The name whose digest locates the asset map file that the debug panel's asset list reads. */
object AssetLocations {
    @JvmStatic
    fun getAssetRoot(): String = "assets"
}
