/*
 * Parcelable result receiver with two kinds of instance. One built locally keeps a handler and
 * creates a ResultBinder the first time it is written to a parcel. One read from a parcel holds
 * only the IResultReceiver proxy for the sender's binder. Results that arrive on the binder are
 * posted to the handler through DeliverResultRunnable, or delivered inline when there is no
 * handler. Both routes end in deliverResult, which is empty here, so receiving code must override
 * it.
 */
package app.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

@SuppressLint("BanParcelableUsage")
public class RemoteCallbackHolder implements Parcelable {

    public static final Parcelable.Creator<RemoteCallbackHolder> CREATOR =
            new Parcelable.Creator<RemoteCallbackHolder>() {
                @Override
                public RemoteCallbackHolder createFromParcel(Parcel in) {
                    return new RemoteCallbackHolder(in);
                }

                @Override
                public RemoteCallbackHolder[] newArray(int size) {
                    return new RemoteCallbackHolder[size];
                }
            };

    /**
     * On a local instance this is null until writeToParcel first runs; on an unparcelled instance
     * it is the proxy read from the parcel.
     */
    public IResultReceiver binder;
    public final Handler handler;

    public class ResultBinder extends IResultReceiver.Stub {
        public ResultBinder() {
        }

        @Override
        public void send(int resultCode, Bundle resultData) {
            // A remote send arrives on a binder thread; posting moves deliverResult onto the
            // handler's thread instead.
            if (RemoteCallbackHolder.this.handler != null) {
                RemoteCallbackHolder.this.handler.post(
                        RemoteCallbackHolder.this.new DeliverResultRunnable(resultCode, resultData));
            } else {
                RemoteCallbackHolder.this.deliverResult(resultCode, resultData);
            }
        }
    }

    public class DeliverResultRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public DeliverResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            RemoteCallbackHolder.this.deliverResult(this.resultCode, this.resultData);
        }
    }

    /**
     * A local holder: results sent to its binder are delivered on the given handler, or directly
     * when it is null.
     */
    public RemoteCallbackHolder(Handler handler) {
        this.handler = handler;
    }

    /**
     * An unparcelled copy has no handler, so any result sent through it goes to the remote side
     * and not to this object's deliverResult.
     */
    public RemoteCallbackHolder(Parcel in) {
        this.handler = null;
        this.binder = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    public void deliverResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes create at most one ResultBinder, so every parcel
        // written from this instance carries the same binder.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ResultBinder();
            }
            dest.writeStrongBinder(this.binder.asBinder());
        }
    }
}
