/*
 * Handles a click on one of the analysis result buttons, chosen by action: open the scanned text
 * as a link or search for it, share it, or copy it. Each branch reads the result from
 * activity.getAnalyzeQR() and uses an empty string when there is none. Launching branches add
 * FLAG_ACTIVITY_NEW_TASK. Exceptions from startActivity and from the clipboard calls are caught
 * and not rethrown.
 */
package ui.actions

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import candy.qr.scan.scanner.create.creator.domain.scan.AnalyzeResultActivity
import text.TextChecks

class ResultActionListener(
    val activity: AnalyzeResultActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // Open link or web search
                val text = activity.getAnalyzeQR()?.result ?: ""
                val context = activity.context
                if (text.startsWith("http://", ignoreCase = true) || text.startsWith("https://", ignoreCase = true)) {
                    if (!TextChecks.isEmpty(text)) {
                        try {
                            // The scheme is lower-cased, as browsers register "http" and "https".
                            val intent = Intent(Intent.ACTION_VIEW).setDataAndNormalize(Uri.parse(text))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                } else {
                    // Empty text skips the search, so no intent is started.
                    if (!TextChecks.isEmpty(text)) {
                        try {
                            val intent = Intent(Intent.ACTION_WEB_SEARCH)
                            intent.putExtra(SearchManager.QUERY, text)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                }
            }
            1 -> { // Share
                val text = activity.getAnalyzeQR()?.result ?: ""
                val context = activity.context
                if (!TextChecks.isEmpty(text)) {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_TEXT, text)
                    // The text/plain type lets apps that accept plain text receive the scanned
                    // content.
                    sendIntent.type = "text/plain"
                    try {
                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(sendIntent)
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
            else -> { // Copy
                val text = activity.getAnalyzeQR()?.result ?: ""
                val context = activity.context
                try {
                    // The as? cast gives null if the service is not a ClipboardManager, and the ?.
                    // call then skips setting the clip.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText("label", text)
                    clipboard?.setPrimaryClip(clip)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }
}
