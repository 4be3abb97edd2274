package app.ads;

/**
 * Declares no members of its own and adds nothing to StatementBinder.
 */
public interface ExtendedStatementBinder extends StatementBinder {}
