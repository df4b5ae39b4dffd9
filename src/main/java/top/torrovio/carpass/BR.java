/*
 * Holds integer identifiers of data-binding variables; _all is 0 and HistoryListVM is 1.
 */
package top.torrovio.carpass;

public class BR {
  public static final int HistoryListVM = 1;

  public static final int _all = 0;
}
