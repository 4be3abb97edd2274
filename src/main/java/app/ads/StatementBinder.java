package app.ads;

/**
 * Operations applied to an AdRecord. getSql supplies the text tied to the binder.
 */
public interface StatementBinder {
    String getSql();

    void prepareBind(AdRecord statement);

    void bindText(AdRecord statement, String text);

    void execute(AdRecord statement);

    void onAdShown(AdRecord statement);
}
