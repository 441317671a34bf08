/*
 * Carries two calls to the step service across processes. A caller turns the service's IBinder
 * into a pwwH with xs.xs, which gives the service object itself in the same process and a Proxy
 * otherwise. The Proxy writes the interface token and a transaction code into a Parcel and blocks
 * on transact. The service's onTransact checks the token, runs RA or xs and writes the reply, so
 * both sides must agree on the descriptor and the codes.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the step service (stepcounter.TodayStepService), AIDL style: RA() is
 * today's steps, xs() closes the step notification. xs.xs(IBinder) is Stub.asInterface.
 */
public interface pwwH extends IInterface {

    int RA() throws RemoteException;

    void xs() throws RemoteException;

    /** The service side (Stub); a client in another process gets a proxy. */
    abstract class xs extends Binder implements pwwH {

        /**
         * The Proxy writes this token and onTransact checks it; on a mismatch enforceInterface
         * throws, so both processes need the same string.
         */
        private static final String DESCRIPTOR = "com.qq.e.comm.cfg.scda.pwwH";
        /**
         * These are codes 1 and 2 of the user range; the Proxy and onTransact must map them to the
         * same methods.
         */
        static final int TRANSACTION_RA = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_xs = IBinder.FIRST_CALL_TRANSACTION + 1;

        public xs() {
            attachInterface(this, DESCRIPTOR);
        }

        public static pwwH xs(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the service's own process the binder holds the attached object, so calls go
            // straight to it without parceling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof pwwH) {
                return (pwwH) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_RA:
                    data.enforceInterface(DESCRIPTOR);
                    int steps = RA();
                    // The Proxy calls readException before readInt, so the no-exception marker
                    // must be written before the step count.
                    reply.writeNoException();
                    reply.writeInt(steps);
                    return true;
                case TRANSACTION_xs:
                    data.enforceInterface(DESCRIPTOR);
                    xs();
                    reply.writeNoException();
                    return true;
                default:
                    // Binder handles the other codes, such as the system's interface query.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements pwwH {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int RA() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_RA, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void xs() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_xs, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
