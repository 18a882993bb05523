package app.common.base;

import app.viewmodel.BaseViewModel;

/** The base of the app's shared view models (the cache alias that ContentFragment binds). */
public abstract class BaseComponent extends BaseViewModel {
}
