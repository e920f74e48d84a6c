/*
 * What the AIDL tool makes from AuthCallback.aidl:
 * interface AuthCallback { void onData(String data); void onError(int errorCode); } - the bound client's side of SilentLvdtService.
 */
package cn.obdavio.sdk.wiiauth;

/**
 * Binder interface with two calls that return a result to a client: a text value through onData or
 * a numeric code through onError.
 */
public interface AuthCallback extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements cn.obdavio.sdk.wiiauth.AuthCallback {
        /**
         * Names the interface in every transaction; both sides must use the same string, or
         * enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "cn.obdavio.sdk.wiiauth.AuthCallback";

        public Stub() {
            // Registering the local object under the descriptor lets queryLocalInterface find it
            // when the binder stays in this process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process is returned as the object itself
         * with no marshalling, and one from another process is wrapped in a Proxy that marshals
         * each call.
         */
        public static cn.obdavio.sdk.wiiauth.AuthCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof cn.obdavio.sdk.wiiauth.AuthCallback))) {
                return ((cn.obdavio.sdk.wiiauth.AuthCallback) iin);
            }
            return new cn.obdavio.sdk.wiiauth.AuthCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onData: {
                    // Checks the token the Proxy wrote first, then reads the arguments in the same
                    // order they were written.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onData(_arg0);
                    // An empty exception header tells the Proxy's readException that the call
                    // returned normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements cn.obdavio.sdk.wiiauth.AuthCallback {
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
            public void onData(java.lang.String data) throws android.os.RemoteException {
                // Parcels come from the shared pool and are recycled in finally, even when
                // transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    // Flag 0 makes this a two-way call: it blocks until the other side has run
                    // onData and replied.
                    mRemote.transact(Stub.TRANSACTION_onData, _data, _reply, 0);
                    // Rethrows on this side an exception that the stub wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int errorCode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order; both sides must agree
         * on them, so reordering the methods changes the protocol.
         */
        static final int TRANSACTION_onData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onData(java.lang.String data) throws android.os.RemoteException;

    public void onError(int errorCode) throws android.os.RemoteException;

}
