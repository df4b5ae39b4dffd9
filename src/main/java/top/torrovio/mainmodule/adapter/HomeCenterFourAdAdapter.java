package top.torrovio.mainmodule.adapter;

import java.util.List;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * The four advertisements, a picture per grid cell.
 */
public class HomeCenterFourAdAdapter extends HomeCenterAdAdapter {

    public HomeCenterFourAdAdapter(List<HomeEntity.BannerBean> data) {
        super(R.layout.mainmodule_four_ad_item, data);
    }
}
