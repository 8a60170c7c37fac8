/*
 * Maps every app-level analytics event to a named AnalyticsEvent with string parameters and routes
 * it to event sinks. It also passes user id changes and flush requests on to their own listener
 * lists. Three lists are injected and only read: request processors receive events, identity
 * listeners receive the user id, and lifecycle listeners receive flush. Typed events enter through
 * trackEvent, which picks the event name and parameters in one large when and then delivers the
 * result with the same loop that track uses. Ready-built events enter through track or log. No
 * state is kept between calls, so the methods can be called in any order.
 */
package unnamed

/**
 * Turns each typed AppAnalyticsTracker event into an AnalyticsEvent with a fixed name and string
 * parameters, then hands it to the sinks whose type the event lists. Mapping and delivery run on
 * the caller's thread.
 */
class AnalyticsSenderImpl(
    private val eventSinks: List<RequestProcessor>,
    private val identityListeners: List<IdentityListener>,
    private val lifecycleListeners: List<LifecycleListener>
) : AnalyticsTracker, AnalyticsTracker2 {

    /** The signed-in user, after sign-in and each profile sync: the back ends know it by its id. */
    override fun setUserProfile(profile: BusinessProfile) = setUserId(profile.label)

    /**
     * setUserProfile reaches here with the profile's label as the id, so both entry points share
     * this null check.
     */
    override fun setUserId(userId: String?) {
        // A null id is dropped before any listener is called, so nothing is passed on or cleared
        // through this path.
        if (userId == null) return
        // Every identity listener receives the same id, in list order.
        identityListeners.forEach { it.setUserId(userId) }
    }

    /**
     * log is only an alias: it takes the same sink lookup as track and adds no mapping.
     */
    override fun log(event: AnalyticsEvent) = track(event)

    /**
     * Only the lifecycle listeners are asked to flush, in list order; the event sinks are not
     * called here.
     */
    override fun flush() {
        lifecycleListeners.forEach { it.flush() }
    }

    /** A ready event goes to the first sink of each back end it lists. */
    override fun track(event: AnalyticsEvent) {
        // For each listed destination, the sinks are scanned in order and only the first whose
        // type equals it processes the event. Later sinks of the same type are skipped, a
        // destination with no matching sink is dropped without error, and a destination listed
        // twice sends the event twice. Example: destinations [A, B] with sinks [A1, A2, C1] reach
        // only A1.
        event.supportedAnalytics.forEach { dest ->
            eventSinks.firstOrNull { dest == it.type }?.process(event)
        }
    }

    /**
     * Works in two steps: the when below chooses a fixed name and a map of string parameters for
     * each subtype, then the closing loop delivers it. Parameters come from EventParams.create
     * when there is one key, from AuthEventParams.create for sign-in results, or from a literal
     * map when there are several keys.
     */
    override fun trackEvent(event: AppAnalyticsEvent) {
        // The when is used as a value and has no else, so it compiles only while it covers every
        // subtype of AppAnalyticsEvent; a new event type forces a new branch here. Branches are
        // tried from top to bottom, so an event that matches several types, such as one that is
        // also a NamedTag, takes the first match.
        val evm: AnalyticsEvent = when (event) {
            is MainScreenAction ->
                when (event) {
                    // Main screen actions carry no data, so each maps to a bare name with no
                    // parameters; the names sent do not always echo the action, for example
                    // ActionCredits is sent as action_balance_btn.
                    MainScreenAction.ViewMainScreen -> {
                        AnalyticsEvent("view_main_screen")
                    }
                    MainScreenAction.ActionCredits -> {
                        AnalyticsEvent("action_balance_btn")
                    }
                    MainScreenAction.ActionTariffs -> {
                        AnalyticsEvent("action_tariffs_btn")
                    }
                    MainScreenAction.ActionAddNumber -> {
                        AnalyticsEvent("action_addnumbers_btn")
                    }
                    MainScreenAction.ActionMyNumbers -> {
                        AnalyticsEvent("action_numberlist_btn")
                    }
                    MainScreenAction.ActionSettings -> {
                        AnalyticsEvent("action_settings_scr")
                    }
                    MainScreenAction.ActionDoNotDisturb -> {
                        AnalyticsEvent("action_business_hours_btn")
                    }
                    MainScreenAction.ActionCallRecorder -> {
                        AnalyticsEvent("action_recorder_btn")
                    }
                    MainScreenAction.ActionVoicemail -> {
                        AnalyticsEvent("action_voicemail_btn")
                    }
                }
            is KeypadEvent ->
                when (event) {
                    // Keypad events likewise carry nothing but their identity, and each maps to a
                    // fixed name.
                    KeypadEvent.ViewKeypad -> {
                        AnalyticsEvent("view_keypad_scr")
                    }
                    KeypadEvent.CallViaKeypad -> {
                        AnalyticsEvent("action_call_via_keypad")
                    }
                    KeypadEvent.FlagTap -> {
                        AnalyticsEvent("action_flag_keypad_scr")
                    }
                }
            is OnboardingEvent ->
                when (event) {
                    is OnboardingEvent.ContinueTap -> {
                        // The step is turned into its text with StepNames.nameOf, the same helper
                        // the view event below uses, so both events send the same label for a
                        // step.
                        AnalyticsEvent("action_continue_btn", EventParams.create("step", StepNames.nameOf(event.step)))
                    }
                    is OnboardingEvent.ContinuePermission -> {
                        // The permission's name property is sent unchanged as type, so renaming it
                        // changes the value that is sent.
                        AnalyticsEvent("action_continue_permission", EventParams.create("type", event.permission.name))
                    }
                    is OnboardingEvent.FirstLaunch -> {
                        // First launch carries no data and sends a bare name.
                        AnalyticsEvent("event_first_launch")
                    }
                    is OnboardingEvent.ViewOnboarding -> {
                        // Two keys are needed, so a literal map takes the place of
                        // EventParams.create. Example: with variant NEW2, the event is
                        // view_onboarding_screen with step set to StepNames.nameOf(step) and type
                        // set to new2.
                        AnalyticsEvent("view_onboarding_screen",
                            mapOf("step" to event.step.let { step -> StepNames.nameOf(step)},
                            "type" to event.variant.let { variant ->
                                when (variant) {
                                    // Each experiment variant is spelled out here by hand, so a
                                    // new variant must get a line before the when compiles again.
                                    OnboardingEvent.ON_BOARDING_EXPERIMENT.OLD -> "old"
                                    OnboardingEvent.ON_BOARDING_EXPERIMENT.NEW2 -> "new2"
                                }
                            }
                        ))
                    }
                }
            is CountryRegionEvent  -> when (event) {
                is CountryRegionEvent.ViewChooseCountry -> AnalyticsEvent("view_choose_country_scr", EventParams.create(
                    "place", when (event.source) {
                        // place tells which flow opened the country list: onboarding gives
                        // from_onboarding_flow and the app gives in_app_flow.
                        CountryRegionEvent.ViewChooseCountry.Source.ONBOARDING -> "from_onboarding_flow"
                        CountryRegionEvent.ViewChooseCountry.Source.APP -> "in_app_flow"
                    }))
                is CountryRegionEvent.ChooseCountryTap -> AnalyticsEvent("action_choose_country")
                is CountryRegionEvent.ViewChooseRegion -> AnalyticsEvent("view_choose_region_scr")
                is CountryRegionEvent.ChooseRegionTap -> AnalyticsEvent("action_choose_region")
                is CountryRegionEvent.GetNumberTap -> {
                    // The screen goes through ScreenIdMapper and the result is sent as screen_id.
                    val source = ScreenIdMapper(event.screen)
                    AnalyticsEvent("action_get_number_btn", EventParams.create("screen_id", source))
                }
                is CountryRegionEvent.NumberListOpen -> {
                    // This uses the same screen_id mapping as GetNumberTap, under its own event
                    // name.
                    val source = ScreenIdMapper(event.screen)
                    AnalyticsEvent("action_number_list", EventParams.create("screen_id", source))
                }
                is CountryRegionEvent.BuyNumberSuccess -> {
                    // A null region becomes an empty string, so the region key is always present.
                    // type is a fixed constant, the service enum is written out in lower case, and
                    // useSubcase goes through toString, so every value in the map is a string.
                    AnalyticsEvent("event_get_number_success",
                        mapOf("country" to event.country,
                            "number" to event.number,
                            "region" to (event.region ?: ""),
                            "type" to "standart",
                            "service" to (event.service.let {when (it) {
                                // Each service constant needs its own text; a new constant stops
                                // compilation here and in the SmsSent branch.
                                COUNTRY_SERVICE_TYPE.TWILIO -> "twilio"
                                COUNTRY_SERVICE_TYPE.TELNYX -> "telnyx"
                            }}),
                            "use_case" to event.useCase,
                            "use_subcase" to event.useSubcase.toString()
                        ))
                }
                is CountryRegionEvent.GetNumberSuccessAlt -> {
                    // The parameters match the purchase success above, except that service is left
                    // out, and the event is sent under a separate name.
                    AnalyticsEvent("action_get_number_success",
                        mapOf("country" to event.country,
                            "number" to event.number,
                            "region" to (event.region ?: ""),
                            "type" to "standart",
                            "use_case" to event.useCase,
                            "use_subcase" to event.useSubcase.toString()
                        ))
                }
                is CountryRegionEvent.ViewAvailableNumbers -> AnalyticsEvent("view_numbers_availbl_scr")
            }
            is ChatEvent -> when (event){
                is ChatEvent.ViewSms -> AnalyticsEvent("view_sms_scr")
                is ChatEvent.NewSms -> AnalyticsEvent("action_new_sms")
                is ChatEvent.AddRecipient ->  AnalyticsEvent("action_add_recepient",
                    EventParams.create("from", event.source.let { when (it) {
                // The source of the recipient is written out; a contact entered on the keypad is
                // sent as manual.
                ChatEvent.AddRecipient.Source.PHONE_CONTACTS -> "phone_contacts"
                ChatEvent.AddRecipient.Source.APP_CONTACTS -> "app_contacts"
                ChatEvent.AddRecipient.Source.KEYPAD -> "manual" } }) )
                is ChatEvent.SmsSent -> AnalyticsEvent("action_sms_sent", mapOf("from" to event.from.let { when (it) {
                    // from and service are both written out from enums; the popup source is
                    // written as pop_up.
                    ChatEvent.FROM.HISTORY -> "history"
                    ChatEvent.FROM.POPUP -> "pop_up"
                    ChatEvent.FROM.CONTACTS -> "contacts" } },
                "service" to event.service.let { when(it) {
                    COUNTRY_SERVICE_TYPE.TWILIO -> "twilio"
                    // This is the same service mapping as in BuyNumberSuccess.
                    COUNTRY_SERVICE_TYPE.TELNYX -> "telnyx"
                }}))
                is ChatEvent.AiNoteSmsAction -> {
                    // result is always the constant success; action and label are passed through
                    // from the event unchanged.
                    AnalyticsEvent("tap_ainote_action_messages",
                        mapOf("action" to event.action,
                        "label" to event.label, "result" to "success"))
                }
                is ChatEvent.ViewAiNoteMessages -> AnalyticsEvent("view_ainotes_messages")
            }

            is PermissionEvent -> when(event) {
                is PermissionEvent.PermissionsState -> {
                    // Each flag becomes enabled or disabled. Example: microphone true, push false
                    // and contactList true give microphone=enabled, push=disabled and
                    // contact_list_permission=enabled.
                    AnalyticsEvent("event_permissions",
                        mapOf("microphone" to if (event.microphone) "enabled" else "disabled",
                            "push" to if (event.push) "enabled" else "disabled",
                            "contact_list_permission" to if (event.contactList) "enabled" else "disabled"))
                }
                is PermissionEvent.PermissionScreen -> {
                    // permission_scr names the permission screen that was shown.
                    AnalyticsEvent("view_permissions_scr",
                        mapOf("permission_scr" to event.permission.let {
                            when (it) {
                                PermissionEvent.PERMISSION.CONTACT_LIST_PERMISSION -> "contact_list_permission"

                                PermissionEvent.PERMISSION.MICROPHONE -> "microphone"
                                // Notifications are sent as push, the same word event_permissions
                                // uses for that key.
                                PermissionEvent.PERMISSION.NOTIFICATIONS -> "push"
                            }
                        },
                            "path" to event.origin.let { when(it) {
                            // path tells whether the request came from onboarding or from inside
                            // the app.
                            PermissionEvent.FROM.ONBOARDING -> "from_onboarding"
                            PermissionEvent.FROM.IN_APP -> "from_in_app" } }))
                }
            }
            is AuthAction -> when (event) {
                is AuthAction.ActionSignOut -> AnalyticsEvent("event_sign_out")
                is AuthAction.SignInResult -> AnalyticsEvent("action_sign_in_login", AuthEventParams.create(event.isSuccess, event.throwable))
                is AuthAction.ViewSignInScreen ->AnalyticsEvent("view_sign_in_screen")
                is AuthAction.SignInStepResult.GetFirebaseTokenResult -> AnalyticsEvent("action_sign_in_get_firebase_token", AuthEventParams.create(event.isSuccess, event.throwable))
                is AuthAction.SignInStepResult.SignInRestore -> AnalyticsEvent("action_sign_in_restore", AuthEventParams.create(event.isSuccess, event.throwable))
                is AuthAction.SignInStepResult.SignInWithFirebaseResult -> AnalyticsEvent("action_sign_in_firebase", AuthEventParams.create(event.isSuccess, event.throwable))
                is AuthAction.ActionSignIn -> AnalyticsEvent("action_sign_in_btn")
                is AuthAction.SignInStepResult.SignInWithGoogleResult -> AnalyticsEvent("action_sign_in_with_google", AuthEventParams.create(event.isSuccess, event.throwable))
            }
            is RecentsEvent -> when(event) {
                // Recents events are objects with no data and map to bare names.
                RecentsEvent.ViewRecents -> AnalyticsEvent("view_recents_scr")
                RecentsEvent.RecentCallTap -> AnalyticsEvent("action_recent_call")
                RecentsEvent.RecentInfoTap -> AnalyticsEvent("action_recent_info")
            }
            is ContactsAction -> when(event) {
                is ContactsAction.ViewContactsScreen -> AnalyticsEvent("view_contact_scr", EventParams.create("type", event.type.sourceKey))
                is ContactsAction.ActionAddContact -> AnalyticsEvent("action_add_contact", EventParams.create("path", event.source.screenKey))
                is ContactsAction.AddContactSuccessful -> AnalyticsEvent("event_add_contact_success", EventParams.create("path", event.source.screenKey))
            }
            is ScreenEvent -> when(event) {
                is ScreenEvent.ClaimTap -> AnalyticsEvent("action_claim_btn")
                is ScreenEvent.ContactUsTap -> AnalyticsEvent("action_contact_us_btn")
                is ScreenEvent.FaqTap -> AnalyticsEvent("action_faq_btn")
                is ScreenEvent.PolicyTap -> AnalyticsEvent("action_policy_btn")
                is ScreenEvent.RateUsTap -> AnalyticsEvent("action_rate_us_btn")
                is ScreenEvent.TermsTap -> AnalyticsEvent("action_terms_btn")
                is ScreenEvent.ViewSettings -> AnalyticsEvent("view_settings_scr")
                is ScreenEvent.Onboarding -> AnalyticsEvent("view_onboarding_scr")
                is ScreenEvent.Info -> AnalyticsEvent("view_onboarding_scr", EventParams.create("type", event.screenType.name.lowercase()))
            }
            is TutorialScreenAction.ViewTutorialScreen -> when(event) {
               is TutorialScreenAction.ViewTutorialScreen ->  AnalyticsEvent("view_hint", EventParams.create("type", event.id.key))
            }
            is PaywallEvent.BannerEvent -> when(event) {
                is PaywallEvent.BannerEvent.ViewBanner -> AnalyticsEvent(event.name,mapOf("banner_id" to event.origin, "placement_id" to event.fragment))
                is PaywallEvent.BannerEvent.LoadingTime -> AnalyticsEvent(event.name, EventParams.create("placement_id", event.screen))
                is PaywallEvent.BannerEvent.CustomTap -> AnalyticsEvent(event.name,
                    event.label?.let { mapOf("banner_id" to event.origin, "placement_id" to it) }
                        ?: EventParams.create("banner_id", event.origin))
                is NamedTag -> AnalyticsEvent(event.name)
                is PaywallEvent.BannerEvent.LoadingError -> AnalyticsEvent(event.name, mapOf("placement_id" to event.origin,
                    "error" to event.text
                ))
                is PaywallEvent.BannerEvent.TapCloseScreen -> AnalyticsEvent(event.name, EventParams.create("banner_id", event.origin))
                is PaywallEvent.BannerEvent.TapPolicy -> AnalyticsEvent(event.name, EventParams.create("banner_id", event.origin))
                is PaywallEvent.BannerEvent.TapSubButton -> AnalyticsEvent(event.name, mapOf("banner_id" to event.origin,
                    "sub_id" to event.label))
                is PaywallEvent.BannerEvent.TapTerms -> AnalyticsEvent(event.name, EventParams.create("banner_id", event.origin))
                is PaywallEvent.BannerEvent.SubSuccess -> AnalyticsEvent(event.name, mapOf("banner_id" to event.origin,
                "placement_id" to event.price,
                    "sub_id" to event.label
                ))
            }
            is PaywallEvent.InAppEvent -> when(event) {
                is PaywallEvent.InAppEvent.InAppSuccess -> AnalyticsEvent(event.name, mapOf("banner_id" to event.origin,
                    "inapp_id" to event.label
                ))
                is PaywallEvent.InAppEvent.CloseInAppScreen -> AnalyticsEvent(event.name, EventParams.create("banner_id", event.origin))
                is PaywallEvent.InAppEvent.CustomInApp -> AnalyticsEvent(event.name,
                    event.label?.let { mapOf("banner_id" to event.origin, "placement_id" to it) }
                        ?: EventParams.create("banner_id", event.origin))
                is PaywallEvent.InAppEvent.ViewGetCreditsScreen -> AnalyticsEvent(event.name,
                    mapOf("banner_id" to "002_default",
                        "placement_id" to event.origin))
                is PaywallEvent.InAppEvent.TapInAppButton -> AnalyticsEvent(event.name, EventParams.create("inapp_id", event.origin))
            }
            is BusinessHoursEvent ->  when(event) {
                is BusinessHoursEvent.BusinessHoursBack ->
                    AnalyticsEvent("action_back_btn_business_hours_scr", EventParams.create("status", event.status.let { when(it) {
                            // The business hours status is sent as enabled or disabled when the
                            // user leaves that screen.
                            STATUS.ENABLED -> "enabled"
                        STATUS.DISABLED -> "disabled"
                    } }))
            }
            is RecorderEvent -> when(event) {
                is RecorderEvent.Playback -> AnalyticsEvent("action_playback")
                is RecorderEvent.RecorderAction -> AnalyticsEvent("tap_ainote_action_record",
                    mapOf("action" to event.action,
                        "label" to event.label, "result" to "success"))
                is RecorderEvent.NewRecord -> AnalyticsEvent("event_new_record", EventParams.create(
                    "type", event.callType.let { when (it) {
                        // The call direction of the new recording is written in lower case.
                        RecorderEvent.NewRecordCallType.INCOMING -> "incoming"
                        RecorderEvent.NewRecordCallType.OUTGOING -> "outgoing"
                    } }
                ))
                is RecorderEvent.RecordingOpened -> AnalyticsEvent("tap_recording_opened")
                is RecorderEvent.RecorderBack -> AnalyticsEvent("action_back_btn_call_recorder", EventParams.create("status", event.status.let {
                    when(it) {
                        // The recorder state on back navigation is sent in the same words as the
                        // business hours status.
                        RecorderEvent.RecorderBack.State.ENABLED -> "enabled"
                        RecorderEvent.RecorderBack.State.DISABLED -> "disabled"
                    }
                }))
                is RecorderEvent.SummaryTab -> AnalyticsEvent("view_tarnscr_summary_screen", EventParams.create("tab", event.tab))
            }
            is TariffsEvent -> when(event) {
                is TariffsEvent.ViewTariffs -> AnalyticsEvent("view_tariffs_scr")
                is TariffsEvent.TariffsCountryFrom -> AnalyticsEvent("action_tariffs_country", EventParams.create("step", "country_from"))
                is TariffsEvent.TariffsCountryTo -> AnalyticsEvent("action_tariffs_country", EventParams.create("step", "country_to"))
            }
            is SharePhoneNumberEvent -> AnalyticsEvent("event_tap_share_bnt", EventParams.create("from", event.source.screenTag))
            is QualityRating -> {
                // linkedMapOf keeps insertion order, so score and call_type come first and the
                // optional keys follow in the order written. The score is sent as its string form.
                // Example: score 4, inbound false, no call and no reason give only score=4 and
                // call_type=outbound.
                AnalyticsEvent("event_quality_rating_sent", linkedMapOf("score" to "${event.score}", "call_type" to (if (event.inbound) "inbound" else "outbound"))
                    .apply { event.call?.apply {
                        // These keys exist only when event.call is non-null, and each one only
                        // when its own property is non-null; a missing value leaves its key out
                        // instead of sending an empty string.
                        timestamp?.let { put("timestamp", it.toString()) }
                        // Here to is a property of the call, read inside its apply block, and not
                        // the infix that builds pairs.
                        to?.let { put("to", it) }
                        from?.let { put("from", it) }
                        // duration goes through toLong before toString, so any fractional part is
                        // dropped; for example, 12.7 is sent as 12.
                        duration?.let { put("duration", it.toLong().toString()) }
                        // The session id and the two ids that follow are put into the map as they
                        // are, under their own keys.
                        sessionId?.let { put("session_id", it) }
                        legId?.let { put("telnyx_leg_id", it) }
                        telnyxSessionId?.let { put("telnyx_session_id", it) }
                    }
                        // problem_reason sits outside the call block, so it is added even when
                        // call is null.
                        event.problemReason?.let { put("problem_reason", it) } })
            }
            is UiEvent.ShowEvent -> AnalyticsEvent(UiEvent.ShowEvent.name)
            is UiEvent.TapSettingsEvent -> AnalyticsEvent(UiEvent.TapSettingsEvent.name)
            is VoicemailEvent -> when(event) {
                // Voicemail events carry no data and map to fixed names.
                VoicemailEvent.ActionOpen -> AnalyticsEvent("action_voicemail_open")
                VoicemailEvent.ActionPlayback -> AnalyticsEvent("action_voicemail_playback")
            }
            is BannerEvent -> when(event) {
                is BannerEvent.CloseBannerAction ->
                    when(event.inAppBanner) {
                        // The default banner sends only the bare name. Every other banner type,
                        // whether it is listed or reached through else, sends banner_type from
                        // bannerKey and placement_id from the event, because both branches build
                        // the same map.
                        BannerType.DefaultBanner -> AnalyticsEvent("close_inappbanner_messages")
                        is BannerType.SecondCreditsBanner,
                        is BannerType.LowNpsSendoffBanner, BannerType.HighNpsSendoffBanner, BannerType.CallForwardingBanner,
                        BannerType.ClaimDoubleBanner, BannerType.CreditsBanner,
                        BannerType.ActivateCreditsBanner, BannerType.LotteryBanner
                            -> AnalyticsEvent("close_inappbanner_messages", mapOf("banner_type" to event.inAppBanner.bannerKey, "placement_id" to event.placementId))
                        else -> AnalyticsEvent("close_inappbanner_messages", mapOf("banner_type" to event.inAppBanner.bannerKey, "placement_id" to event.placementId))
                    }
                is BannerEvent.TapBannerAction ->
                    when(event.inAppBanner) {
                        // Tap events split the same way as close events: only the default banner
                        // leaves the parameters out.
                        BannerType.DefaultBanner -> AnalyticsEvent("tap_inappbanner",)
                        is BannerType.SecondCreditsBanner,
                        is BannerType.LowNpsSendoffBanner, BannerType.HighNpsSendoffBanner, BannerType.CallForwardingBanner,
                        BannerType.ClaimDoubleBanner, BannerType.CreditsBanner,
                        BannerType.ActivateCreditsBanner, BannerType.LotteryBanner
                            -> AnalyticsEvent("tap_inappbanner", mapOf("banner_type" to event.inAppBanner.bannerKey,
                            "placement_id" to event.placementId))
                        else -> AnalyticsEvent("tap_inappbanner", mapOf("banner_type" to event.inAppBanner.bannerKey,
                            "placement_id" to event.placementId))

                    }
                is BannerEvent.ViewBannerAction -> {
                    when(event.inAppBanner) {
                        // Unlike close and tap, view events send the constant home as placement_id
                        // and do not read the event's placementId.
                        BannerType.DefaultBanner -> AnalyticsEvent("view_inappbanner")
                        is BannerType.SecondCreditsBanner,
                        is BannerType.LowNpsSendoffBanner, BannerType.HighNpsSendoffBanner, BannerType.CallForwardingBanner,
                        BannerType.ClaimDoubleBanner, BannerType.CreditsBanner,
                        BannerType.ActivateCreditsBanner, BannerType.LotteryBanner
                            -> AnalyticsEvent("view_inappbanner", mapOf("banner_type" to event.inAppBanner.bannerKey,
                            "placement_id" to "home"))
                        else -> AnalyticsEvent("view_inappbanner", mapOf("banner_type" to event.inAppBanner.bannerKey,
                            "placement_id" to "home"))

                    }
                }
            }

            // These top-level branches compare against single objects by equality, while
            // RateBannerClickRate and ViewInvite are matched with is because they carry data.
            RateEvent.RateBannerView -> AnalyticsEvent("view_banner_rate_custom")
            RateEvent.RateCloseTap -> AnalyticsEvent("action_tap_close_rate_custom")
            // RateButtonTap and RateBannerClickRate share the name action_tap_ratebtn; only
            // RateBannerClickRate adds a source parameter.
            RateEvent.RateButtonTap -> AnalyticsEvent("action_tap_ratebtn")
            is RateEvent.RateBannerClickRate -> AnalyticsEvent("action_tap_ratebtn", mapOf("source" to event.source))
            // The daily bonus events and the invite-shared event are objects that map to fixed
            // names.
            DailyBonusEvent.DailyBonusReceived -> AnalyticsEvent("event_dailybonus")
            // Opening the daily bonus notification is sent under a push-style name, separate from
            // receiving the bonus.
            DailyBonusEvent.DailyBonusNotificationOpened -> AnalyticsEvent("push_notification_dailybonus")
            InviteEvent.InviteShared -> AnalyticsEvent("event_invite_shared")
            is InviteEvent.ViewInvite -> AnalyticsEvent("view_invite_scr", EventParams.create("from", when (event.source) {
                // An invite opened from a notification is sent as push, not as notification.
                InviteEvent.ViewInvite.Source.BANNER -> "banner"
                InviteEvent.ViewInvite.Source.NOTIFICATION -> "push"
                InviteEvent.ViewInvite.Source.SETTINGS -> "settings"
            }))
            is NamedTag -> AnalyticsEvent(event.name)
            is ReviewShown -> AnalyticsEvent("event_review_shown", EventParams.create("path", event.source.value))
            is NullNumberEvent -> when (event) {
                is NullNumberEvent.NullNumberTap -> {
                    // placement is passed through from the event as it is given.
                    AnalyticsEvent("tap_null_number", EventParams.create("placement", event.placement))
                }
            }
            is SharedEmptyInstance -> {
                // SharedEmptyInstance carries no data and maps to a fixed name.
                AnalyticsEvent("view_verification_whitelist")
            }
        }
        // Delivery repeats track's loop on the built event: each listed destination reaches only
        // its first matching sink. A routing change has to be made in both places to keep log,
        // track and trackEvent in step.
        evm.supportedAnalytics.forEach { dest ->
            eventSinks.firstOrNull { dest == it.type }?.process(evm)
        }
    }
}
