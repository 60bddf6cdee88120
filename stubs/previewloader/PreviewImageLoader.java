// Stand-in for the image viewer library's Glide image loader (com.king.image.imageviewer, not served
// by any registry here): the viewer stand-in (stubs/preview) hands it each picture to show.
package previewloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PreviewImageLoader {

    /**
     * Loads data (a file path, Uri, url, File or drawable id) into imageView with Glide.
     */
    public void loadImage(Context context, ImageView imageView, Object data) {
        Glide.with(context).load(data).into(imageView);
    }
}
