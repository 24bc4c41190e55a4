package com.tortario.analytics

/**
 * Declares no members beyond those inherited from AnalyticsEngine.
 */
interface AnalyticsHelper : AnalyticsEngine {

}
