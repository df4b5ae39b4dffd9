// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.listener): a click on a banner page, by page position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
