// Stand-in for AndroidX Core's CancellationSignal.OnCancelListener.
package cancel;

public interface OnCancelListener {
    void onCancel();
}
