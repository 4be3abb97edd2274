package app.ads;

/**
 * Events of a shown ad, each with its AdRecord. getPlacementId is the placement id the listener
 * is tied to.
 */
public interface AdEventListener {
    String getPlacementId();

    void onAdClicked(AdRecord record);

    void onAdShowFailed(AdRecord record, String message);

    void onAdDismissed(AdRecord record);

    void onAdShown(AdRecord record);
}
