package com.tortario.boomerang.common.viewmodel

import com.tortario.boomerang.common.subscription.SubscriptionInfo

/** The Manage Subscription screen binds the subscription texts under this name. */
typealias ManageSubscriptionViewModel = SubscriptionInfo
