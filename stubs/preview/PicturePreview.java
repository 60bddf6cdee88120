// Stand-in for the image viewer library com.king.image.imageviewer (not served by any registry here):
// the builder that the album calls. start opens PicturePreviewActivity, which shows the picture
// through the given PreviewImageLoader, in the given theme and orientation, with the indicator when
// asked.
package preview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.king.image.imageviewer.R;

import java.util.ArrayList;

import previewloader.PreviewImageLoader;

public class PicturePreview {

    static final String EXTRA_DATA = "preview.data";
    static final String EXTRA_SELECTION = "preview.selection";
    static final String EXTRA_INDICATOR = "preview.indicator";
    static final String EXTRA_THEME = "preview.theme";
    static final String EXTRA_ORIENTATION = "preview.orientation";

    /** The loader of the viewer last started; an object, so it is kept here rather than in the Intent. */
    static PreviewImageLoader imageLoader;

    private final ArrayList<String> data = new ArrayList<>();
    private PreviewImageLoader loader;
    private int selection;
    private boolean showIndicator;
    private int theme = R.style.ImageViewerTheme;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;

    /** @param path the picture to show (a file path, Uri or url) */
    public static PicturePreview load(String path) {
        PicturePreview preview = new PicturePreview();
        preview.data.add(path);
        return preview;
    }

    public PicturePreview setImageLoader(PreviewImageLoader loader) {
        this.loader = loader;
        return this;
    }

    /** @param position the picture shown first; beyond the pictures loaded, the last one */
    public PicturePreview setSelection(int position) {
        this.selection = position;
        return this;
    }

    public PicturePreview showIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public PicturePreview setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** @param orientation an ActivityInfo.SCREEN_ORIENTATION_* value */
    public PicturePreview setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public void start(Activity activity) {
        imageLoader = loader;
        activity.startActivity(new Intent(activity, PicturePreviewActivity.class)
                .putStringArrayListExtra(EXTRA_DATA, data)
                .putExtra(EXTRA_SELECTION, selection)
                .putExtra(EXTRA_INDICATOR, showIndicator)
                .putExtra(EXTRA_THEME, theme)
                .putExtra(EXTRA_ORIENTATION, orientation));
    }
}
