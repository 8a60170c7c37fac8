/*
 * Builds the topics repository from the TopicsManager system service of the given context.
 */
package unnamed

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsAdServicesManager(
    context: Context
) : TopicsRepository(context.getSystemService(TopicsManager::class.java))
