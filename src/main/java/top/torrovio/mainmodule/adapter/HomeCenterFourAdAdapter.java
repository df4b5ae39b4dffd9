package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * The four advertisements, a picture per grid cell.
 */
public class HomeCenterFourAdAdapter extends BaseQuickAdapter<HomeEntity.BannerBean, BaseViewHolder> {

    public HomeCenterFourAdAdapter(List<HomeEntity.BannerBean> data) {
        super(R.layout.mainmodule_four_ad_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.BannerBean item) {
        ImageView imageView = helper.getView(R.id.mainmodule_item_image);
        Glide.with(imageView).load(item.getFilePath()).placeholder(R.drawable.base_default_750_364).into(imageView);
    }
}
