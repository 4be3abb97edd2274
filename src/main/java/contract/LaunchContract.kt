package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The scan screen's requests: kind 2 asks for a permission (result: granted), kind 0 picks a
 * picture of the given type (result: its Uri or null).
 */
class LaunchContract(kind: Int) : ActivityResultContract<String, Any?>() {

    private val contract: ActivityResultContract<String, *> =
        if (kind == 2) ActivityResultContracts.RequestPermission() else ActivityResultContracts.GetContent()

    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)?.let { SynchronousResult(it.value) }
}
