package com.dalralin.bleled;

/**
 * Ids of the bindable variables and properties, as the present *BindingImpl classes use them.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int locale = 2;

  public static final int paddingLeft = 3;

  public static final int selected = 4;

  public static final int tintlist = 5;

  public static final int type = 6;

  public static final int view = 7;
}
