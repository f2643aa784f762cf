/*
 * Binder interface through which a browser calls back into the app during a Custom Tabs session.
 * CustomTabsCallbackStub receives each incoming transaction in onTransact, checks the interface
 * token, and unpacks the arguments in the order the sender wrote them. For most codes it then
 * posts a task to the session's handler, so the callback runs on that handler's thread. The stub
 * must also be a CustomTabsSession, since every call code casts this to one; codes it does not
 * know go to Binder.onTransact.
 */
package customtabs.binder;

import layout.LayoutChangeTask;

import extras.TabMinimizedTask;

import runtime.TabUnminimizedTask;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import browser.ActivityResizeTask;
import browser.CustomTabsSession;
import browser.ExtraCallback;
import browser.MessageChannelReadyTask;
import browser.ExtraCallbackTask;
import browser.WarmupCompletedTask;
import browser.NavigationEventTask;
import browser.PostMessageTask;
import browser.RelationshipTask;

public interface CustomTabsCallback extends IInterface {
    /**
     * Swapping the dollar signs for dots gives the dotted interface name; the sender's token must
     * equal this string or enforceInterface rejects the call.
     */
    static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    final class ParcelableReader {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            // A nullable Parcelable is sent as an int flag followed by the object: 0 means null,
            // and any other value means the creator reads the object next.
            return (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
        }
    }

    public static abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle = null;
            Bundle extras = null;
            CustomTabsSession session = null;
            // Codes 1 through 16777215 are the range Binder reserves for user calls, so only these
            // carry an interface token to check; system codes such as the interface query do not.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // The interface query code, IBinder.INTERFACE_TRANSACTION, is answered with the
                // descriptor.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    switch (code) {
                        case 2:
                            int navigationEvent = data.readInt();
                            // Arguments are read in full before the callback check, so the parcel
                            // is consumed the same way whether or not a callback is set.
                            Bundle navigationExtras = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            // With no callback the event is dropped; no reply is written for this
                            // code, unlike codes 4, 5 and 7.
                            if (session.callback == null) {
                                return true;
                            }
                            session.handler.post(new NavigationEventTask(session, navigationEvent, navigationExtras));
                            return true;
                        case 3:
                            String callbackName = data.readString();
                            Bundle args = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback == null) {
                                return true;
                            }
                            session.handler.post(new ExtraCallbackTask(session, callbackName, args));
                            return true;
                        case 4:
                            bundle = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback != null) {
                                // Codes 4 and 5 write a no-exception reply even when no callback
                                // is set and the task is skipped.
                                session.handler.post(new MessageChannelReadyTask(session, bundle));
                            }
                            reply.writeNoException();
                            return true;
                        case 5:
                            String message = data.readString();
                            bundle = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback != null) {
                                session.handler.post(new PostMessageTask(session, message, bundle));
                            }
                            reply.writeNoException();
                            return true;
                        case 6:
                            int relation = data.readInt();
                            Uri origin = (Uri) ParcelableReader.readParcelable(data, Uri.CREATOR);
                            // A boolean travels as an int: any non-zero value reads as true.
                            boolean result = data.readInt() != 0;
                            Bundle relationExtras = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback == null) {
                                return true;
                            }
                            session.handler.post(new RelationshipTask(session, relation, origin, result, relationExtras));
                            return true;
                        case 7:
                            String resultCallbackName = data.readString();
                            extras = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            ExtraCallback callback = ((CustomTabsSession) this).callback;
                            if (callback != null) {
                                // This callback is invoked directly on the binder thread rather
                                // than posted, because its returned Bundle must go into reply
                                // before onTransact returns.
                                bundle = callback.extraCallbackWithResult(resultCallbackName, extras);
                            }
                            reply.writeNoException();
                            // The result uses the same null-flag format as ParcelableReader: 1
                            // then the Bundle, or 0 alone when there is no callback or it returned
                            // null.
                            if (bundle != null) {
                                reply.writeInt(1);
                                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks
                                // the Bundle as a return value.
                                bundle.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        case 8:
                            // Height is read before width, so the sender must write them in that
                            // order.
                            int height = data.readInt();
                            int width = data.readInt();
                            Bundle resizeExtras = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback == null) {
                                return true;
                            }
                            session.handler.post(new ActivityResizeTask(session, height, width, resizeExtras));
                            return true;
                        case 9:
                            extras = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback == null) {
                                return true;
                            }
                            session.handler.post(new WarmupCompletedTask(session, extras));
                            return true;
                        case 10:
                            // The four edges and the state are read in the order left, top, right,
                            // bottom, state, each as one int.
                            int left = data.readInt();
                            int top = data.readInt();
                            int right = data.readInt();
                            int bottom = data.readInt();
                            int state = data.readInt();
                            Bundle layoutExtras = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback == null) {
                                return true;
                            }
                            session.handler.post(new LayoutChangeTask(session, left, top, right, bottom, state, layoutExtras));
                            return true;
                        case 11:
                            extras = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback == null) {
                                return true;
                            }
                            session.handler.post(new TabMinimizedTask(session, extras));
                            return true;
                        case 12:
                            extras = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            session = ((CustomTabsSession) this);
                            if (session.callback == null) {
                                return true;
                            }
                            session.handler.post(new TabUnminimizedTask(session, extras));
                            return true;
                        default:
                            // Unknown codes go to Binder.onTransact, which handles the system
                            // codes it knows and otherwise returns false.
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }
    }
}
