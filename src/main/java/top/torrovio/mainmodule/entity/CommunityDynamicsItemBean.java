/*
 * A read-only item of HomeEntity's reviewList: an id, a link url, a title and an image, each
 * filled from the JSON.
 */
package top.torrovio.mainmodule.entity;

public class CommunityDynamicsItemBean {
    private int id;
    private String url;
    private String title;
    private String image;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
