/*
 * Holds integer identifiers of this module's data-binding variables, with _all as 0.
 */
package top.torrovio.mainmodule;

public class BR {
  public static final int _all = 0;

  public static final int homeViewModule = 3;

  public static final int mainModel = 4;
}
