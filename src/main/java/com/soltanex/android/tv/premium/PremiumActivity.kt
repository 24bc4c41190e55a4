/*
 * Runs in one of two modes, chosen by the intent. With a JSON product extra, it starts the billing
 * purchase at once and shows no layout. Without the extra, it lays out the session's first plan
 * with one card per product. getPendingIntent builds the intent that reopens this screen in
 * purchase mode. onActivityResult either repeats the purchase or finishes, and each resume runs
 * the product catalog check with a plain intent back to this screen.
 */
package com.soltanex.android.tv.premium

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.boomerang.androidtv.R
import com.google.gson.Gson
import com.ixtedex.billing.PaymentManager
import com.ixtedex.common.environment.Environment
import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.rx2.toV2Single
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.session.ValidateProductCatalog
import com.soltanex.android.tv.dagger.BoomTvInjectActivity
import com.soltanex.android.tv.databinding.PlanSelectorBinding
import com.soltanex.android.tv.databinding.PremiumCardBinding
import com.tortario.analytics.AnalyticsHelper
import com.tortario.boomerang.common.analytics.ReferralHelper
import dagger.Lazy
import javax.inject.Inject

/**
 * The plans screen: one card per product of the session's plan. Started again with a product (after
 * the age gate and, without an account, the registration), it buys that product.
 */
class PremiumActivity : BoomTvInjectActivity() {

    @Inject lateinit var headerPresenter: PremiumActivityViewModel
    @Inject lateinit var plansPresenter: PremiumActivityEventHandler
    @Inject lateinit var userSessionManager: UserSessionManager
    @Inject lateinit var billingFlow: PaymentManager
    @Inject lateinit var premiumUpsellHelper: Lazy<PremiumActivatedSubscriber>
    @Inject lateinit var buildInfo: Environment
    @Inject lateinit var analyticsHelper: AnalyticsHelper
    @Inject lateinit var referralHelper: ReferralHelper
    @Inject lateinit var productCatalogSync: ValidateProductCatalog

    companion object {
        private const val EXTRA_PRODUCT = "extra_product"

        fun newIntent(context: Context): Intent = Intent(context, PremiumActivity::class.java)

        /**
         * The product travels as Gson JSON in the extra. FLAG_ONE_SHOT lets the pending intent
         * fire only once, and FLAG_IMMUTABLE stops the sender from changing its extras.
         */
        fun getPendingIntent(context: Context, product: Product): PendingIntent =
                PendingIntent.getActivity(context, 0, newIntent(context).putExtra(EXTRA_PRODUCT, Gson().toJson(product)),
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field below is read, since they are lateinit and would
        // throw.
        component.inject(this)

        // The local copy parses the extra once and allows a smart cast, because the property
        // reparses on every read.
        val product = product
        if (product != null) {
            purchase(product)
            return
        }

        val binding = DataBindingUtil.setContentView<PlanSelectorBinding>(this, R.layout.activity_premium)
        // Any null along this chain gives a null plan. The header is then bound with null and the
        // loop adds no cards.
        val plan = userSessionManager.currentSession.value?.catalogResponse?.plans?.firstOrNull()
        headerPresenter.bind(plan)
        binding.setPlanViewModel(headerPresenter)
        binding.setPlanListener(plansPresenter)
        plan?.products?.forEach {
            // Passing true attaches each card to rootLayout, in product order.
            val card = PremiumCardBinding.inflate(layoutInflater, binding.rootLayout, true)
            // Each card gets its own model, bound to its product and the shared plan.
            card.setPremiumItem(PremiumCardViewModel(this).apply { bind(it, plan) })
            card.setActions(plansPresenter)
        }
    }

    /**
     * Parsed from the extra on each access, and null when the extra is absent.
     */
    private val product: Product? get() = intent.getStringExtra(EXTRA_PRODUCT)?.let { Gson().fromJson(it, Product::class.java) }

    /**
     * The Lazy subscriber is created only on the first purchase, so list mode never builds it.
     */
    private fun purchase(product: Product) = billingFlow.purchase(product).toV2Single().subscribe(premiumUpsellHelper.get())

    /** The purchase's error screen: its button tries a retryable purchase (101) again; else the purchase ends. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val product = product
        // With request code 101, RESULT_OK and a product extra, the same product is bought again.
        // Any other result, such as RESULT_CANCELED, finishes the screen. List mode also finishes
        // here because there is no product.
        if (requestCode == 101 && resultCode == RESULT_OK && product != null) purchase(product) else finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from billing screens.
        productCatalogSync.execute(this, newIntent(this))
    }
}
