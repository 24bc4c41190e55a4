/*
 * Reports the result of consuming a managed product to the premium API as a log event. Each call
 * is fire-and-forget: it subscribes on the IO scheduler, and errors go to a LoggingSubscriber
 * rather than back to the caller.
 */
package com.ixtedex.billing

import com.ixtedex.common.api.PremiumApi
import com.ixtedex.common.models.premium.PremiumLogEvent
import com.ixtedex.common.rx.LoggingSubscriber
import rx.schedulers.Schedulers
import javax.inject.Inject

class ManagedProductConsumer @Inject
constructor(private val premiumApi: PremiumApi) {
    companion object

    fun logConsumeProductSuccess() {
        premiumApi.logPremiumEvent(PremiumLogEvent.buildWithAttribute(PremiumLogEvent.eventName.MANAGED_PRODUCT_CONSUME_SUCCESS.name))
                .subscribeOn(Schedulers.io())
                .subscribe(LoggingSubscriber("error logging consumption success"))
    }

    fun logConsumeProductFail(error: Exception) {
        premiumApi.logPremiumEvent(PremiumLogEvent.buildWithAttributeAndMessage(
                error.message ?: "NONE",
                PremiumLogEvent.eventName.MANAGED_PRODUCT_CONSUME_FAILURE.name))
            .subscribeOn(Schedulers.io())
            .subscribe(LoggingSubscriber("error logging consumption failure"))
    }
}
