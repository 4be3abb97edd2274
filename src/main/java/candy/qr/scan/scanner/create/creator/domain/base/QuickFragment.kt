/*
 * Base fragment that inflates its view through the subclass's createBinding and keeps the binding
 * and the attaching context for subclasses. Because the lifecycle overrides are final, subclasses
 * hook in only through setupViews and onViewReady.
 */
package candy.qr.scan.scanner.create.creator.domain.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class QuickFragment<T : ViewBinding> : Fragment() {

    /**
     * Set in onAttach, so reading it before the fragment is attached throws.
     */
    protected lateinit var ctxt: Context
    protected lateinit var binding: T

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctxt = context
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = createBinding(container)
        return binding.root
    }

    /**
     * binding is assigned in onCreateView before this runs, and setupViews always runs before
     * onViewReady.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        onViewReady()
    }

    protected open fun onViewReady() {}

    protected abstract fun createBinding(container: ViewGroup?): T

    protected abstract fun setupViews()
}
