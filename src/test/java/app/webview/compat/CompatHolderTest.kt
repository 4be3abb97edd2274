/*
 * Robolectric tests of CompatHolder, whose kind number tells which values it carries. One test
 * builds a ContentInfo through the holder's builder methods and reads the clip, source, flags,
 * link and extras back from the kind-6 result. The other compares holders made from a size, a crop
 * rect and a rotation.
 */
package app.webview.compat

import android.content.ClipData
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.ContentInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompatHolderTest {

    @Test
    fun contentInfoBuilderBuildsKindSix() {
        val clip = ClipData.newPlainText("label", "hello")
        val link = Uri.parse("https://example.org/a")
        val extras = Bundle().apply { putString("k", "v") }
        // The clip and source go in at construction. Flags, link and extras are set afterwards,
        // and all of them must be set before build.
        val builder = CompatHolder(clip, ContentInfo.SOURCE_CLIPBOARD)
        builder.setFlagsOnBuilder(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        builder.setLinkUri(link)
        builder.setExtras(extras)

        val built = builder.build()
        // build returns a wrapper whose compat field holds a new CompatHolder, so the values are
        // read from there.
        val info = built.compat as CompatHolder
        assertEquals(6, info.kind)
        assertSame(clip, info.getClip())
        assertEquals(1, info.getSource()) // SOURCE_CLIPBOARD
        assertEquals(1, info.getFlags()) // FLAG_CONVERT_TO_PLAIN_TEXT
        // Link and extras are read through the platform ContentInfo the holder exposes, not
        // through getters of its own.
        assertEquals(link, info.getContentInfo().linkUri)
        assertEquals("v", info.getContentInfo().extras!!.getString("k"))
        assertTrue(built.toString().startsWith("ContentInfoCompat{"))
    }

    @Test
    fun kind28EqualityFollowsValues() {
        // Three holders made from the same size and rect. Only the third has a different rotation.
        val holder = CompatHolder(Size(640, 480), Rect(0, 0, 640, 480), 90)
        val same = CompatHolder(Size(640, 480), Rect(0, 0, 640, 480), 90)
        val rotated = CompatHolder(Size(640, 480), Rect(0, 0, 640, 480), 0)

        assertEquals(holder, holder)
        assertEquals(holder, same)
        // Equal holders must hash alike, so hashCode has to use the same values that equals
        // compares.
        assertEquals(holder.hashCode(), same.hashCode())
        assertNotEquals(holder, rotated)
        // a holder of another kind is never equal to a kind-28 holder
        assertNotEquals(holder, CompatHolder(holder.delegate, 4))
    }
}
