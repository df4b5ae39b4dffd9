/*
 * Activity tab: a TitlePage whose getTitle returns fixed text, built by an argument-free
 * newInstance.
 */
package top.torrovio.mainmodule.subfragment;

import top.torrovio.base.fragment.TitlePage;

public class ActivityFragment extends TitlePage {

    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    protected CharSequence getTitle() {
        return "活动";
    }
}
