/*
 * Sends the preview library's image calls to Glide, tying each load to the given fragment's
 * lifecycle.
 */
package top.torrovio.base.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.previewlibrary.loader.IZoomMediaLoader;

import top.torrovio.base.GlideApp;

/**
 * Image loader of the image preview, through Glide.
 */
public class IZoomImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the Glide requests that belong to this fragment.
        GlideApp.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Empties Glide's in-memory cache for the whole app.
        GlideApp.get(c).clearMemory();
    }
}
