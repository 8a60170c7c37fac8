package com.belrelix.second.phone.feature.onboarding.ui.login

import unnamed.AuthRequest

/** What a sign-in produced: the request that authorizes the user with the backend. */
data class LoginCredentials(val request: AuthRequest)
