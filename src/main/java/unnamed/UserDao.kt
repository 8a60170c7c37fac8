package unnamed

/**
 * Binds CurrentUserDb rows to SQL statements and runs its queries through the database.
 */
class UserDao(database: rg6) : ItemsSource() {

    val database: rg6 = database

    /**
     * nullif(?, 0) stores an id of 0 as NULL, so an unsaved entity does not write key 0.
     */
    val insertAdapter: g0<CurrentUserDb> =
        object : g0<CurrentUserDb>(8) {
            override fun o0(): String {
                return "INSERT OR REPLACE INTO `CurrentUserDb` (`id`,`email`,`credits`,`status`,`authProvider`,`freeNumbers`,`boughtPhoneNumbers`,`callRecordingsEnabled`,`availableNumbersLeft`,`isDoNotDisturbEnabled`,`isWorkingDays`,`timeZoneSeconds`,`timeZoneIdentifier`,`businessHours`,`isCaptchaVerified`,`isFraud`,`fraudValue`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Bind indexes start at 1 and must match the column order in the SQL above.
            override fun l0(statement: bj6, entity: CurrentUserDb) {
                val id = entity.id
                statement.c(1, id)

                val email = entity.email
                // Nullable text columns bind SQL NULL through g when absent.
                email?.let { statement.V(2, it) } ?: statement.g(2)

                val credits = entity.credits
                statement.c(3, credits)

                val statusConverter = this@UserDao.creditsConverter
                val status = entity.status
                // Status is stored by its numeric code.
                statement.c(4, status.code.toLong())

                val authProvider = entity.authProvider
                authProvider?.let { statement.V(5, it) } ?: statement.g(5)

                statement.c(6, entity.freeNumbers.toLong())

                // Booleans are stored as 1 or 0.
                val boughtPhoneNumbers: Long = if (entity.boughtPhoneNumbers) 1 else 0
                statement.c(7, boughtPhoneNumbers)

                val callRecordingsEnabled: Long = if (entity.callRecordingsEnabled) 1 else 0
                statement.c(8, callRecordingsEnabled)

                statement.c(9, entity.availableNumbersLeft.toLong())

                val doNotDisturbEnabled: Long = if (entity.isDoNotDisturbEnabled) 1 else 0
                statement.c(10, doNotDisturbEnabled)

                val workingDays: Long = if (entity.isWorkingDays) 1 else 0
                statement.c(11, workingDays)

                statement.c(12, entity.timeZoneSeconds.toLong())

                val timeZoneIdentifier = entity.timeZoneIdentifier
                timeZoneIdentifier?.let { statement.V(13, it) } ?: statement.g(13)

                val listConverter = this@UserDao.stringListConverter
                val businessHours = entity.businessHours
                statement.V(14, JsonListConverter.joinWithSemicolon(businessHours))

                val captchaVerified: Long = if (entity.isCaptchaVerified) 1 else 0
                statement.c(15, captchaVerified)

                val fraud: Long = if (entity.isFraud) 1 else 0
                statement.c(16, fraud)

                statement.c(17, entity.fraudValue.toLong())

                val userId = entity.userId
                if (userId != null) {
                    statement.c(18, userId)
                } else {
                    statement.g(18)
                }
            }
        }

    /**
     * On a constraint violation the statement aborts rather than replacing rows.
     */
    val updateAdapter: g0<CurrentUserDb> =
        object : g0<CurrentUserDb>(7) {

            override fun o0() =
                    "UPDATE OR ABORT `CurrentUserDb` SET `id` = ?,`email` = ?,`credits` = ?,`status` = ?,`authProvider` = ?,`freeNumbers` = ?,`boughtPhoneNumbers` = ?,`callRecordingsEnabled` = ?,`availableNumbersLeft` = ?,`isDoNotDisturbEnabled` = ?,`isWorkingDays` = ?,`timeZoneSeconds` = ?,`timeZoneIdentifier` = ?,`businessHours` = ?,`isCaptchaVerified` = ?,`isFraud` = ?,`fraudValue` = ?,`userId` = ? WHERE `id` = ?"


            override fun l0(statement: bj6, entity: CurrentUserDb) {
                val id = entity.id
                statement.c(1, id)
                val email = entity.email
                if (email != null) {
                    statement.V(2, email)
                } else {
                    statement.g(2)
                }
                statement.c(3, entity.credits)
                val statusConverter = this@UserDao.creditsConverter
                val status = entity.status
                statement.c(4, status.code.toLong())
                val authProvider = entity.authProvider
                if (authProvider != null) {
                    statement.V(5, authProvider)
                } else {
                    statement.g(5)
                }
                statement.c(6, entity.freeNumbers.toLong())
                val boughtPhoneNumbers: Long = if (entity.boughtPhoneNumbers) 1 else 0
                statement.c(7, boughtPhoneNumbers)
                val callRecordingsEnabled: Long = if (entity.callRecordingsEnabled) 1 else 0
                statement.c(8, callRecordingsEnabled)
                statement.c(9, entity.availableNumbersLeft.toLong())
                val doNotDisturbEnabled: Long = if (entity.isDoNotDisturbEnabled) 1 else 0
                statement.c(10, doNotDisturbEnabled)
                val workingDays: Long = if (entity.isWorkingDays) 1 else 0
                statement.c(11, workingDays)
                statement.c(12, entity.timeZoneSeconds.toLong())
                val timeZoneIdentifier = entity.timeZoneIdentifier
                if (timeZoneIdentifier != null) {
                    statement.V(13, timeZoneIdentifier)
                } else {
                    statement.g(13)
                }
                val listConverter = this@UserDao.stringListConverter
                val businessHours = entity.businessHours
                val joinedBusinessHours = JsonListConverter.joinWithSemicolon(businessHours)
                statement.V(14, joinedBusinessHours)
                val captchaVerified: Long = if (entity.isCaptchaVerified) 1 else 0
                statement.c(15, captchaVerified)
                val fraud: Long = if (entity.isFraud) 1 else 0
                statement.c(16, fraud)
                statement.c(17, entity.fraudValue.toLong())
                val userId = entity.userId
                if (userId != null) {
                    statement.c(18, userId)
                } else {
                    statement.g(18)
                }
                // The WHERE id binds the same id as column 1, so an update never moves a row to a
                // new key.
                statement.c(19, id)
            }
        }

    override fun getUiState(): wo2<CurrentUserDb?> {
        val tableNames = arrayOf("CurrentUserDb")
        val callable = CurrentUserQuery(this)
        return xo2.a(database, false, tableNames, callable)
    }

    override suspend fun fetchItems() {
        val callable = FetchItemsCallable(0)
        cn1.g(this.database, callable, false, true)
    }

    override suspend fun loadNext(): CurrentUserDb? {
        val callable = CurrentUserLoader(this)
        return cn1.g(database, callable, true, false)
    }

    override suspend fun updateItem(item: CurrentUserDb) {
        val callable = ModelUpdater(this, item)
        cn1.g(this.database, callable, false, true)
    }

    override fun getEvents(): wo2<CurrentUserDb?> {
        val tableNames = arrayOf("CurrentUserDb")
        val callable = GetEventsCallable(0)
        return xo2.a(database, false, tableNames, callable)
    }

    override suspend fun applyFilter(item: CurrentUserDb) {
        val callable = ApplyFilterCallable(this, item)
        cn1.g(this.database, callable, false, true)
    }

    /**
     * These are initialized after the adapters but read only when an adapter binds, after
     * construction.
     */
    val creditsConverter = StatusMapper()
    val stringListConverter = JsonListConverter()
}
