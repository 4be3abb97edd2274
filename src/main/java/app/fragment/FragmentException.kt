package app.fragment

import androidx.fragment.app.Fragment

/**
 * Exception associated with a [Fragment].
 * @param fragment the related fragment to be associated with this exception.
 * @param message the message with information about this exception.
 */
abstract class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
