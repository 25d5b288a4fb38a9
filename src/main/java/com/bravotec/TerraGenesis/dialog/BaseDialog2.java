/*
 * Base for dialogs whose subclasses give a layout and two setup hooks. onCreate sets the layout,
 * turns off cancel-on-outside-touch, optionally pads the decor view left and right, makes the
 * window full width with content height and the chosen alpha, then calls initData and then
 * initListener. setHasPadding and setAlpha only take effect if called before onCreate runs,
 * usually before the first show.
 */
package com.bravotec.TerraGenesis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bravotec.TerraGenesis.R;

public abstract class BaseDialog2 extends Dialog {

    protected BaseDialog2(Context context) {
        super(context, R.style.Dialog);
    }

    protected BaseDialog2(Context context,
                          boolean cancelable,
                          OnCancelListener cancelListener) {
        // Unlike the other constructors, this one does not pass R.style.Dialog.
        super(context, cancelable, cancelListener);

    }
    /**
     * 是否设置左右内边距
     */
    private boolean hasPadding = true;

    public BaseDialog2 setHasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
        return this;
    }

    protected BaseDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog2(Context context, boolean hasPadding) {
        super(context, R.style.Dialog);
        this.hasPadding = hasPadding;
    }



    /**
     * 透明度
     */
    private float alpha = 1f;

    public BaseDialog2 setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public static int dp2px(float dp) {
        // Uses system display density and rounds to nearest, e.g. 40dp at density 2.0 gives 80.5,
        // cast to 80.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setCanceledOnTouchOutside(false);
        //内容位置Padding
        if (hasPadding) {
            int padding = dp2px(40);
            getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        }
        //Window设置透明度
        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.alpha = alpha;
            // Pushes the edited attributes back to the window so width, height and alpha apply.
            onWindowAttributesChanged(wl);
        }

        // Runs after setContentView, so subclasses can find their views here.
        initData();
        initListener();
    }

    protected abstract int getLayoutResId();

    protected abstract void initData();

    protected abstract void initListener();

}
