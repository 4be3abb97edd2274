/*
 * Runs one settings action per click, chosen by the actionId fixed at construction. The link
 * actions start an external activity from the settings screen's context, and the remaining case
 * hands the screen to the ad manager with the feedback placement.
 */
package app.settings

import ui.actions.ActivityValueSupplier
import android.content.Intent
import android.net.Uri
import android.view.View
import candy.qr.scan.scanner.create.creator.domain.settings.SettingsActivity
import app.ads.AdManager
import app.ads.AdPlacement
import text.TextChecks

// 0 shares the store link, 1 opens the privacy policy, anything else opens feedback.
class SettingsClickListener(@JvmField val settingsActivity: SettingsActivity, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = settingsActivity
        when (actionId) {
            // The store link is built from packageName, so it is never blank. Any Exception from
            // startActivity, such as no app handling a plain-text share, is caught and the click
            // ends there.
            0 -> {val context = activity.context; val appId = activity.packageName; val reviewUrl = "https://play.google.com/store/apps/details?id=$appId"; if(!TextChecks.isBlank(reviewUrl)){val shareIntent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, reviewUrl); shareIntent.type = "text/plain"; try { shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); context.startActivity(shareIntent)} catch (e: Exception) {e.message}}}
            // Opens the fixed policy address in whichever app handles ACTION_VIEW, and swallows
            // failures in the same way as the share case.
            1 -> {val context = activity.context; val url = "https://app.example/privacypolicy.html"; if(!TextChecks.isBlank(url)){try{val policyIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)); policyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); context.startActivity(policyIntent)} catch(e:Exception){e.message}}}
            else -> {AdManager.instance.showAdWithTimeout(activity, AdPlacement.FEEDBACK, false, ActivityValueSupplier(activity, 9))}
        }
    }
}
