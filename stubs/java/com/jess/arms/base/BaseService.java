// Stand-in for MVPArms' BaseService (com.jess.arms.base): a started service whose subclass sets up in init().
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {

    public abstract void init();

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
