// Stand-in for CameraX session values (only passed around).
package camerasession

class PreviewRequest
class SessionData
