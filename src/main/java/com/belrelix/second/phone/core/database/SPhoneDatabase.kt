/*
 * Declares the app's Room database as an abstract class with eleven DAO accessors.
 * SPhoneDatabase_Impl overrides each one and returns a DAO that it builds on first use.
 */
package com.belrelix.second.phone.core.database

import androidx.room.RoomDatabase
import unnamed.CallRecordDaoInterface
import unnamed.CallsRepository
import unnamed.ConversationSettingsDao
import unnamed.GreetingsDaoQueries
import unnamed.ItemsSource
import unnamed.MessageDao
import unnamed.PurchaseDao
import unnamed.StepRunner
import unnamed.SuspendingCollector
import unnamed.SuspendingProcessor
import unnamed.UserPurchaseDb
import unnamed.UserNumberDaoContract

/**
 * Callers pick a DAO by its return type, not by the getter name. For example, getNumberDao yields
 * a MessageDao and getMessageDao yields a SuspendingProcessor of UserPurchaseDb.
 */
abstract class SPhoneDatabase : RoomDatabase() {

    abstract fun getNumberDao(): MessageDao

    abstract fun getUserDao(): ItemsSource

    abstract fun getPurchaseDao(): PurchaseDao

    abstract fun getContactDao(): UserNumberDaoContract

    abstract fun getMessageDao(): SuspendingProcessor<UserPurchaseDb>

    abstract fun getConfigDao(): CallsRepository

    abstract fun getCallDao(): StepRunner

    abstract fun getGreetingDao(): CallRecordDaoInterface

    abstract fun getMediaDao(): ConversationSettingsDao

    abstract fun getSettingsDao(): GreetingsDaoQueries

    abstract fun getConversationDao(): SuspendingCollector
}
