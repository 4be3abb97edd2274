// Stand-in for Facebook suggested-events internals (ViewOnClickListener, FeatureExtractor, PredictionHistoryManager); without a model nothing is predicted.
package app.dispatch

import org.json.JSONObject

class ViewOnClickListener(val screenName: String)

object FeatureExtractor {
    fun getDenseFeatures(appName: String, viewHierarchy: JSONObject): FloatArray? = null
    fun getTextFeature(buttonText: String, activityName: String, appName: String): String = ""
    fun processPredictedResult(predictedEvent: String, buttonText: String, dense: FloatArray) {}
}

object PredictionHistory { fun addPrediction(pathID: String, predictedEvent: String) {} }
