/*
 * Picks a row layout from each module's item type, 0 for a normal module and 1 for a top one, then
 * fills the name and the icon the same way for both.
 */
package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * Module grid of the home page. Top modules (item type 1) get the larger icon.
 */
public class FeatureAdapter extends BaseMultiItemQuickAdapter<HomeEntity.ModuleListBean, BaseViewHolder> {

    public FeatureAdapter(List<HomeEntity.ModuleListBean> data) {
        super(data);
        // Each item's type must be 0 or 1, since only these two types have layouts registered.
        addItemType(0, R.layout.mainmodule_feature_item);
        addItemType(1, R.layout.mainmodule_feature_top_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ModuleListBean item) {
        helper.setText(R.id.mainmodule_item_title, item.getName());
        ImageView imageView = helper.getView(R.id.mainmodule_item_image);
        // With no placeholder, the icon area stays blank until the icon loads.
        Glide.with(imageView).load(item.getIcon()).into(imageView);
    }
}
