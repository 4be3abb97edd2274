/*
 * A Runnable that stores an activity and an index fixed at construction, and when run makes one of
 * two static TestSuiteActivity calls on that activity, so a single class can serve as either
 * callback.
 */
package testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteAction implements Runnable {
    public final int index;
    public final TestSuiteActivity activity;

    public TestSuiteAction(TestSuiteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // Index 0 runs the first activity action, any other index the second.
    @Override
    public final void run() {
        switch (index) {
            case 0:
                TestSuiteActivity.ZsZAs(activity);
                return;
            default:
                TestSuiteActivity.SzZZSa(activity);
                return;
        }
    }
}
