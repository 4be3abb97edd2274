// Stand-in for CameraX's CameraValidator.CameraIdListIncorrectException(message, cause) (older CameraX form).
package cameracore

class CameraException(message: String, cause: Throwable) : Exception(message, cause)
