/*
 * Base activity with a title bar, a navigation bar, an optional custom keyboard and a single
 * swappable content area. initViews binds these from the wa_activity_base_page layout that
 * getLayoutId supplies. showPage swaps a BasePage in at once, while switchPage and
 * switchPageWithCallback can first play a ShakeAnimation on the page parent and then slide the new
 * page down into place. Each swap replaces the previous page, records it as currentPage and calls
 * onPageAttached before any animation runs, and release adds animation and keyboard teardown to
 * the base cleanup.
 */
package cn.obdavio.sdk.wiiauth.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.KeyboardController;
import cn.obdavio.sdk.wiiauth.widget.ShakeAnimation;
import cn.obdavio.sdk.wiiauth.widget.TitleBar;
import cn.obdavio.sdk.wiiauth.widget.anim.AnimationCallback;

/**
 * 含有标题的自定义页面Activity
 */
public abstract class BasePageActivity extends BaseActivity {
    /**
     * These public view fields stay null until initViews runs from BaseActivity.onCreate.
     */
    public TitleBar titleBar;
    private KeyboardView keyboardView;
    private KeyboardController keyboardHelper;
    private LinearLayout activityLayout;
    public RelativeLayout navBar;
    public FrameLayout pageParent;
    public RelativeLayout pageLayout;
    public RelativeLayout backButton;
    public TextView moreButton;
    public TextView titleText;
    public BasePage currentPage;
    private ShakeAnimation transitionAnim;
    private ObjectAnimator slideAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wa_activity_base_page;
    }

    @Override
    public void initViews() {
        super.initViews();
        activityLayout = findViewById(R.id.layout_activity);
        pageParent = findViewById(R.id.layout_page_parent);
        pageLayout = findViewById(R.id.layout_page);
        titleBar = findViewById(R.id.titlebar);
        keyboardView = findViewById(R.id.kbview);
        backButton = findViewById(R.id.navbar_back);
        titleText = findViewById(R.id.navbar_title);
        moreButton = findViewById(R.id.navbar_more);
        navBar = findViewById(R.id.navbar);
        // The keyboard controller exists only when the layout has the kbview view; otherwise
        // getKeyboardHelper returns null.
        if (keyboardView != null) {
            keyboardHelper = new KeyboardController(keyboardView);
            keyboardHelper.attach(activityLayout);
            keyboardHelper.setup();
        }
    }

    public void hideMoreButton() {
        moreButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(null);
    }

    public void setBackListener(View.OnClickListener backListener) {
        // A null listener hides the back button; a non-null one does not make a hidden button
        // visible again.
        if (backListener == null) {
            backButton.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(backListener);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public KeyboardController getKeyboardHelper() {
        return keyboardHelper;
    }

    public void showPage(BasePage page) {
        // Shows the page at once with no animation; pageLayout holds only the newest page, since
        // all earlier views are removed.
        if (page == null) return;
        currentPage = page;
        pageLayout.removeAllViews();
        pageLayout.addView(currentPage);
        pageLayout.setVisibility(View.VISIBLE);
        onPageAttached(page);
    }

    public void switchPage(final BasePage page, boolean dismissCurrent) {
        // With dismissCurrent the shake plays first and the old page is hidden when it ends, then
        // the new page slides in with no delay; otherwise the slide starts after 400 ms and the
        // old page is simply removed.
        if (dismissCurrent) {
            runTransition(new AnimationCallback() {
                @Override
                public void onFinish() {
                    if (currentPage != null) {
                        currentPage.setVisibility(View.GONE);
                    }
                    showPageDelayed(page, 0);
                }
            });
        } else {
            showPageDelayed(page, 400);
        }
    }

    public interface PageTransitionListener {
        void onTransitionEnd();
    }

    /**
     * Same flow as switchPage, with the listener told when the slide-in animation ends.
     */
    public void switchPageWithCallback(final BasePage page, boolean dismissCurrent, final PageTransitionListener listener) {
        if (dismissCurrent) {
            runTransition(new AnimationCallback() {
                @Override
                public void onFinish() {
                    if (currentPage != null) {
                        currentPage.setVisibility(View.GONE);
                    }
                    showPageDelayedWithCallback(page, 0, listener);
                }
            });
        } else {
            showPageDelayedWithCallback(page, 400, listener);
        }
    }

    private void showPageDelayed(BasePage page, int delay) {
        if (page == null) return;
        currentPage = page;
        pageLayout.removeAllViews();
        pageLayout.addView(currentPage);
        // Kept INVISIBLE until the animator starts, so during the start delay the page is not seen
        // at its final position before it slides.
        pageLayout.setVisibility(View.INVISIBLE);
        onPageAttached(page);
        animatePageIn(delay, null);
    }

    private void showPageDelayedWithCallback(BasePage page, int delay, PageTransitionListener listener) {
        if (page == null) return;
        currentPage = page;
        pageLayout.removeAllViews();
        pageLayout.addView(currentPage);
        pageLayout.setVisibility(View.INVISIBLE);
        onPageAttached(page);
        animatePageIn(delay, listener);
    }

    public abstract void onPageAttached(BasePage page);

    /**
     * One ShakeAnimation is reused, and setting a new callback replaces the previous one.
     */
    private void runTransition(AnimationCallback callback) {
        if (transitionAnim == null) {
            transitionAnim = new ShakeAnimation();
        }
        transitionAnim.setCallback(callback);
        pageParent.startAnimation(transitionAnim);
    }

    private void animatePageIn(int delay, final PageTransitionListener listener) {
        AuthUtils.MeasuredSize size = AuthUtils.measureView(pageLayout);
        // Starts one measured page height above its place, e.g. a 600 px page moves from
        // translationY -600 to 0 over 400 ms.
        slideAnimator = ObjectAnimator.ofFloat(pageLayout, "translationY", -size.getHeight(), 0);
        slideAnimator.setDuration(400);
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (pageLayout != null) {
                    pageLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the animator from release also counts as an end, so the listener can fire
                // during teardown.
                if (listener != null) {
                    listener.onTransitionEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        slideAnimator.setStartDelay(delay);
        slideAnimator.start();
    }

    @Override
    public void release() {
        // Base cleanup runs first, then this class's animations and keyboard.
        super.release();
        if (transitionAnim != null) {
            transitionAnim.cancel();
            transitionAnim = null;
        }

        if (slideAnimator != null) {
            slideAnimator.end();
        }
        slideAnimator = null;
        currentPage = null;
        if (keyboardView != null) {
            keyboardView.onDetachedFromWindow();
            keyboardView = null;
        }

        backButton.setOnClickListener(null);
    }
}
