// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.holder): makes the holder for one page's item view,
// which the banner inflates from getLayoutId().
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
