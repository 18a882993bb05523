package com.talvonix.view

import androidx.fragment.app.FragmentActivity

/** Base of the activities that keep their looked-up views; the foreground ad is not shown over them. */
abstract class CachedViewActivity : FragmentActivity()
