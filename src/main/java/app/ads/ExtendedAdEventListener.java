package app.ads;

/**
 * Declares no members of its own and adds nothing to AdEventListener.
 */
public interface ExtendedAdEventListener extends AdEventListener {}
