package top.torrovio.base.widget;

/**
 * The image grid of the modules outside this project; only its item type is used here.
 */
public class NineGridView {

    // One image: its thumbnail URL and the URL of the original.
    public interface UI {
        String getUrl();

        String getOriginal();
    }
}
