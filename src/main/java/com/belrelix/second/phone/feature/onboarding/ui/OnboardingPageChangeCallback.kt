package com.belrelix.second.phone.feature.onboarding.ui

import androidx.viewpager2.widget.ViewPager2

/** Keeps the view model's active page in step with the page the pager shows. */
class OnboardingPageChangeCallback(private val fragment: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewModel.activePageIndex.value = position
    }
}
