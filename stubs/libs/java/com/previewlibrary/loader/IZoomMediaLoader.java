// Stand-in for the image preview library (com.previewlibrary.loader): the image loader the app supplies.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView);

    void onStop(Fragment context);

    void clearMemory(Context c);
}
