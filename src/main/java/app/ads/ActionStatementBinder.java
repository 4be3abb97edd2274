package app.ads;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

/**
 * Binder that ignores the record and text it receives. Instead it hands the stored action to
 * AdManager. variant 1 posts the action; every other variant dispatches it.
 */
public final class ActionStatementBinder implements StatementBinder {
    public final int variant;
    public final ShareTarget holder;
    public final AdManager repository;
    public final Function0 action;

    public ActionStatementBinder(ShareTarget shareTarget, AdManager adRepository, Function0 function0, int i) {
        this.variant = i;
        this.holder = shareTarget;
        this.repository = adRepository;
        this.action = function0;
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
    public final void bindText(AdRecord statement, String str) {
        // bindText and execute behave the same way for each variant. Neither one reads statement
        // or str.
        switch (variant) {
            case 0:
                Function0 function0 = this.action;
                Lazy lazyValue = AdManager.retryPolicy;
                AdManager repository = this.repository;
                // Calling getClass() on a null repository throws NullPointerException, so the
                // action is never dispatched.
                repository.getClass();
                AdManager.dispatchCallback(function0);
                return;
            case 1:
                // Only variant 1 uses postCallback rather than dispatchCallback.
                this.repository.getClass();
                AdManager.postCallback(this.action);
                return;
            default:
                Function0 function02 = this.action;
                Lazy lazyValue2 = AdManager.retryPolicy;
                AdManager adRepository = this.repository;
                adRepository.getClass();
                AdManager.dispatchCallback(function02);
                return;
        }
    }

    @Override
    public final void execute(AdRecord statement) {
        switch (variant) {
            case 0:
                Function0 function0 = this.action;
                Lazy lazyValue = AdManager.retryPolicy;
                AdManager repository = this.repository;
                repository.getClass();
                AdManager.dispatchCallback(function0);
                return;
            case 1:
                this.repository.getClass();
                AdManager.postCallback(this.action);
                return;
            default:
                Function0 function02 = this.action;
                Lazy lazyValue2 = AdManager.retryPolicy;
                AdManager repository2 = this.repository;
                repository2.getClass();
                AdManager.dispatchCallback(function02);
                return;
        }
    }

    @Override
    public final String getSql() {
        // Every variant returns the holder's key, so the variant does not affect the SQL text.
        switch (variant) {
            case 0:
                return this.holder.key;
            case 1:
                return this.holder.key;
            default:
                return this.holder.key;
        }
    }

    @Override
    public final void prepareBind(AdRecord statement) {
    }

    @Override
    public final void onAdShown(AdRecord statement) {
    }
}
