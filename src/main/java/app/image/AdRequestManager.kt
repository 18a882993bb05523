package app.image

/** The image request manager that the app's image calls start from. */
typealias AdRequestManager = com.bumptech.glide.RequestManager
