// Stand-in helper shared by the ad SDK stand-ins: no network has an ad here.
package standin;

import android.os.Handler;
import android.os.Looper;

public class NoFill {
    private boolean pending;

    // Answers a load once, later, on the main looper, as the real SDKs call back; a load while
    // one is pending is ignored.
    public void load(Runnable answer) {
        if (pending) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending = false;
            answer.run();
        });
    }
}
