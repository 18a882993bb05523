/*
 * A final BaseViewModel subclass that adds no members of its own.
 */
package app.databinding.mapper;

import app.viewmodel.BaseViewModel;

public final class DefaultViewModel extends BaseViewModel {

  public DefaultViewModel() {
    super();
  }
}
