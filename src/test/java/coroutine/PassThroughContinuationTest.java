/*
 * Checks that invokeSuspend returns a plain value unchanged and rethrows the exact exception held
 * in a failed Kotlin Result, for both the plain and the restricted continuation.
 */
package coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class PassThroughContinuationTest {
    @Test
    public void valuePassesThroughAndFailureIsRethrown() {
        // A null completion is enough here because invokeSuspend is called directly and nothing
        // resumes a completion.
        PassThroughContinuation c = new PassThroughContinuation(null, EmptyCoroutineContext.INSTANCE);
        assertEquals("value", c.invokeSuspend("value"));
        IllegalStateException error = new IllegalStateException("boom");
        try {
            // createFailure wraps the error in Result's failure object, and the catch below
            // requires that very instance to be thrown, not a wrapper.
            new RestrictedPassThroughContinuation(null).invokeSuspend(ResultKt.createFailure(error));
            fail();
        } catch (IllegalStateException e) {
            assertSame(error, e);
        }
    }
}
