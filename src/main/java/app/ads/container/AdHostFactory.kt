/*
 * Extension helpers that wrap an Activity or a ViewGroup in the matching ad host.
 */
package app.ads.container

import android.app.Activity
import android.view.ViewGroup

fun Activity.forActivity(): ActivityAdHost = ActivityAdHost(this)
fun ViewGroup.forViewGroup(): ViewGroupAdHost = ViewGroupAdHost(this)
