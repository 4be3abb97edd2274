// Stand-in for an obfuscated Material internal (SaZzasz_2) whose ZsZAs(float) takes an animated fraction.
package com.google.android.material.internal;

public class SaZzasz_2 {
    public void ZsZAs(float value) {}
}
