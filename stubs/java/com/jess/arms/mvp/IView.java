// Stand-in for MVPArms' IView (com.jess.arms.mvp): the loading hooks a view may show.
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
