/*
 * Binds community news items to the mainmodule_dynamics_item row, setting the title text and
 * loading the image with Glide.
 */
package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.CommunityDynamicsItemBean;

public class CommunityDynamicsAdapter extends BaseQuickAdapter<CommunityDynamicsItemBean, BaseViewHolder> {

    public CommunityDynamicsAdapter(List<CommunityDynamicsItemBean> data) {
        super(R.layout.mainmodule_dynamics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDynamicsItemBean item) {
        helper.setText(R.id.mainmodule_item_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.mainmodule_item_image);
        // Glide tied to the ImageView cancels the earlier load when the row is recycled, and the
        // placeholder shows while the image loads.
        Glide.with(imageView).load(item.getImage()).placeholder(R.drawable.base_default_750_364).into(imageView);
    }
}
