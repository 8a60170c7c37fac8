/*
 * Signs a new user in and waits until the stub server has answered four sync requests with 200:
 * contacts, voicemail greetings, call recordings and messages from timestamp 0. Each request is
 * then asserted with its own text as the message, and the user's id is read from the app's Koin
 * container.
 */
package com.belrelix.second.phone.secondphone.data.worker

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import unnamed.UserIdRepository
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idleUntil
import unnamed.startSignedIn

/** The background work that follows a sign-in: the user's data synced, the user's id kept. */
@RunWith(HostRunner::class)
class SyncUserDataWorkerTest {
    @get:Rule val server = StubServer()

    @Test
    fun signingInSyncsTheUsersDataAndKeepsTheUsersId() {
        startSignedIn()
        idleUntil {
            // The space that ends each request text keeps a longer path, or a query that follows,
            // from matching.
            listOf("GET /api/v4/contacts ", "GET /api/v4/voice_mail/greetings ", "GET /api/v4/calls_recordings ", "GET /api/v4/messages?timestamp=0 ")
                .all { request -> server.requests().any { request in it && " 200 " in it } }
        }
        for (request in listOf("GET /api/v4/contacts ", "GET /api/v4/voice_mail/greetings ", "GET /api/v4/calls_recordings ", "GET /api/v4/messages?timestamp=0 ")) {
            assertTrue(request, server.requests().any { request in it && " 200 " in it })
        }
        // GlobalContext.get() is Koin's global container, so this reads the UserIdRepository the
        // app itself resolves.
        assertNotNull(GlobalContext.get().get<UserIdRepository>().userId)
    }
}
