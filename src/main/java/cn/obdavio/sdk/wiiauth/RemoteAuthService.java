/*
 * What the AIDL tool makes from RemoteAuthService.aidl:
 * interface RemoteAuthService { void setCallback(AuthCallback callback); } - the binder SilentLvdtService returns.
 */
package cn.obdavio.sdk.wiiauth;

/**
 * Binder interface with a single call, setCallback, which hands a client's AuthCallback binder to
 * the other side.
 */
public interface RemoteAuthService extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements cn.obdavio.sdk.wiiauth.RemoteAuthService {
        /**
         * Must match on both sides for enforceInterface to accept a transaction.
         */
        private static final java.lang.String DESCRIPTOR = "cn.obdavio.sdk.wiiauth.RemoteAuthService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static cn.obdavio.sdk.wiiauth.RemoteAuthService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from this process yields the local object directly; a remote one is wrapped
            // in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof cn.obdavio.sdk.wiiauth.RemoteAuthService))) {
                return ((cn.obdavio.sdk.wiiauth.RemoteAuthService) iin);
            }
            return new cn.obdavio.sdk.wiiauth.RemoteAuthService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_setCallback: {
                    data.enforceInterface(descriptor);
                    cn.obdavio.sdk.wiiauth.AuthCallback _arg0;
                    // The received binder is turned back into an AuthCallback. A null binder gives
                    // null, a binder from this process gives the original object, and a remote one
                    // gives an AuthCallback proxy that the implementation can call later.
                    _arg0 = cn.obdavio.sdk.wiiauth.AuthCallback.Stub.asInterface(data.readStrongBinder());
                    this.setCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements cn.obdavio.sdk.wiiauth.RemoteAuthService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setCallback(cn.obdavio.sdk.wiiauth.AuthCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the binder crosses the process boundary; a null callback is sent as a
                    // null binder and arrives as null.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Two-way call: it returns only after the implementation's setCallback has run
                    // and replied.
                    mRemote.transact(Stub.TRANSACTION_setCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * The only code of this interface, so it must match on both sides.
         */
        static final int TRANSACTION_setCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void setCallback(cn.obdavio.sdk.wiiauth.AuthCallback callback) throws android.os.RemoteException;

}
