/*
 * A FrameLayout that inflates the subclass's layout into itself from every constructor, with full
 * width and wrap-content height.
 */
package cn.obdavio.sdk.wiiauth.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BasePage extends FrameLayout {

    public BasePage(Context context) {
        super(context);
        initLayout();
    }

    public BasePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public BasePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * 初始化视图
     */
    public void initLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This runs inside the superclass constructor, before subclass fields are initialized, so
        // getInflateView must not depend on them.
        inflate(getContext(), getInflateView(), this);
    }

    public abstract int getInflateView();
}
