/*
 * Dagger module for the login screen. It binds the LoginModel class to its contract type and
 * builds RxPermissions, a two-column grid layout manager and an empty UserInfoBean, each marked
 * ActivityScope. The first two read the LoginView, so a LoginView must be available in the graph.
 */
package com.brivadex.qm.mvp.di.module;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.brivadex.qm.mvp.contract.LoginContract;
import com.brivadex.qm.mvp.model.LoginModel;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class LoginModule {


    @Binds
    abstract LoginContract.LoginModel bindLoginModel(LoginModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(LoginContract.LoginView view) {
        // The cast throws ClassCastException unless getActivity returns a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(LoginContract.LoginView view) {
        return new GridLayoutManager(view.getActivity(), 2);
    }

    @ActivityScope
    @Provides
    static UserInfoBean provideUserInfoBean() {
        return new UserInfoBean();
    }
}
