package unnamed

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * Test helper: starts the stand-in API server (stubs/backend/server.py) on a free port of this
 * machine and points the app's API setting at it, before the app's Koin graph builds its client;
 * [options] go to the server (`"--give-number", "+12125550101"`: each new user holds that number).
 */
class StubServer(private vararg val options: String) : ExternalResource() {
    private lateinit var process: Process
    lateinit var root: String
    private val lines = mutableListOf<String>()

    /** What the server has logged so far (a line a request). */
    fun requests(): List<String> = synchronized(lines) { lines.toList() }

    /** An SMS from [from] arrives at the user's number [to] (the server holds it until the app fetches its messages). */
    fun receiveSms(from: String, to: String, text: String) = carrier("sms", from, to, text)

    /** An MMS from [from] with a picture and [text] arrives at the user's number [to]. */
    fun receiveMms(from: String, to: String, text: String) = carrier("mms", from, to, text)

    /** A caller [from] leaves a voicemail saying [text] on the user's number [to]. */
    fun leaveVoicemail(from: String, to: String, text: String) = carrier("voicemail", from, to, text)

    /** A call from [from] to the user's number [to] was answered and recorded, [text] said in it. */
    fun recordCall(from: String, to: String, text: String) = carrier("record", from, to, text)

    private fun carrier(kind: String, from: String, to: String, text: String) {
        process.outputStream.write("$kind $from $to $text\n".toByteArray())
        process.outputStream.flush()
        while (requests().none { it.startsWith("$kind from $from to $to") }) Thread.sleep(20)
    }

    override fun before() {
        process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0", *options).redirectErrorStream(true).start()
        val log = process.inputStream.bufferedReader()
        root = log.readLine().substringAfter("listening on ").trim()
        Thread { log.forEachLine { synchronized(lines) { lines.add(it) } } }.apply { isDaemon = true }.start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(API_ROOT_URL_SETTING, root + "api/v4/").commit()
        // The application started before this rule, its banner library on the API root it had then: it starts again on this one.
        val started = System.currentTimeMillis()
        while (SolleBexApp.instance == null && System.currentTimeMillis() - started < 10_000) Thread.sleep(20)
        SolleBexApp.instance = null
        runBlocking { GlobalContext.get().get<SnInitializer>().initialize() }
    }

    override fun after() {
        process.destroy()
        // Each test builds the application anew, as a new process would: the Koin container and
        // the banner library's instance go with the old one.
        stopKoin()
        SolleBexApp.instance = null
    }
}
