package app.core.common.ui

import app.viewmodel.BaseViewModel

/** The view model of the full-page ad hosts (PageViewerActivity, AdLaunchActivity, AdSplashActivity): they keep no state in it. */
class AdReport : BaseViewModel()
