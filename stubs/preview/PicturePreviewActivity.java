// Stand-in for the image viewer library com.king.image.imageviewer (not served by any registry here):
// its full-screen viewer. Shows the selected picture of those PicturePreview loaded through
// PicturePreview's image loader, and "n/total" below it when the indicator is on.
package preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weltatra.jiepai.R;

import java.util.List;

public class PicturePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        setTheme(intent.getIntExtra(PicturePreview.EXTRA_THEME, com.king.image.imageviewer.R.style.ImageViewerTheme));
        super.onCreate(savedInstanceState);
        setRequestedOrientation(intent.getIntExtra(PicturePreview.EXTRA_ORIENTATION, getRequestedOrientation()));
        setContentView(R.layout.picture_preview_activity);

        List<String> data = intent.getStringArrayListExtra(PicturePreview.EXTRA_DATA);
        int position = Math.max(0, Math.min(intent.getIntExtra(PicturePreview.EXTRA_SELECTION, 0), data.size() - 1));
        PicturePreview.imageLoader.loadImage(this, findViewById(R.id.ivPreviewImage), data.get(position));

        TextView indicator = findViewById(R.id.tvPreviewIndicator);
        indicator.setText((position + 1) + "/" + data.size());
        indicator.setVisibility(intent.getBooleanExtra(PicturePreview.EXTRA_INDICATOR, false) ? View.VISIBLE : View.GONE);
    }
}
