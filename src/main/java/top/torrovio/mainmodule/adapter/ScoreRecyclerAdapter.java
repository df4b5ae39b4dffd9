/*
 * Renders each PointsProductListBean into a mainmodule_score_item row: the name as title, the
 * points count with a points suffix as subtitle, and the product image through Glide.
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
 * Points-store products on the home page.
 */
public class ScoreRecyclerAdapter extends BaseQuickAdapter<HomeEntity.PointsProductListBean, BaseViewHolder> {

    public ScoreRecyclerAdapter(List<HomeEntity.PointsProductListBean> data) {
        super(R.layout.mainmodule_score_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.PointsProductListBean item) {
        helper.setText(R.id.mainmodule_item_title, item.getName())
                .setText(R.id.mainmodule_item_sub, item.getPoints() + "积分");
        ImageView imageView = helper.getView(R.id.mainmodule_item_image);
        // Uses the same default drawable as the neighbour list while the image loads.
        Glide.with(imageView).load(item.getImage()).placeholder(R.drawable.base_default_750_364).into(imageView);
    }
}
