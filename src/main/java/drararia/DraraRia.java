/*
 * Declares a Binder interface with register and unregister calls for an OaidCallback, plus a
 * client-side proxy. Each proxy method writes the interface token and the callback's binder into a
 * request parcel and sends it over remote with transaction code 2 or 3. It then reads the reply
 * for a remote exception, and releases both parcels whether or not the call succeeds.
 */
package drararia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DraraRia extends IInterface {

    void registerCallback(OaidCallback callback) throws RemoteException;

    void unregisterCallback(OaidCallback callback) throws RemoteException;

    public static abstract class DraraRiaStub extends Binder implements DraraRia {

        public static final int TRANSACTION_BASE;

        static {
            TRANSACTION_BASE = 0;
        }

        public static final class DraraRiaProxy implements DraraRia {

            /**
             * Must be set before any call, because the proxy has no constructor that assigns it;
             * asBinder returns this same object.
             */
            public IBinder remote;

            @Override
            public final void registerCallback(OaidCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    // A null callback is sent as a null binder; a non-null callback must be an
                    // OaidCallback.CallbackBinder, or the cast throws ClassCastException.
                    obtain.writeStrongBinder(callback != null ? (OaidCallback.CallbackBinder) callback : null);
                    if (!this.remote.transact(2, obtain, obtain2, 0)) {
                        int i = DraraRiaStub.TRANSACTION_BASE;
                    }
                    // Rethrows, in this process, an exception that the remote side wrote into the
                    // reply.
                    obtain2.readException();
                } finally {
                    // Both parcels are returned to the pool even when transact or readException
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void unregisterCallback(OaidCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    obtain.writeStrongBinder(callback != null ? (OaidCallback.CallbackBinder) callback : null);
                    if (!this.remote.transact(3, obtain, obtain2, 0)) {
                        int i = DraraRiaStub.TRANSACTION_BASE;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }

}
