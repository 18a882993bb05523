package app.base

import androidx.appcompat.app.AppCompatActivity

/** The activity base the app's activities stand on: AppCompat's. */
typealias AdInitListener = AppCompatActivity
