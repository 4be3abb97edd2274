package app.ads;

/**
 * Single-method callback that receives the loaded AdRecord, or null when the load failed.
 */
public interface AdLoadCallback {
    void onLoadFinished(AdRecord record);
}
