// Stand-in for Facebook's InstallReferrerUtil.Callback.
package referrer

interface ReferrerCallback
