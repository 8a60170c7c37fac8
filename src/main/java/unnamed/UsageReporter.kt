/*
 * Builds query requests and runs a sync job, then uses its results to fill a shared parameter map
 * and start a session. The chain is: startSyncJob launches SyncTask in the configured scope, and
 * fetchNumbers awaits it and requires a list. populateParams records app, device and Play Store
 * facts plus three client callbacks, but only after all three pass a probe. handleResponse turns a
 * response body into the session token before starting the session. uploadUsageEvents pairs
 * grouped start and end events into timed usage reports.
 */
package unnamed

import android.app.Application

import java.util.Optional

import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * Implements SettingsRepository. Request and event flows are built from tasks that receive this
 * reporter, so they share its client, parameters and session.
 */
class UsageReporter(
    private val application: Application,
    private val config: ReporterConfig,
    private val storage: ProxyAuthenticator,
    private val requestFactory: RequestFactory,
    private val metadataProvider: MetadataProvider,
    private val playStoreInfo: PlayStoreInfo,
) : SettingsRepository() {
    /**
     * Keyed by integer codes. Later puts under the same key replace earlier values.
     */
    private val parameters = HashMap<Any, Any>()
    private val client = RequestClient(application, config.options, ValueHolder2())

    /**
     * Set only inside handleResponse. Reading it before that call succeeds throws.
     */
    private lateinit var session: Session
    private var numbers: List<Any>? = null
    private var job: Job? = null

    private var pendingRequest: RequestInfo? = null

    override fun getRequestCode() = 43

    override fun getResponseCode() = 44

    override fun createRequestFlow(request: RequestInfo) = FunctionHolder(
        RequestTask(this, request, null),
    )

    override fun createEventFlow(subject: String, options: EventOptions?): FunctionHolder? {
        return FunctionHolder(
            EventTask(this, subject, null),
        )
    }

    /**
     * The subject is used twice: it becomes the value of the inner query, and buildRequest also
     * uses it as the outer request name.
     */
    override fun fetchById(subject: String): Any? {
        val builder = QueryMessage.newBuilder()
        builder.ensureMutable()
        (builder.instance as QueryMessage).setValue(subject)
        return buildRequest(subject, builder.build() as QueryMessage)
    }

    /**
     * Returns the Deferred from async, so callers choose when to await it. fetchNumbers passes a
     * null timeout and an empty Optional.
     */
    fun startSyncJob(timeout: Long?, network: Optional<*>) =
        config.scope.async(
            block = SyncTask(timeout, this, network, null),
        )

    /**
     * Nests the query inside a wrapper and the wrapper inside a named request. Each builder's
     * ensureMutable is called before its instance is written directly.
     */
    private fun buildRequest(subject: String, query: QueryMessage): QueryRequest {
        val requestBuilder = QueryRequest.newBuilder()
        requestBuilder.setName(subject)
        val wrapperBuilder = QueryWrapper.newBuilder()
        wrapperBuilder.ensureMutable()
        (wrapperBuilder.instance as QueryWrapper).setMessage(query)
        requestBuilder.ensureMutable()
        (requestBuilder.instance as QueryRequest).setWrapper(wrapperBuilder.build() as QueryWrapper)
        return requestBuilder.build() as QueryRequest
    }

    /**
     * Any failure, including one from start, is rethrown as ServiceException with opcode TYPE_117,
     * keeping the message and the cause.
     */
    private fun handleResponse(response: SyncResponse) {
        try {
            session = metadataProvider.session
            val bytes = response.body.toBytes()
            // The body is encoded and stored as the header token before start, so the session
            // starts with that token already in place.
            session.request.header.token = ByteEncoder.encode(bytes)
            session.start()
        } catch (e: Exception) {
            throw ServiceException(
                ErrorCode.INTERNAL,
                Opcode.TYPE_117,
                e.message,
                e
            )
        }
    }

    // The sync job must yield at least two entries
    private suspend fun fetchNumbers() = try {
        (startSyncJob(null, Optional.empty<Any>()).await().getOrThrow() as? List<*>)
    } catch (e: Exception) {
        // Failures of the job or of getOrThrow keep their message and cause. A non-list result or
        // a list that is too short throws the same opcode with neither.
        throw ServiceException(ErrorCode.INTERNAL, Opcode.TYPE_142, e.message, e)
    }?.takeIf { it.size >= 2 } ?: throw ServiceException(ErrorCode.INTERNAL, Opcode.TYPE_142)

    /**
     * Because the map is mutable and shared, a second call re-puts every key and replaces the
     * stored handlers.
     */
    private fun populateParams(clientInfo: ClientInfo) {
        parameters.apply {
            put(120, application)
            put(416, "18.9.1")
            put(518, clientInfo.id)
            put(620, MetadataProvider.metadata())
            put(722, clientInfo.name)
            // The status is 3 or 4, so this stores 1 or 2. Disabled services give 4 − 2 = 2.
            put(824, playStoreInfo.getPlayServicesStatus() - 2)
            put(926, application.packageName)
            // True only when the status is 3, meaning the availability check did not report
            // missing, disabled or invalid services.
            put(1028, playStoreInfo.getPlayServicesStatus() == 3)
            put(1130, playStoreInfo.isPlayStoreInstalled())
            put(1232, playStoreInfo.getInstallerPackageName())
            put(2044, ClientCallback::class.java.getMethod("zzb", Array<Any>::class.java))

            val handlers = listOf(
                PrimaryClientCallback(client),
                SecondaryClientCallback(client),
                TertiaryClientCallback(client)
            )
            // Each handler is called once with a new probe and must return exactly true. The lazy
            // message block throws ServiceException TYPE_182, so that exception propagates instead
            // of IllegalStateException, and no handler gets stored.
            check(handlers.all { it.call(*arrayOf(CallbackProbe())) == true }) {
                throw ServiceException(
                    code = ErrorCode.INTERNAL,
                    opcode = Opcode.TYPE_182
                )
            }

            put(3335, handlers[0])
            put(3576, handlers[1])
            put(3809, handlers[2])
        }
    }

    /**
     * Reads raw byte arrays stored under key 314. If there is no list there, nothing is reported.
     * A raw element that is not a ByteArray fails the cast.
     */
    private fun uploadUsageEvents(syncContext: SyncContext) {
        val rawEvents = parameters[314] as? List<*>
        val events = rawEvents?.map { raw ->
            UsageEvent.parse(raw as ByteArray)
        }

        // Within each group, the first phase-3 event and the first phase-4 event form one report.
        // Groups missing either event are skipped.
        events?.groupBy { it.groupId() }?.values?.forEach { group ->
            var prev = group.find { it.phase() == 3 }
            var next = group.find { it.phase() == 4 }
            if (prev != null && next != null) {
                // Event type is taken from the start event's kind: kind 3 gives 47, kind 4 gives
                // 46, and any other kind gives 2.
                val eventType = when (prev.kind() - 2) {
                    1 -> 47
                    2 -> 46
                    else -> 2
                }
                val builder = UsageReport.newBuilder()
                // Elapsed time is the end event's nanoseconds minus the start event's nanoseconds.
                val duration = next.timeNanos() - prev.timeNanos()

                builder.ensureMutable()
                (builder.instance as UsageReport).setEventType(eventType)
                builder.ensureMutable()
                (builder.instance as UsageReport).setSdkVersion(SdkInfo.version)
                builder.ensureMutable()
                (builder.instance as UsageReport).setSessionId(syncContext.sessionId)
                builder.ensureMutable()
                (builder.instance as UsageReport).setClientId(syncContext.clientInfo.id)
                builder.ensureMutable()
                (builder.instance as UsageReport).setClientVersion(syncContext.clientInfo.version)
                builder.ensureMutable()
                (builder.instance as UsageReport).setStatus(prev.code())
                // Result is taken from the end event's outcome: outcome 3 gives 3, outcome 4 gives
                // 4, and anything else gives 2.
                val result = when (next.outcome() - 2) {
                    1 -> 3
                    2 -> 4
                    else -> 2
                }
                builder.ensureMutable()
                (builder.instance as UsageReport).setResult(result)
                // Nanoseconds are split into a nano remainder and whole seconds. For example,
                // 2_500_000_000 becomes nanos 500_000_000 and seconds 2. Duration is split the
                // same way.
                val start = prev.timeNanos()
                builder.ensureMutable()
                (builder.instance as UsageReport).setStartTime(
                    TimestampFactory.create((start % 1_000_000_000L).toInt(), start / 1_000_000_000L)
                )
                builder.ensureMutable()
                (builder.instance as UsageReport).setDuration(
                    DurationFactory.create((duration % 1_000_000_000L).toInt(), duration / 1_000_000_000L)
                )
                // Each complete pair sends its own report through the sync context, so one upload
                // can send many reports.
                syncContext.report(builder, null)
            }
        }
    }
}
