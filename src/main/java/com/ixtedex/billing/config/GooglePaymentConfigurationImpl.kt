/*
 * An empty GooglePaymentConfiguration that the injector builds through its @Inject constructor.
 */
package com.ixtedex.billing.config

import com.ixtedex.billing.GooglePaymentConfiguration
import javax.inject.Inject

class GooglePaymentConfigurationImpl @Inject constructor() : GooglePaymentConfiguration
