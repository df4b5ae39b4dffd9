/*
 * Mine tab: a TitlePage showing only its fixed title, built by an argument-free newInstance.
 */
package top.torrovio.mainmodule.subfragment;

import top.torrovio.base.fragment.TitlePage;

public class MineFragment extends TitlePage {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected CharSequence getTitle() {
        return "我的";
    }
}
