/*
 * Neighbour tab: a TitlePage showing only its fixed title, built by an argument-free newInstance.
 */
package top.torrovio.mainmodule.subfragment;

import top.torrovio.base.fragment.TitlePage;

public class NeighborFragment extends TitlePage {

    public static NeighborFragment newInstance() {
        return new NeighborFragment();
    }

    @Override
    protected CharSequence getTitle() {
        return "友邻";
    }
}
