package app.binding.feature.card

import app.viewmodel.BaseViewModel

/** The view model of the menu home (ui.home.HomeFragment): the page keeps its rows and banners itself. */
class HomeViewModel : BaseViewModel()
