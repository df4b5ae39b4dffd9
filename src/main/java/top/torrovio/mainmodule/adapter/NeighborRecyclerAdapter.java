/*
 * Renders each BbsListBean into a mainmodule_neighbor_item row. The content and nickname fill the
 * two text views, and the post image and avatar are loaded with Glide.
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
 * Neighbour posts on the home page: picture, text and author.
 */
public class NeighborRecyclerAdapter extends BaseQuickAdapter<HomeEntity.BbsListBean, BaseViewHolder> {

    /**
     * data becomes the adapter's backing list, and every row inflates mainmodule_neighbor_item.
     */
    public NeighborRecyclerAdapter(List<HomeEntity.BbsListBean> data) {
        super(R.layout.mainmodule_neighbor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.BbsListBean item) {
        helper.setText(R.id.mainmodule_item_title, item.getContent())
                .setText(R.id.mainmodule_item_sub, item.getNickName());
        ImageView imageView = helper.getView(R.id.mainmodule_item_image);
        // The default banner drawable shows while the image loads. Glide.with(view) ties the
        // request to the view, so a recycled row's new load replaces the earlier one.
        Glide.with(imageView).load(item.getImage()).placeholder(R.drawable.base_default_750_364).into(imageView);
        ImageView avatarView = helper.getView(R.id.mainmodule_item_avatar);
        // The avatar is cropped to a circle and, unlike the post image, has no placeholder.
        Glide.with(avatarView).load(item.getAvatar()).circleCrop().into(avatarView);
    }
}
