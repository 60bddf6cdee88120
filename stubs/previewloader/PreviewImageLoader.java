package previewloader;

// SKELETON: to be written by its issue
public class PreviewImageLoader {
}
