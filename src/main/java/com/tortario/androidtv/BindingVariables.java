package com.tortario.androidtv;

/**
 * Ids of the bindings' variables, as passed to notifyPropertyChanged. ALL (0) is what an
 * observable field reports for a change of its own value, so observable is the same id.
 */
public final class BindingVariables {
  public static final int ALL = 0;
  public static final int observable = ALL;
  public static final int clickListener = 1;
  public static final int handler = 2;
  public static final int titleSource = 3;
  public static final int viewModel = 4;

  private BindingVariables() {
  }
}
