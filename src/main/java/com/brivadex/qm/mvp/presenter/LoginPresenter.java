/*
 * Runs the login screen's flow between the view and LoginModel. When the lifecycle is created it
 * asks for external-storage permission. requestFromModel subscribes to the model's login
 * Observable, shows and hides loading around the request, and passes the resulting user to
 * loginSuccess. Field injection fills the error handler, the app manager and the Application after
 * construction. onDestroy clears them.
 */
package com.brivadex.qm.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivadex.qm.mvp.contract.LoginContract;
import com.brivadex.qm.my.bean.UserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApp;
    /**
     * Not set anywhere in this class; onDestroy only clears it.
     */
    UserInfoBean userInfoBean;


    @Inject
    public LoginPresenter(LoginContract.LoginModel model, LoginContract.LoginView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Runs on ON_CREATE, so mRootView and mErrorHandler must already be injected.
        requestPermission();
    }

    private void requestPermission() {
        // All three permission callbacks are empty, so the login flow continues whatever the user
        // picks.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    public void requestFromModel(String name, String pwd, boolean isRemPwd) {
        /**
         * doOnSubscribe：订阅关系确定后，Observer 将接收到来自 Observable 的数据，即
         * subscriber 方法时会回调,可以在这里进行界面loading展示等操作
         *
         * subscribeOn:多次指定被观察者 生产事件 的线程，只有第一次的生效，其他的忽略,
         * 所以设置多次也没用
         * observeOn:多次指定观察者 接收 Observable 的数据的线程，每指定一次，就生
         * 效一次
         *
         * doFinally：操作符指示 Observable 在完成后执行一个动作
         */
        mModel.login(name, pwd, isRemPwd)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        mRootView.loginSuccess(bean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after super.onDestroy drops the references to the injected objects once the
        // presenter is finished.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApp = null;
        this.userInfoBean = null;
    }
}
