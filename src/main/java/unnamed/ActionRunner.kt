/*
 * Runs one of three unrelated actions behind a single (Any?) -> Any? signature, chosen by the id
 * fixed at construction. Each branch casts target and event to the types it needs, so a mismatched
 * argument throws ClassCastException instead of being skipped. The first two branches only start
 * work elsewhere and return Unit. The last reads a table synchronously on the caller's connection
 * and returns the built list of ChatMessage rows. Nothing is kept between calls.
 */
package unnamed

import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController

import androidx.sqlite.SQLiteConnection
import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment

/**
 * Function whose work is chosen by [id]: 0 hands the event to the controller's executor,
 * 1 starts [SetActiveNumberAndRecallCoroutine] on "result_ok", any other id reads all rows of UserMessageDb.
 */
class ActionRunner(val target: Any?, val id: Int) : (Any?) -> Any? {

    override operator fun invoke(event: Any?): Any? {

        when (id) {
            // The event is handed off, not handled here: the DispatchRunnable runs later on the
            // controller's executor, and this call returns Unit at once.
            0 -> {
                (target as CredentialProviderCreatePasswordController).executor.execute(
                    DispatchRunnable(
                        0, target, event as RequestException
                    )
                )
            }

            1 -> {
                val s = event as String
                // Any other string is ignored and the call returns Unit.
                if (s == "result_ok") {
                    val viewModel = (target as NewCallBottomSheetFragment).getViewModel2()
                    BuildersKt.e(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        SetActiveNumberAndRecallCoroutine(viewModel, null),
                        3
                    )
                }
            }

            else-> {

                    // event must be a SQLiteConnection. The statement is closed in finally even if
                    // reading a row throws.
                    val connection = event as SQLiteConnection

                    val stmt =
                        connection.compileStatement("SELECT * FROM UserMessageDb")

                    val items = mutableListOf<ChatMessage>()
                    try {
                        // Column positions are resolved once by name before stepping, so the loop
                        // reads every row by index.
                        val idIdx = getColumnIndex(stmt, "id")
                        val serverIdIdx = getColumnIndex(stmt, "uuid")
                        val senderIdx = getColumnIndex(stmt, "sender")
                        val receiverIdx = getColumnIndex(stmt, "receiver")
                        val statusIdx = getColumnIndex(stmt, "status")
                        val sentDateIdx = getColumnIndex(stmt, "sentDateMillis")
                        val bodyIdx = getColumnIndex(stmt, "body")
                        val mediaIdx = getColumnIndex(stmt, "mediaItems")
                        val isReadIdx = getColumnIndex(stmt, "isRead")
                        val isReadLocallyIdx = getColumnIndex(stmt, "isReadLocally")
                        val isAiIdx = getColumnIndex(stmt, "isAiNotes")

                        // step() advances to the next row and returns false after the last, so an
                        // empty table yields an empty list.
                        while (stmt.step()) {
                            val id = stmt.getLong(idIdx)
                            val uuid = stmt.getText(serverIdIdx)
                            val sender = stmt.getText(senderIdx)
                            val receiver = stmt.getText(receiverIdx)
                            // status is stored as an integer, narrowed from Long to Int and then
                            // converted through EnumConverters.
                            val status = EnumConverters.toStatus(stmt.getLong(statusIdx).toInt())
                            val sentDateMillis = stmt.getLong(sentDateIdx)
                            // body is the only column checked for SQL NULL; the other text columns
                            // are read directly.
                            val body = if (stmt.isNull(bodyIdx)) null else stmt.getText(bodyIdx)
                            val mediaItemsStr = stmt.getText(mediaIdx)
                            val mediaItems = SemicolonListUtils.splitBySemicolon(mediaItemsStr)
                            // Flags are stored as integers: any nonzero value, e.g. 1 or 2,
                            // becomes true, and 0 becomes false.
                            val isRead = stmt.getLong(isReadIdx).toInt() != 0
                            val isReadLocally = stmt.getLong(isReadLocallyIdx).toInt() != 0
                            val isAiNotes = stmt.getLong(isAiIdx).toInt() != 0

                            items.add(
                                ChatMessage(
                                    id = id,
                                    uuid = uuid,
                                    sender = sender,
                                    receiver = receiver,
                                    status = status,
                                    sentDateMillis = sentDateMillis,
                                    body = body,
                                    mediaItems = mediaItems,
                                    isRead = isRead,
                                    isReadLocally = isReadLocally,
                                    isAiNotes = isAiNotes
                                )
                            )
                        }
                    } finally {
                        stmt.close()
                    }
                    // Reached only after finally has closed the statement; this list, not Unit, is
                    // the branch's result.
                    return items


            }
        }
        return Unit
    }
}
