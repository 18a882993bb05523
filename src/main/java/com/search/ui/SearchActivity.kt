package com.search.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.text.codec.TextDecoder
import com.quanerel.FragmentHostActivity

/** The widget's search: the word it is opened with is looked up in the feed's list page. */
class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentHostActivity.startActivity(this, intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 10)) ?: "")
        finish()
    }
}
