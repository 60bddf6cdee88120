/*
 * Builds a dialog from a layout resource and sizes its window from that layout's root width and
 * margins. createContentView inflates the root and keeps it in contentView. createLayoutParams is
 * called from show after onCreate, and reads that root's FrameLayout params to set the window
 * width and the subclass's gravity.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zenlezo.album.utils.ScreenUtils;

public abstract class LayoutDialog extends BaseDialog {

    public LayoutDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutRes();

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        // The cast holds because the root was inflated against a FrameLayout parent, and
        // contentView is only set once createContentView has run.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        // match_parent: screen width minus the layout's horizontal margins
        if (layoutParams.width == FrameLayout.LayoutParams.MATCH_PARENT) {
            // For example, a 1080-pixel screen with 40-pixel left and right margins gives a window
            // 1000 pixels wide.
            attributes.width = ScreenUtils.getScreenWidth(getContext()) - layoutParams.leftMargin - layoutParams.rightMargin;
        } else if (layoutParams.width == FrameLayout.LayoutParams.WRAP_CONTENT) {
            attributes.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else {
            // A fixed width in pixels passes through unchanged, and the height keeps the window's
            // current value.
            attributes.width = layoutParams.width;
        }

        attributes.gravity = getGravity();
        return attributes;
    }

    public abstract int getGravity();

    public View contentView;

    @Override
    public View createContentView() {
        // The unattached FrameLayout parent lets inflate turn the root's layout_width and margins
        // into FrameLayout params instead of discarding them.
        contentView = getLayoutInflater().inflate(getLayoutRes(), new FrameLayout(getContext()), false);
        return contentView;
    }

}
