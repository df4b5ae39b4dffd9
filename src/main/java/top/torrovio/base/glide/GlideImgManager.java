/*
 * Loads an image URL into an ImageView through the generated GlideApp, cropped to fill the view
 * and with rounded corners.
 */
package top.torrovio.base.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import top.torrovio.base.GlideApp;
import top.torrovio.foundation.utils.DisplayUtil;

public class GlideImgManager {

    // radius in dp; placeholder shows while loading and on failure.
    public static void loadRoundedCornersImg(Context context, int placeholder, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the final cropped shape.
        // The radius goes through dpToPx, so a radius of 8 becomes dpToPx(8) pixels.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(radius)))
                .into(imageView);
    }
}
