package top.torrovio.mainmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * One page of the home top banner, built from the item view of foundation_banner_image.
 */
public class MainModuleBannerAdapter extends Holder<HomeEntity.TopBannerListBean> {
    // Assigned by initView, which the super constructor calls: no initializer here.
    private ImageView imageView;

    public MainModuleBannerAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.foundation_banner_image_view);
    }

    @Override
    public void updateUI(HomeEntity.TopBannerListBean data) {
        Glide.with(imageView).load(data.getFilePath()).placeholder(R.drawable.base_default_750_364).into(imageView);
    }
}
