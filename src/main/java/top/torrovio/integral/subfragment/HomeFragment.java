package top.torrovio.integral.subfragment;

import top.torrovio.base.fragment.TitlePage;

/**
 * Points-store home; isTab (shown as a main tab) changes nothing here.
 */
public class HomeFragment extends TitlePage {

    public static HomeFragment newInstance(boolean isTab) {
        return new HomeFragment();
    }

    @Override
    protected CharSequence getTitle() {
        return "积分商城";
    }
}
