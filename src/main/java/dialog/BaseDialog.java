/*
 * Defines a dialog skeleton whose subclasses supply the content view, view binding, outside-touch
 * behaviour and window layout. onCreate applies the cancel flags, then creates, installs and binds
 * the content view in that order. show then applies the subclass's window attributes once the
 * dialog is visible.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zenlezo.album.R;

public abstract class BaseDialog extends Dialog {

    /**
     * Falls back to the BaseDialog style resource as the theme when the caller gives none.
     */
    public BaseDialog(Context context) {
        this(context, R.style.BaseDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 创建弹窗布局参数
     */
    public abstract WindowManager.LayoutParams createLayoutParams();

    /**
     * 创建弹窗内容布局
     */
    public abstract View createContentView();

    /**
     * 是否触摸外部可取消显示
     */
    public abstract boolean isCanceledOnTouchOutside();

    /**
     * 绑定控件相关
     */
    public abstract void bindViews(View view);

    /**
     * Back-press cancellation is on by default, and subclasses override this to block it.
     */
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        // bindViews receives the exact view just installed, so its lookups run on the live
        // content.
        View contentView = createContentView();
        setContentView(contentView);
        bindViews(contentView);
    }

    @Override
    public void show() {
        // Attributes are applied after super.show(), which runs onCreate on first display, so
        // subclasses can read the content view created there. A null result keeps the theme's
        // window attributes.
        super.show();
        WindowManager.LayoutParams layoutParams = createLayoutParams();
        if (layoutParams != null) {
            getWindow().setAttributes(layoutParams);
        }
    }
}
