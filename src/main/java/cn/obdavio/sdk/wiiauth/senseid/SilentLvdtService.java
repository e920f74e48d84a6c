/*
 * Forwards liveness results to a client bound over AIDL. onBind registers this service as
 * ServiceManager's authListener and returns a ServiceBinder, through which the client sets its
 * AuthCallback. onDataReceived Base64-encodes the bytes without line wraps before forwarding them,
 * onError forwards the code, and both do nothing while no callback is set. onUnbind drops the
 * callback and the binder, so a later bind gets a new binder and must call setCallback again.
 */
package cn.obdavio.sdk.wiiauth.senseid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import cn.obdavio.sdk.wiiauth.RemoteAuthService;
import cn.obdavio.sdk.wiiauth.AuthCallback;
import cn.obdavio.sdk.wiiauth.listener.AuthListener;
import cn.obdavio.sdk.wiiauth.util.manager.ServiceManager;

/**
 * 静默活体服务，将检测结果回调给绑定方
 */
public class SilentLvdtService extends Service implements AuthListener {
    /**
     * 认证结果回调
     */
    private AuthCallback callback;
    /**
     * Binder
     */
    private ServiceBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        ServiceManager.getInstance().authListener = this;
        if (binder == null) {
            binder = new ServiceBinder();
        }
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        callback = null;
        binder = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (ServiceManager.getInstance().authListener == this) {
            ServiceManager.getInstance().authListener = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDataReceived(byte[] data, String debugFaceImageDir) {
        if (callback != null) {
            try {
                callback.onData(Base64.encodeToString(data, Base64.NO_WRAP));
            } catch (RemoteException e) {
                // A RemoteException from the client is only printed, so the result is lost but the
                // service keeps running.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onError(int errorCode) {
        if (callback != null) {
            try {
                callback.onError(errorCode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * AIDL Binder实现
     */
    public final class ServiceBinder extends RemoteAuthService.Stub {
        @Override
        public final void setCallback(AuthCallback callback) {
            SilentLvdtService.this.callback = callback;
        }
    }
}
