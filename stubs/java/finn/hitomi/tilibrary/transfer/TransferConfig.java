// Stand-in for the maker's transferee image viewer's TransferConfig (library not served): which
// thumbnail to enlarge and the full image's URL.
package finn.hitomi.tilibrary.transfer;

import android.widget.ImageView;

public class TransferConfig {

    private final ImageView imageView;
    private final String sourceUrl;

    private TransferConfig(ImageView imageView, String sourceUrl) {
        this.imageView = imageView;
        this.sourceUrl = sourceUrl;
    }

    public static Builder build() {
        return new Builder();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public static class Builder {

        public TransferConfig bindImageView(ImageView imageView, String sourceUrl) {
            return new TransferConfig(imageView, sourceUrl);
        }
    }
}
