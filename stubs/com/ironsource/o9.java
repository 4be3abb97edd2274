// Stand-in for ironSource SDK's obfuscated error reporter com.ironsource.o9 (d() = instance, a = report).
package com.ironsource;

public class o9 {
    private static final o9 INSTANCE = new o9();

    public static o9 d() { return INSTANCE; }

    public void a(Throwable error) {}
}
