package com.belrelix.second.phone.feature.onboarding.ui

import unnamed.ContentDiffCallback
import unnamed.OnboardingAdapter
import unnamed.OnboardingPageType

/** The pager's pages of the first onboarding: one for each page type, in order. */
class OnboardingPagesAdapter : OnboardingAdapter(ContentDiffCallback()) {
    init {
        submitList(OnboardingPageType.entries.map { it.content })
    }
}
