package app.base

/** A page that names itself for page reports. */
interface PageNameProvider {
    fun getPageName(): String
}
