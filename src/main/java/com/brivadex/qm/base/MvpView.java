/*
 * Loading and error callbacks implemented by BaseActivity and BaseFragment.
 */
package com.brivadex.qm.base;

public interface MvpView {
    void showLoading();

    void hideLoading();

    void onError();
}
