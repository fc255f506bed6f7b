/*
 * Defines a Binder IPC contract with one call that returns a service name string. The service side
 * extends Stub, which registers itself under the descriptor and answers transaction code 1 by
 * running getServiceName and writing the result into the reply. Clients call asInterface: in the
 * same process they get the Stub object directly, otherwise a Proxy that marshals the call across
 * the binder. Both sides must use the same descriptor and code, and read the reply in the order it
 * was written.
 */
package com.belrivel.business;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * com.belrivel.business.IMyAidlInterface 返回服务的名字
 */
public interface IMyAidlInterface extends IInterface {
    @SuppressWarnings("RedundantThrows")
    public String getServiceName() throws RemoteException;

    /**
     * 服务端实现接口的Stub子类
     */
    abstract class Stub extends Binder implements IMyAidlInterface {
        private static final String DESCRIPTOR = "com.belrivel.business.IMyAidlInterface";
        static final int TRANSACTION_getServiceName = 1;

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface return this object to
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMyAidlInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A local match skips parceling entirely; any other binder is wrapped so each call
                // becomes a transact.
                return (iInterface != null && iInterface instanceof IMyAidlInterface) ?
                        (IMyAidlInterface) iInterface :
                        new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getServiceName:
                    // Rejects a parcel whose interface token is not this descriptor before any
                    // work is done.
                    data.enforceInterface(DESCRIPTOR);
                    String result = getServiceName();
                    // The no-exception marker must come before the string, because Proxy reads the
                    // exception status first.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                // Answers the standard descriptor query that the binder framework sends.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

            }
            // Codes this switch does not handle fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        //在Client端的代理类
        private static class Proxy implements IMyAidlInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getServiceName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking call that waits for the reply parcel.
                    mRemote.transact(TRANSACTION_getServiceName, data, reply, 0);
                    // Rethrows an exception reported by the remote side before the string is read,
                    // mirroring the write order in onTransact.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from a shared pool, so they are recycled even when the
                    // call throws.
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
