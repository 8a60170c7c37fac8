package com.belrelix.second.phone.secondphone

/** The rate-the-app dialog that MainActivity offers: the same dialog as the current screens'. */
typealias RateDialog = com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
