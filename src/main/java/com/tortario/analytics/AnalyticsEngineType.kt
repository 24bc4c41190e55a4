/*
 * Sealed hierarchy of analytics engine kinds; Segment is its sole subclass.
 */
package com.tortario.analytics

sealed class AnalyticsEngineType {
    class Segment : AnalyticsEngineType()
}
