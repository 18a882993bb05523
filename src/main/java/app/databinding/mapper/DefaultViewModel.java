package app.databinding.mapper;

import app.databinding.content.base.BaseViewModel;

public final class DefaultViewModel extends BaseViewModel {

  public DefaultViewModel() {
    super();
  }
}
