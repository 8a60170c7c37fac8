/*
 * Acts as a one-argument function whose behaviour is chosen by `kind`. Kind 0 hands a
 * `RequestException` to the credential controller held in `target` by posting an
 * `ErrorDispatchRunnable` on that controller's executor, and returns `Unit`. Every other kind
 * ignores `target`, treats the argument as a `SqliteConnection`, and reads the whole
 * `UserNumberDb` table. It returns the rows as a list of `NumberEntity`, ordered by expiration
 * date, latest first.
 */
package unnamed

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController

/**
 * What `target` must be depends on `kind`: only kind 0 reads it, and there it must be the
 * create-public-key-credential controller.
 */
class CallbackFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 is the only value with its own branch, so any other value, negative or large, runs
     * the database query.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val controller = target as CredentialProviderCreatePublicKeyCredentialController
            // The casts assume the caller pairs kind 0 with a controller and a `RequestException`;
            // a value of another type fails with a `ClassCastException` here.
            val error = input as RequestException
            val executor = controller.executor
            // The error is only queued here, so `invoke` returns before the runnable runs on the
            // controller's executor.
            executor.execute(ErrorDispatchRunnable(controller, error))
            Unit
        }
        else -> {
            // This branch is the result for every kind other than 0.
            val connection = input as SqliteConnection
            // Descending order puts the latest expiration first: rows expiring at 200 and at 100
            // come back as 200, then 100.
            val statement = connection.compileStatement("SELECT * FROM UserNumberDb ORDER BY expirationDateMillis DESC")
            try {
                // All column positions are resolved by name once, before the loop, so every row
                // reuses the same indexes.
                val idIndex = CursorColumns.getColumnIndexOrThrow(statement, "id")
                val numberIndex = CursorColumns.getColumnIndexOrThrow(statement, "number")
                val numberProviderIndex = CursorColumns.getColumnIndexOrThrow(statement, "numberProvider")
                val activeIndex = CursorColumns.getColumnIndexOrThrow(statement, "active")
                val statusIndex = CursorColumns.getColumnIndexOrThrow(statement, "status")
                val expirationDateIndex = CursorColumns.getColumnIndexOrThrow(statement, "expirationDateMillis")
                val setupDateIndex = CursorColumns.getColumnIndexOrThrow(statement, "setupDateMillis")
                val poolIndex = CursorColumns.getColumnIndexOrThrow(statement, "pool")
                val countryIndex = CursorColumns.getColumnIndexOrThrow(statement, "country")
                val prefixIndex = CursorColumns.getColumnIndexOrThrow(statement, "prefix")
                val voiceIndex = CursorColumns.getColumnIndexOrThrow(statement, "voice")
                val smsIndex = CursorColumns.getColumnIndexOrThrow(statement, "sms")
                val mmsIndex = CursorColumns.getColumnIndexOrThrow(statement, "mms")
                val voiceMailIndex = CursorColumns.getColumnIndexOrThrow(statement, "voiceMail")
                val voiceMailEnabledIndex = CursorColumns.getColumnIndexOrThrow(statement, "voiceMailEnabled")
                val voiceMailGreetingIdIndex = CursorColumns.getColumnIndexOrThrow(statement, "voiceMailGreetingId")
                val shouldVerifyIndex = CursorColumns.getColumnIndexOrThrow(statement, "shouldVerify")
                val addressTypeIndex = CursorColumns.getColumnIndexOrThrow(statement, "addressType")
                val tariffIdIndex = CursorColumns.getColumnIndexOrThrow(statement, "tariffId")
                val tariffCodeIndex = CursorColumns.getColumnIndexOrThrow(statement, "tariffCode")
                val tariffGroupIndex = CursorColumns.getColumnIndexOrThrow(statement, "tariffGroup")
                val isPrimaryIndex = CursorColumns.getColumnIndexOrThrow(statement, "isPrimary")
                val arrayList = ArrayList<NumberEntity>()
                // Each `step()` moves to the next row, and the loop stops once no row is left; an
                // empty table yields an empty list.
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    val number = statement.getText(numberIndex)
                    val providerName = statement.getText(numberProviderIndex)
                    val numberProvider = EnumConverters.toNumberProvider(providerName)
                    // SQLite has no boolean type, so flags are stored as integers and any nonzero
                    // value reads as true: 0 gives false, while 1 or 2 give true.
                    val active = statement.getLong(activeIndex).toInt() != 0
                    val status = EnumConverters.toStatus(statement.getLong(statusIndex).toInt())
                    val expirationDateMillis = statement.getLong(expirationDateIndex)
                    val setupDateMillis = statement.getLong(setupDateIndex)
                    val pool = statement.getLong(poolIndex).toInt() != 0
                    val country = statement.getText(countryIndex)
                    val prefix = statement.getText(prefixIndex)
                    val voice = statement.getLong(voiceIndex).toInt() != 0
                    val sms = statement.getLong(smsIndex).toInt() != 0
                    val mms = statement.getLong(mmsIndex).toInt() != 0
                    val voiceMail = statement.getLong(voiceMailIndex).toInt() != 0
                    val voiceMailEnabled = statement.getLong(voiceMailEnabledIndex).toInt() != 0
                    // This is the only column read as nullable; checking `isNull` first turns a
                    // SQL NULL into a Kotlin `null` instead of a number.
                    val voiceMailGreetingId = if (statement.isNull(voiceMailGreetingIdIndex)) null else statement.getLong(voiceMailGreetingIdIndex)
                    val shouldVerify = statement.getLong(shouldVerifyIndex).toInt() != 0
                    val addressType = EnumConverters.toAddressType(statement.getText(addressTypeIndex))
                    // `tariffId` and `tariffGroup` are narrowed from Long to Int, so values
                    // outside the Int range wrap around.
                    val tariffId = statement.getLong(tariffIdIndex).toInt()
                    val tariffCode = statement.getText(tariffCodeIndex)
                    val tariffGroup = statement.getLong(tariffGroupIndex).toInt()
                    val isPrimary = statement.getLong(isPrimaryIndex).toInt() != 0
                    // The arguments are positional, so their order must match the `NumberEntity`
                    // constructor field for field.
                    arrayList.add(
                        NumberEntity(
                            id,
                            number,
                            numberProvider,
                            active,
                            status,
                            expirationDateMillis,
                            setupDateMillis,
                            pool,
                            country,
                            prefix,
                            voice,
                            sms,
                            mms,
                            voiceMail,
                            voiceMailEnabled,
                            voiceMailGreetingId,
                            shouldVerify,
                            addressType,
                            tariffId,
                            tariffCode,
                            tariffGroup,
                            isPrimary,
                        ),
                    )
                }
                // The list is the value of the `try` block and so becomes the branch's result.
                arrayList
            } finally {
                // `finally` closes the statement whether the loop completes or a lookup or
                // conversion throws partway through.
                statement.close()
            }
        }
    }
}
