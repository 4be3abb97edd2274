// Stand-in for the platform-info value Vungle's AndroidPlatform reports (only passed around).
package platform

class PlatformInfo
