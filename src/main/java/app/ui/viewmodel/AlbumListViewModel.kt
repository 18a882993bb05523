package app.ui.viewmodel

import app.viewmodel.BaseViewModel

/** The view model of the tool grid (AlbumListFragment): the grid keeps its items itself. */
class AlbumListViewModel : BaseViewModel()
