// Stand-in for Facebook's ModelManager and its tasks; no model is loaded, so nothing is predicted.
package model

enum class ModelTask { MTML_APP_EVENT_PREDICTION }

object ModelManager {
    fun predict(task: ModelTask, denses: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
