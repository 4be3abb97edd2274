// Stand-in for ironSource's obfuscated R8 Runnable com.ironsource.aSZa_2 (SDK not served); does nothing.
package com.ironsource;

public final class aSZa_2 implements Runnable {
    public aSZa_2(int kind) {}

    @Override
    public void run() {}
}
