// Stand-in for the player library's DRM session event listener.
package drm;

public interface DrmEventListener {
    void onDrmKeysLoaded();

    void onDrmKeysRestored();

    void onDrmKeysRemoved();

    void onDrmSessionManagerError(Exception error);
}
