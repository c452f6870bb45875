/*
 * Round-trips a RemoteCallbackHolder through a Parcel and calls send on the unparcelled copy's
 * binder, checking where the recording subclass's deliverResult runs. Without a handler, the
 * result is recorded at once on the calling thread. With a main-looper handler, it waits until
 * that looper is idled.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallbackHolderTest {
    final List<String> received = new ArrayList<>();

    /**
     * Writes the holder and reads it back through CREATOR. Rewinding to position 0 is needed
     * first, because writing leaves the position at the end of the data.
     */
    RemoteCallbackHolder unparcel(RemoteCallbackHolder holder) {
        Parcel parcel = Parcel.obtain();
        holder.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RemoteCallbackHolder copy = RemoteCallbackHolder.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Records each result as the code, a colon and the bundle's "k" value in the shared received
     * list, so the test can see both arrival and order.
     */
    RemoteCallbackHolder recording(Handler handler) {
        return new RemoteCallbackHolder(handler) {
            @Override
            public void deliverResult(int resultCode, Bundle resultData) {
                received.add(resultCode + ":" + resultData.getString("k"));
            }
        };
    }

    @Test
    public void deliversASentResultOnItsHandlerWhenItHasOne() throws Exception {
        Bundle data = new Bundle();
        data.putString("k", "v");

        unparcel(recording(null)).binder.send(1, data);
        assertEquals(List.of("1:v"), received);

        unparcel(recording(new Handler(Looper.getMainLooper()))).binder.send(2, data);
        // There is still one entry, because the second result is posted to the main looper and has
        // not run yet.
        assertEquals(1, received.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1:v", "2:v"), received);
    }
}
