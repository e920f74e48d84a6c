// Stand-in for MVPArms' generated BaseActivity_MembersInjector (com.jess.arms.base): sets the injected presenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    @SuppressWarnings("unchecked")
    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, IPresenter mPresenter) {
        instance.mPresenter = (P) mPresenter;
    }
}
