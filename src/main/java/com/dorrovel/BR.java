/*
 * Defines the int ids that bindings pass to setVariable, notifyPropertyChanged and onFieldChange
 * to name a bindable variable; the values run from 0 to 27 with no gaps.
 */
package com.dorrovel;

/**
 * Data binding's ids of the bindable variables, as its compiler numbers them: _all first, then the
 * names in alphabetical order.
 */
public class BR {
  /**
   * Bindings compare incoming field ids against this value in onFieldChange, and any other field
   * id is ignored there.
   */
  public static final int _all = 0;
  public static final int account = 1;
  public static final int actor = 2;
  public static final int banner = 3;
  public static final int channel = 4;
  public static final int episode = 5;
  public static final int foo = 6;
  public static final int genre = 7;
  public static final int image = 8;
  public static final int info = 9;
  public static final int isFocused = 10;
  public static final int isSelected = 11;
  public static final int isSultan = 12;
  public static final int item = 13;
  public static final int loggedIn = 14;
  public static final int message = 15;
  public static final int position = 16;
  public static final int profile = 17;
  public static final int program = 18;
  public static final int project = 19;
  public static final int quality = 20;
  public static final int rateEntity = 21;
  public static final int ratingEnabled = 22;
  public static final int season = 23;
  public static final int sharedPref = 24;
  public static final int slide = 25;
  public static final int title = 26;
  /**
   * viewModel, 27, is the only id that the login and search bindings accept in setVariable.
   */
  public static final int viewModel = 27;
}
