/*
 * Manages cart entries in a Realm opened on "qmrealm.realm" at schema version 1. Adds run as an
 * async transaction, while deletes and quantity changes run as synchronous transactions on the
 * calling thread. The two load methods start async queries whose results reach the handler set
 * through setOnLoadCartDataListener via one shared change listener. close removes those listeners,
 * closes the Realm and cancels a pending add, after which the instance cannot be reused.
 */
package com.brivadex.qm.db;

import android.util.Log;

import com.brivadex.qm.db.bean.ShopCartInfoBean;
import com.brivadex.qm.db.bean.SubmitShopCartBean;
import com.brivadex.qm.db.iml.OnLoadCartDataHandler;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

//用于购物车列表的管理
public class ShopCartDbHelper {
    Realm mRealm;
    RealmResults<ShopCartInfoBean> cartList;
    RealmResults<ShopCartInfoBean> merchantCartList;
    OnLoadCartDataHandler handler;
    /**
     * Only the most recent async add is kept. An earlier one that is still pending is no longer
     * reachable for cancelling.
     */
    RealmAsyncTask transaction;

    public ShopCartDbHelper() {
        mRealm = Realm.getInstance(new RealmConfiguration.Builder().name("qmrealm.realm").schemaVersion(1l).build());
    }

    public void setOnLoadCartDataListener(OnLoadCartDataHandler handler) {
        this.handler = handler;
    }

    //增加一项部分商家信息
    public void addCartInfo(final SubmitShopCartBean bean) {
        if (bean == null) {
            return;
        }
        // copyToRealm stores the whole submit bean together with its nested cart entries and
        // attribute lists as new managed objects.
        transaction = mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(bean);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Log.i("qm", "添加数据库成功");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                Log.i("qm", "添加数据库失败:" + error.getMessage());
            }
        });


    }

    //删除单个商品  商品id
    public void delOneInfo(final String id) {
        // The query runs before the transaction. The loop deletes only the first entry whose id
        // matches, so any later duplicates remain.
        final RealmResults<ShopCartInfoBean> list = mRealm.where(ShopCartInfoBean.class).findAll();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (list.get(i).getId().equals(id)) {
                        list.deleteFromRealm(i);
                        break;
                    }
                }

            }
        });
    }

    //删除所商家所有信息
    public void delAllMerchantInfo(final String merchantId) {
        // Deletes every entry with this merchantId. No match means an empty result, so nothing is
        // deleted.
        final RealmResults<ShopCartInfoBean> cartList = mRealm.where(ShopCartInfoBean.class).equalTo("merchantId", merchantId).findAll();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                cartList.deleteAllFromRealm();
            }
        });
    }

    //通过购物车商品id修改商品的数量
    public void changeCartInfoByMerchantId(String id, int quantity) {
        // Only the first entry with a matching id is changed. If nothing matches, the method
        // returns without opening a transaction.
        ShopCartInfoBean bean = mRealm.where(ShopCartInfoBean.class).equalTo("id", id).findFirst();
        if (bean == null) {
            return;
        }
        // Realm allows changes to a managed object only inside a write transaction, so the setter
        // is bracketed by begin and commit.
        mRealm.beginTransaction();
        bean.setProductQuantity(quantity);
        mRealm.commitTransaction();
    }

    //加载所有的购物车信息
    public void loadAllCartInfo() {
        // The async query calls the listener once it completes and again whenever the matching
        // data changes.
        cartList = mRealm.where(ShopCartInfoBean.class).findAllAsync();
        if (callback != null) {
            cartList.addChangeListener(callback);
        }
    }

    //通过商户id查询商品信息
    public void loadCartInfoByMerchantId(String merchantId) {
        // Detaching the previous merchant query keeps results from an older merchant from reaching
        // the handler.
        if (merchantCartList != null) {
            merchantCartList.removeChangeListener(callback);
        }
        merchantCartList = mRealm.where(ShopCartInfoBean.class).equalTo("merchantId", merchantId).findAllAsync();
        if (callback != null) {
            merchantCartList.addChangeListener(callback);
        }
    }

    /**
     * Both queries share this listener, so the handler receives a plain list and cannot tell which
     * query produced it. copyFromRealm returns unmanaged copies that stay readable after the Realm
     * closes.
     */
    public RealmChangeListener callback = new RealmChangeListener<RealmResults<ShopCartInfoBean>>() {
        @Override
        public void onChange(RealmResults<ShopCartInfoBean> element) {
            List<ShopCartInfoBean> list = mRealm.copyFromRealm(element);
            Log.i("qm", "查询数据库完成 list.size()=" + list.size());
            if (handler != null) {
                handler.onloadCartInfo(list);
            }
        }
    };

    public void close() {
        //监听需在关闭Realm之前移除
        if (cartList != null) {
            cartList.removeChangeListener(callback);
        }
        if (merchantCartList != null) {
            merchantCartList.removeChangeListener(callback);
        }
        if (mRealm != null) {
            mRealm.close();
        }
        // A pending add is cancelled only after the Realm has been closed.
        onStop();
    }

    private void onStop() {
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
        }
    }
}
