package app.ads;

import kotlin.jvm.functions.Function0;

/**
 * Listener that ignores the record and text it receives. Instead it hands the stored action to
 * AdManager. variant 1 posts the action; every other variant dispatches it.
 */
public final class AdFollowUpListener implements AdEventListener {
    public final int variant;
    public final AdPlacement placement;
    public final AdManager manager;
    public final Function0 action;

    public AdFollowUpListener(AdPlacement placement, AdManager manager, Function0 action, int variant) {
        this.variant = variant;
        this.placement = placement;
        this.manager = manager;
        this.action = action;
    }

    private final void prepareBindFirst(AdRecord statement) {
    }

    private final void prepareBindSecond(AdRecord statement) {
    }

    private final void prepareBindThird(AdRecord statement) {
    }

    private final void onCompleteFirst(AdRecord statement) {
    }

    private final void onCompleteSecond(AdRecord statement) {
    }

    private final void onCompleteThird(AdRecord statement) {
    }

    @Override
    public final void onAdShowFailed(AdRecord record, String message) {
        // onAdShowFailed and onAdDismissed behave the same way for each variant. Neither one reads record
        // or message.
        switch (variant) {
            case 0:
                // Calling getClass() on a null manager throws NullPointerException, so the
                // action is never dispatched.
                this.manager.getClass();
                AdManager.dispatchCallback(this.action);
                return;
            case 1:
                // Only variant 1 uses postCallback rather than dispatchCallback.
                this.manager.getClass();
                AdManager.postCallback(this.action);
                return;
            default:
                this.manager.getClass();
                AdManager.dispatchCallback(this.action);
                return;
        }
    }

    @Override
    public final void onAdDismissed(AdRecord record) {
        switch (variant) {
            case 0:
                this.manager.getClass();
                AdManager.dispatchCallback(this.action);
                return;
            case 1:
                this.manager.getClass();
                AdManager.postCallback(this.action);
                return;
            default:
                this.manager.getClass();
                AdManager.dispatchCallback(this.action);
                return;
        }
    }

    @Override
    public final String getPlacementId() {
        // Every variant returns the placement's key, so the variant does not affect the id.
        switch (variant) {
            case 0:
                return this.placement.key;
            case 1:
                return this.placement.key;
            default:
                return this.placement.key;
        }
    }

    @Override
    public final void onAdClicked(AdRecord record) {
    }

    @Override
    public final void onAdShown(AdRecord record) {
    }
}
