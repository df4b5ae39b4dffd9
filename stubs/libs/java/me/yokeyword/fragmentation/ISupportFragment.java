// Stand-in for Fragmentation (me.yokeyword.fragmentation): the page type that load/start take; SupportFragment is the
// only implementation.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
