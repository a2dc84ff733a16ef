/*
 * Fixed ids for data binding variables; DataBinderMapperImpl maps these ids back to the same
 * names.
 */
package ru.galbevo.cinema;

public class BR {
  public static final int _all = 0;

  public static final int articleEvent = 1;

  public static final int factEvent = 2;

  public static final int personRelation = 3;

  public static final int serial = 4;

  public static final int serialDescription = 5;

  public static final int view = 6;

  public static final int viewModel = 7;
}
