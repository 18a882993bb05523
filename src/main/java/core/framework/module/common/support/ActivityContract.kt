package core.framework.module.common.support

/** An activity that builds its screen in [setupUi], which BaseActivity calls once it is created. */
interface ActivityContract {
    fun setupUi()
}
