/*
 * All-services page: a TitlePage with a fixed title and an argument-free newInstance.
 */
package top.torrovio.mainmodule.subfragment;

import top.torrovio.base.fragment.TitlePage;

public class AllServicePage extends TitlePage {

    public static AllServicePage newInstance() {
        return new AllServicePage();
    }

    @Override
    protected CharSequence getTitle() {
        return "全部服务";
    }
}
