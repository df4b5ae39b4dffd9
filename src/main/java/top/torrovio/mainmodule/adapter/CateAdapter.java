/*
 * Binds a list of HomeEntity.BannerBean items to rows inflated from mainmodule_cate_item: for each
 * row, the base adapter calls convert, which loads the item's file path into the row's image with
 * Glide.
 */
package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

public class CateAdapter extends BaseQuickAdapter<HomeEntity.BannerBean, BaseViewHolder>
{
    public CateAdapter(@Nullable List<HomeEntity.BannerBean> data)
    {
        super(R.layout.mainmodule_cate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.BannerBean item)
    {
        ImageView imageView = helper.getView(R.id.image);
        // If the row layout has no R.id.image, getView yields null and the row is skipped instead
        // of failing.
        if (imageView != null)
        {
            ViewUtil.clipToOutlineView(imageView, DisplayUtil.dpToPx(2));
            Glide.with(imageView).load(item.getFilePath()).into(imageView);
        }
    }
}
