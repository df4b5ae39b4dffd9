// Stand-in for Fragmentation (me.yokeyword.fragmentation): the page type that load/start take.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
