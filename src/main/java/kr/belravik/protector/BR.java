/*
 * Integer ids for bindable variables; the bindings match setVariable against activity.
 */
package kr.belravik.protector;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int dialog = 2;
}
