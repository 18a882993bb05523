package app.common.core.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A page whose set-up runs in four steps once it is created: its views, its data, its listeners, its observers. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initData()
        initListener()
        initObserver()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initListener()

    abstract fun initObserver()
}
