/*
 * Binder interface for the calls an app makes to a browser's Custom Tabs service.
 * CustomTabsServiceProxy turns each method into a synchronous transaction on the remote binder. It
 * writes the interface token and arguments into a fresh parcel, calls transact with the method's
 * code, rethrows any exception the service reported, then reads the result. ParcelableWriter
 * writes nullable Parcelables in the same int-flag format that CustomTabsCallback's reader
 * expects.
 */
package customtabs.binder;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import browser.CustomTabsSession;

public interface CustomTabsService extends IInterface {
    /**
     * Replacing the dollar signs yields the dotted service interface name that each proxy call
     * writes as its token.
     */
    static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    final class ParcelableWriter {
        public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
            if (parcelable != null) {
                parcel.writeInt(1);
                // Flag 1 means an object follows; writing with flags 0 marks it as a plain
                // argument rather than a return value.
                parcelable.writeToParcel(parcel, 0);
                return;
            }
            parcel.writeInt(0);
        }
    }

    public static abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        /**
         * Each method uses its own code (warmup 2, newSession 3, prefetchUri 7, postMessage 8,
         * mayLaunchUrl 11), and these must match the numbers the service side dispatches on.
         */
        public static final class CustomTabsServiceProxy implements CustomTabsService {
            /**
             * Binder of the remote service; it must be set before any call, since every method
             * transacts on it and asBinder returns it.
             */
            public IBinder remote;

            @Override
            public final boolean mayLaunchUrl(CustomTabsSession customTabsSession, Uri uri, Bundle bundle) throws RemoteException {
                // Both parcels are recycled in the finally block, so they go back to the pool even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    // The session is written as a strong binder, so the service receives a live
                    // reference it can call back into.
                    data.writeStrongInterface(customTabsSession);
                    ParcelableWriter.writeParcelable(data, uri);
                    ParcelableWriter.writeParcelable(data, bundle);
                    // Flags 0 make this a blocking call, so reply is filled by the time transact
                    // returns.
                    remote.transact(11, data, reply, 0);
                    // readException rethrows an exception the service wrote into the reply;
                    // otherwise the next int is the result, with non-zero meaning true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean newSession(CustomTabsSession customTabsSession) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(customTabsSession);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int postMessage(CustomTabsSession customTabsSession, String message, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(customTabsSession);
                    data.writeString(message);
                    ParcelableWriter.writeParcelable(data, bundle);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    // postMessage returns the service's int result unchanged instead of turning it
                    // into a boolean.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean prefetchUri(CustomTabsSession customTabsSession, Uri uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(customTabsSession);
                    ParcelableWriter.writeParcelable(data, uri);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    // warmup sends a single long, always 0, as its argument.
                    data.writeLong(0);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    boolean mayLaunchUrl(CustomTabsSession customTabsSession, Uri uri, Bundle bundle) throws RemoteException;

    boolean newSession(CustomTabsSession customTabsSession) throws RemoteException;

    int postMessage(CustomTabsSession customTabsSession, String message, Bundle bundle) throws RemoteException;

    boolean prefetchUri(CustomTabsSession customTabsSession, Uri uri) throws RemoteException;

    boolean warmup() throws RemoteException;
}
