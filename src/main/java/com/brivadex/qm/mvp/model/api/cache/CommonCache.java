/*
 * RxCache provider that wraps the login Observable and keeps its result for two minutes, stored
 * per DynamicKey.
 */
package com.brivadex.qm.mvp.model.api.cache;

import com.brivadex.qm.my.bean.UserInfoBean;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface CommonCache{
    //evictProvider 为 true 时 , 即使 @LifeCache 设置的缓存未过期 , 也不从缓存中读取数据 , 重新发起请求
    //2分钟之内有效
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<UserInfoBean>> login(Observable<UserInfoBean> userInfoBean, DynamicKey idLastUserQueried, EvictProvider evictProvider);
}
