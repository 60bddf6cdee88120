package preview;

import android.app.Activity;

import previewloader.PreviewImageLoader;

// SKELETON: to be written by its issue
public class PicturePreview {
    public static PicturePreview load(String path) { return new PicturePreview(); }
    public PicturePreview setImageLoader(PreviewImageLoader l) { return this; }
    public PicturePreview setSelection(int p) { return this; }
    public PicturePreview showIndicator(boolean b) { return this; }
    public PicturePreview setTheme(int t) { return this; }
    public PicturePreview setOrientation(int o) { return this; }
    public void start(Activity a) {}
}
