// Stand-in for Play Core's review result receiver (renamed): completes the flow's task when the dialog ends.
package q9;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d_2 extends ResultReceiver {
    private final TaskCompletionSource<Void> source;

    public d_2(Handler handler, TaskCompletionSource<Void> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
