/*
 * Shows a permission explanation from a fixed layout pinned to the top of the screen, which
 * outside touches cannot dismiss. The caller sets message before the dialog first shows, and
 * bindViews copies it into the content text view.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenlezo.album.R;

public class PermissionExplainDialog2 extends LayoutDialog implements View.OnClickListener {

    public TextView titleView,messageView;
    /**
     * Read only in bindViews, so changes after the first show do not reach the screen, and null
     * keeps the layout's own text.
     */
    public String message;

    public PermissionExplainDialog2(Context context) {
        super(context);

    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Back press can still cancel, since isCancelable keeps the base default of true.
        return false;
    }

    @Override
    public void bindViews(View view) {
        titleView=view.findViewById(R.id.tvTitle);
        messageView=view.findViewById(R.id.tvContent);
        if (message!=null){
            messageView.setText(message);
        }
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_dialog_permission_explain;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
