/*
 * Ids of the bindable variables; by the data-binding convention, _all means every variable.
 */
package top.torrovio.reportrepair;

public class BR {
  public static final int RRSelectorPageVM = 2;

  public static final int _all = 0;
}
