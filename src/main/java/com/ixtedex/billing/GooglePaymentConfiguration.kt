package com.ixtedex.billing

/**
 * Settings of the Play store billing.
 */
interface GooglePaymentConfiguration
