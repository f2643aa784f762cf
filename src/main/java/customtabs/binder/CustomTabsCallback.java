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
import browser.MessageChannelTask;
import browser.MinimizedTask;
import browser.NavigationEventTask;
import browser.PostMessageTask;
import browser.RelationshipTask;

/**
 * Binder interface shared by both sides of the callback channel. Each transaction code's arguments
 * must be read here in the exact order the sender writes them.
 */
public interface CustomTabsCallback extends IInterface {
    /**
     * The '$' characters become dots when the class initialises. Both sides must use the same
     * token, or enforceInterface rejects the call.
     */
    static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    /**
     * Reads the nullable-parcelable encoding written by ParcelableWriter. A leading int of 0 means
     * null; any other value means an object follows.
     */
    final class ParcelableReader {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
        }
    }

    /**
     * Dispatches incoming callback transactions. Every handled code casts this to
     * CustomTabsSession, so a subclass that is not one fails with ClassCastException.
     */
    public static abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg2 = null;
            Bundle _arg3 = null;
            CustomTabsSession _this = null;
            // Only codes in the call range, IBinder.FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION (1 to 16777215), carry an interface token. System codes such
            // as the one below do not.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // This is IBinder.INTERFACE_TRANSACTION. It answers with the descriptor and checks
                // no token.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    switch (code) {
                        // Arguments are always read, even when no callback is set, so the parcel
                        // is consumed the same way in both cases. With a null callback the event
                        // is dropped.
                        case 2:
                            int _arg0 = data.readInt();
                            Bundle _arg1 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            // This branch writes nothing to reply, not even writeNoException, so
                            // callers get an empty reply for this code.
                            if (_this.callback == null) {
                                return true;
                            }
                            // The work is posted to the session handler rather than run on the
                            // binder thread.
                            _this.handler.post(new NavigationEventTask(_this, _arg0, _arg1));
                            return true;
                        case 3:
                            String _arg02 = data.readString();
                            Bundle _arg12 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback == null) {
                                return true;
                            }
                            _this.handler.post(new MessageChannelTask(_this, _arg02, _arg12));
                            return true;
                        case 4:
                            // Unlike most codes, this one and code 5 write writeNoException
                            // whether or not a callback exists.
                            _arg2 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback != null) {
                                _this.handler.post(new MessageChannelReadyTask(_this, _arg2));
                            }
                            reply.writeNoException();
                            return true;
                        case 5:
                            String _arg03 = data.readString();
                            _arg2 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback != null) {
                                _this.handler.post(new PostMessageTask(_this, _arg03, _arg2));
                            }
                            reply.writeNoException();
                            return true;
                        case 6:
                            int _arg04 = data.readInt();
                            Uri _arg13 = (Uri) ParcelableReader.readParcelable(data, Uri.CREATOR);
                            // The boolean travels as an int; any non-zero value reads as true.
                            boolean _arg22 = data.readInt() != 0;
                            Bundle _arg32 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback == null) {
                                return true;
                            }
                            _this.handler.post(new RelationshipTask(_this, _arg04, _arg13, _arg22, _arg32));
                            return true;
                        case 7:
                            String _arg05 = data.readString();
                            _arg3 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            // This is the only code that runs the callback synchronously on the
                            // binder thread, because its returned Bundle has to go back in reply.
                            ExtraCallback _arg23 = ((CustomTabsSession) this).callback;
                            if (_arg23 != null) {
                                _arg2 = _arg23.extraCallbackWithResult(_arg05, _arg3);
                            }
                            reply.writeNoException();
                            // The reply uses the same 1/0 presence prefix that ParcelableReader
                            // expects. A null result, including when there is no callback, sends
                            // just 0.
                            if (_arg2 != null) {
                                reply.writeInt(1);
                                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                                _arg2.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        case 8:
                            int _arg07 = data.readInt();
                            int _arg15 = data.readInt();
                            Bundle _arg42 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback == null) {
                                return true;
                            }
                            _this.handler.post(new ActivityResizeTask(_this, _arg07, _arg15, _arg42));
                            return true;
                        case 9:
                            _arg3 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback == null) {
                                return true;
                            }
                            _this.handler.post(new MinimizedTask(_this, _arg3));
                            return true;
                        case 10:
                            int _arg06 = data.readInt();
                            int _arg14 = data.readInt();
                            int _arg24 = data.readInt();
                            int _arg33 = data.readInt();
                            // The five ints must stay in this order, matching the LayoutChangeTask
                            // constructor arguments.
                            int _arg5 = data.readInt();
                            Bundle _arg6 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback == null) {
                                return true;
                            }
                            _this.handler.post(new LayoutChangeTask(_this, _arg06, _arg14, _arg24, _arg33, _arg5, _arg6));
                            return true;
                        case 11:
                            _arg3 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback == null) {
                                return true;
                            }
                            _this.handler.post(new TabMinimizedTask(_this, _arg3));
                            return true;
                        case 12:
                            _arg3 = (Bundle) ParcelableReader.readParcelable(data, Bundle.CREATOR);
                            _this = ((CustomTabsSession) this);
                            if (_this.callback == null) {
                                return true;
                            }
                            _this.handler.post(new TabUnminimizedTask(_this, _arg3));
                            return true;
                        default:
                            // Unknown codes fall through to Binder's default handling.
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }
    }
}
