package com.belrelix.second.phone.secondphone.base

import androidx.fragment.app.Fragment

/**
 * Common supertype of the old screens' fragments (keypad, contacts, recents, chat, settings); each
 * builds its own views and view models.
 */
abstract class BaseFragment : Fragment()
