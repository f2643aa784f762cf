/*
 * Adapts the platform TopicsManager, which reports results through a callback, to the androidx
 * TopicsManager abstraction. getTopics converts the androidx request, suspends until the platform
 * answers, and maps the returned topics into androidx Topic values. The file-level suppression
 * lets this code reach declarations whose visibility would otherwise block it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.Topic
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as TopicsResult
import androidx.privacysandbox.ads.adservices.topics.TopicsManager as TopicsProvider
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * NewApi lint is suppressed, so the class should only be built where the platform Topics API is
 * present.
 */
@SuppressLint("NewApi")
internal open class TopicsFetcher(
    private val topicsManager: TopicsManager,
) : TopicsProvider() {

    /**
     * Only adsSdkName is copied into the platform request. The method is open so a subclass can
     * set more builder fields.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    /**
     * The call suspends in requestTopics until the platform callback fires, and a platform error
     * surfaces as an exception here.
     */
    override suspend fun getTopics(topicsRequest: TopicsRequest): TopicsResult {
        val result = topicsManager.requestTopics(
            buildRequest(topicsRequest),
        )

        // Each platform topic becomes a Topic with its id, taxonomy version and model version; an
        // empty response gives an empty result.
        val topics = result.topics.map { topic ->
            topic.run {
                Topic(
                    topicId = topicId,
                    taxonomyVersion = taxonomyVersion,
                    modelVersion = modelVersion,
                )
            }
        }

        // Topics keep the order the platform returned.
        return TopicsResult(topics)
    }

    /**
     * Private, so requestTopics is reachable only from inside this class.
     */
    private companion object {

        // Bridges the callback-based Topics API into a cancellable suspending call.
        suspend fun TopicsManager.requestTopics(request: GetTopicsRequest): GetTopicsResponse {
            // Runnable::run delivers the callback on whatever thread the platform uses.
            // asOutcomeReceiver resumes the continuation with the response or with the error as an
            // exception.
            return suspendCancellableCoroutine { continuation ->
                getTopics(request, Runnable::run, continuation.asOutcomeReceiver())
            }
        }

    }
}
