package views

import android.view.View

/**
 * Finds a view binding's child views by id; null when the root holds no view with that id.
 */
object ViewFinder {

    @JvmStatic
    fun findChildView(id: Int, root: View): View? = root.findViewById(id)

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = findChildView(id, root)

    @JvmStatic
    fun <T : View> findChild(id: Int, root: View): T? = root.findViewById(id)

    @JvmStatic
    fun find(id: Int, root: View): View? = findChildView(id, root)

    /** The child with this id; throws naming the id when the layout lacks it. */
    @JvmStatic
    fun require(id: Int, root: View): View = findChildView(id, root)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Whether a thread is running SDK code, so that its stack may go into an ANR report (Facebook's
     * InstrumentUtility.isSDKRelatedThread): true when a frame of its stack is in com.facebook.
     */
    @JvmStatic
    fun isThreadCapturable(thread: Thread?): Boolean =
        thread?.stackTrace?.any { it.className.startsWith("com.facebook") } ?: false
}
