// Stand-in for the Crashlytics callback's reference to its CrashlyticsController.
package common

class ControllerRef(val controller: Any?)
