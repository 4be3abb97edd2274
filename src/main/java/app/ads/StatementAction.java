package app.ads;

/**
 * Single-method callback that receives the AdRecord to act on.
 */
public interface StatementAction {
    void bindStatement(AdRecord statement);
}
