/*
 * Supplies the login request as an RxJava Observable for the login screen's presenter. It gets the
 * NetService Retrofit interface through the repository manager that the injector passes to the
 * constructor. It also listens for lifecycle pause events, and on pause it only writes a debug
 * log.
 */
package com.brivadex.qm.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivadex.qm.mvp.contract.LoginContract;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.net.NetService;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.LoginModel {
    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserInfoBean> login(String name, String pwd, boolean isRemPwd) {
        // Building the call does not send anything; the Retrofit Observable is cold, so the
        // request goes out only when the presenter subscribes.
        Observable<UserInfoBean> observable =mRepositoryManager.
                obtainRetrofitService(NetService.class)
                .login(name, pwd);
        return observable;
    }

    /**
     * Fires when the owning lifecycle reaches ON_PAUSE; it releases nothing and only logs through
     * Timber.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
