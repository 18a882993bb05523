package app.module.page.route.cache

/** The page kinds a link names by its first path segment. */
enum class PageType(val route: String)
