package app.databinding7

import app.viewmodel.BaseViewModel

/** The view model of the link page (LinkFragment): the page routes on a tap and keeps no state of its own. */
class LinkViewModel : BaseViewModel()
