/*
 * Loads each banner's file path into the row image with Glide. The package-private constructor
 * lets a subclass reuse this binding with its own layout, which must also contain
 * mainmodule_item_image.
 */
package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * Centre advertisements, one picture per row.
 */
public class HomeCenterAdAdapter extends BaseQuickAdapter<HomeEntity.BannerBean, BaseViewHolder> {

    public HomeCenterAdAdapter(List<HomeEntity.BannerBean> data) {
        this(R.layout.mainmodule_center_ad_item, data);
    }

    /**
     * HomeCenterFourAdAdapter passes its grid-cell layout here.
     */
    HomeCenterAdAdapter(int layoutResId, List<HomeEntity.BannerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.BannerBean item) {
        ImageView imageView = helper.getView(R.id.mainmodule_item_image);
        // The placeholder shows while the picture loads, and recycled rows drop their earlier
        // load.
        Glide.with(imageView).load(item.getFilePath()).placeholder(R.drawable.base_default_750_364).into(imageView);
    }
}
