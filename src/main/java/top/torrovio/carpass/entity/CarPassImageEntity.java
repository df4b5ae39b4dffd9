/*
 * Wraps one image URL for NineGridView, returning the same URL for both the thumbnail and the
 * original.
 */
package top.torrovio.carpass.entity;

import top.torrovio.base.widget.NineGridView;

public class CarPassImageEntity implements NineGridView.UI {
    private String url;

    public CarPassImageEntity(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getOriginal() {
        return url;
    }
}
