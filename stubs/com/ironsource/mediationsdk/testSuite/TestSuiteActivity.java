// Stand-in for ironSource's test-suite screen (SDK not served); its obfuscated static actions do nothing.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
    public static void ZsZAs(TestSuiteActivity activity) {}

    public static void SzZZSa(TestSuiteActivity activity) {}
}
