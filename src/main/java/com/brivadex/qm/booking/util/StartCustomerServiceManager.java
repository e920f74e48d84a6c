/*
 * Opens a one-to-one chat with customer service by loading the service staff list, picking one
 * entry at random and starting a session with that entry's smId. When the load fails, reports an
 * error, returns no entry, or returns an entry with an empty smId, it opens a session with a fixed
 * default account id instead. A single shared instance holds the model, and the model's callbacks
 * show and hide a loading dialog around the request.
 */
package com.brivadex.qm.booking.util;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.bean.CustomerServiceBean;
import com.brivadex.qm.booking.model.LoadCustomerSericesModel;
import com.brivadex.qm.booking.model.entitystr.CustomerServiceStrBean;
import com.brivadex.qm.booking.view.LoadCustomerSericeView;
import com.brivadex.qm.message.chat.session.SessionHelper;
import com.brivadex.qm.util.MSDialogManager;

import java.util.List;
import java.util.Random;

/**
 * Description:管理 启动客服聊天的管理器
 */
public class StartCustomerServiceManager {

    private static StartCustomerServiceManager customerServiceManager;

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static StartCustomerServiceManager getIntance() {
        if (customerServiceManager == null) {
            synchronized (StartCustomerServiceManager.class) {
                if (customerServiceManager == null) {
                    customerServiceManager = new StartCustomerServiceManager();
                }
            }
        }
        return customerServiceManager;
    }

    LoadCustomerSericesModel model;

    private Activity currentActivity;

    public void startLoadCustomerService(final Activity activity) {
        currentActivity = activity;
        // The model and its callbacks are created on the first call and reused on later calls.
        if (model == null) {
            model = new LoadCustomerSericesModel(new LoadCustomerSericeView() {
                @Override
                public void loadCustomerSerice(CustomerServiceStrBean bean) {
                    if (bean.isSuccess()) {
                        List<CustomerServiceBean> data = bean.getData();
                        CustomerServiceBean aim = getAimServicer(data);
                        if (aim != null && !StringUtil.isEmpty(aim.getSmId())) {
                            SessionHelper.startP2PSession(currentActivity, aim.getSmId());
                        } else {
                            startDefaultServicer(currentActivity);
                        }
                    } else {
                        startDefaultServicer(currentActivity);
                    }
                }

                @Override
                public void showLoading() {
                    MSDialogManager.getIntance().showDialog(currentActivity);
                }

                @Override
                public void hideLoading() {
                    MSDialogManager.getIntance().hideLoading();
                }

                @Override
                public void onError() {
                    // Hides the dialog before falling back to the default account.
                    MSDialogManager.getIntance().hideLoading();
                    startDefaultServicer(currentActivity);
                }
            });
        }
        model.loadCustomerSerices();

    }

    private CustomerServiceBean getAimServicer(List<CustomerServiceBean> list) {
        // A null or empty list yields null, which the caller turns into the default session.
        if (list == null || list.isEmpty()) {
            return null;
        }
        int size = list.size();
        if (size == 1) {
            return list.get(0);
        }
        Random random = new Random();
        // nextInt(size) yields 0 to size − 1 with equal chance; for example, three entries give
        // index 0, 1 or 2.
        int i = random.nextInt(size);
        if (i >= size) {
            i = 0;
        }
        return list.get(i);
    }

    private void startDefaultServicer(Context context) {
        SessionHelper.startP2PSession(context, "1307255062984134658");
    }

}
