// Stand-ins for Firebase Crashlytics' Settings and SettingsProvider.
package settings

class Settings

interface SettingsProvider
