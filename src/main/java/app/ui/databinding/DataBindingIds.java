/*
 * Integer ids 0 to 5 for bindable variables; ContentBindingImpl accepts only model in setVariable
 * and treats ALL as a change to every field.
 */
package app.ui.databinding;

public class DataBindingIds {

  public static final int ALL;
  public static final int dataState      = 1;
  public static final int liveData       = 2;
  public static final int name           = 3;
  public static final int detail         = 4;
  public static final int model;

  static {
    ALL = 0;
    model = 5;
  }
}
