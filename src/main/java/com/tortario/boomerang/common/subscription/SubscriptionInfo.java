/*
 * Turns the first premium subscription of the current user session into localized display text for
 * plan, billing info and merchant, plus a manage action. Each public method reads the session
 * manager's current session again when it is called, so results follow sign-in changes. Every path
 * has a fallback: an "unavailable" string for plan and info, and null for the merchant label.
 * planLabels is filled once, in the constructor, from the Activity's resources.
 */
package com.tortario.boomerang.common.subscription;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;

import com.ixtedex.common.models.premium.PremiumSubscription;
import com.ixtedex.common.optional.Optional;
import com.ixtedex.common.session.UserSession;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.boomerang.common.ResourceIds;
import com.tortario.boomerang.common.action.ManageSubscriptionAction;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SubscriptionInfo {
    /**
     * These strings must stay final with literal initializers: that makes them compile-time
     * constants, which merchantLabel's switch requires as case labels.
     */
    private final String houseMerchant = "House";
    private final String monthlyPlan = "P1M";
    private final String annualPlan = "P1Y";
    private final String googleMerchant = "Google";
    private final String rokuMerchant = "Roku";
    private final String amazonMerchant = "Amazon";
    private final String appleMerchant = "Apple";
    private final String appleSandboxMerchant = "Apple-Sandbox";
    private UserSessionManager session;
    private final Activity activity;
    private final Resources resources;
    /**
     * Maps the exact period codes "P1M" and "P1Y" to localized labels. Lookups are case-sensitive,
     * so any other premium level falls through to the "unavailable" text.
     */
    private final Map<String, String> planLabels;

    SubscriptionInfo(UserSessionManager session, Activity activity) {
        this.session = session;
        this.activity = activity;
        this.resources = activity.getResources();
        planLabels = new HashMap<>();
        // Labels are resolved once here, so they keep the language that the resources had at
        // construction. The other strings are fetched on every call.
        planLabels.put(monthlyPlan, resources.getString(ResourceIds.StringIds.plan_type_monthly));
        planLabels.put(annualPlan, resources.getString(ResourceIds.StringIds.plan_type_annual));
    }

    /**
     * Returns the monthly or annual label. It returns the "plan unavailable" string when there is
     * no session, no subscription or an unknown level, for example "P3M".
     */
    public String planText() {
        String plan = resources.getString(ResourceIds.StringIds.subscription_plan_unavailable);

        final Optional<UserSession> currentSession = session.getCurrentSession();
        if (currentSession.isPresent()) {
            PremiumSubscription subscription = firstSubscription(currentSession.get());
            if (subscription != null && planLabels.containsKey(subscription.getPremiumLevel())) {
                plan = planLabels.get(subscription.getPremiumLevel());
            }
        }

        return plan;
    }

    /**
     * Picks one of four message formats by merchant and next pay date. It returns the "info
     * unavailable" string when there is no session or subscription, or when a non-House
     * subscription has no next pay date.
     */
    public String infoText() {
        String info = resources.getString(ResourceIds.StringIds.subscription_info_unavailable);

        final Optional<UserSession> currentSession = session.getCurrentSession();
        if (currentSession.isPresent()) {
            PremiumSubscription subscription = firstSubscription(currentSession.get());
            if (subscription != null) {
                // House is matched case-insensitively, so "house" also counts. The comped message
                // shows the merchant, the plan label or "unavailable", and the active or inactive
                // status.
                if (houseMerchant.equalsIgnoreCase(subscription.getMerchantType())) {
                    String plan = resources.getString(ResourceIds.StringIds.subscription_plan_unavailable);
                    if (planLabels.containsKey(subscription.getPremiumLevel())) {
                        plan = planLabels.get(subscription.getPremiumLevel());
                    }
                    String statusText = resources.getString(ResourceIds.StringIds.subscription_not_active);
                    if (subscription.getPremiumStatusActive()) {
                        statusText = resources.getString(ResourceIds.StringIds.subscription_active);
                    }
                    info = resources.getString(ResourceIds.StringIds.subscription_comped_user, subscription.getMerchantType(), plan, statusText);
                }
                else if (subscription.premiumNextPayDate() != null) {
                    // TextUtils.isEmpty counts null as empty, so a null merchant type takes the
                    // date-only branch below.
                    if (!TextUtils.isEmpty(subscription.getMerchantType())) {
                        // If the date's string form is empty, none of the branches assigns info,
                        // and the "unavailable" text remains.
                        if (!TextUtils.isEmpty(subscription.premiumNextPayDate().toString())) {
                            if (!TextUtils.isEmpty(subscription.getProductPrice())) {
                                // The price string is parsed as a BigDecimal and printed with two
                                // decimals in the default locale. For example, "9.5" becomes
                                // "9.50", "9.999" becomes "10.00", and comma-decimal locales show
                                // "9,50". A non-numeric price makes the BigDecimal constructor
                                // throw NumberFormatException.
                                info = resources.getString(ResourceIds.StringIds.subscription_info, subscription.getMerchantType(),
                                        subscription.premiumNextPayDate(), String.format(Locale.getDefault(), "%.2f", new BigDecimal(subscription.getProductPrice())));
                            } else {
                                info = resources.getString(ResourceIds.StringIds.subscription_merchant_next_pay_date, subscription.getMerchantType(), subscription.premiumNextPayDate());
                            }
                        }
                    } else {
                        // Without a merchant type, only the next pay date is shown.
                        info = resources.getString(ResourceIds.StringIds.subscription_next_pay_date, subscription.premiumNextPayDate());
                    }
                }

            }
        }

        return info;
    }

    /**
     * Maps the merchant type to a store label. It returns null when there is no session or
     * subscription, or for an unrecognized merchant, so callers must handle null.
     */
    public CharSequence merchantLabel() {
        CharSequence label = null;
        final Optional<UserSession> currentSession = session.getCurrentSession();
        if (currentSession.isPresent()) {
            PremiumSubscription subscription = firstSubscription(currentSession.get());
            if (subscription != null) {
                if (!TextUtils.isEmpty(subscription.getMerchantType())) {
                    // The switch compares strings case-sensitively, unlike the House check in
                    // infoText, so "google" falls to default and yields null. Apple and
                    // Apple-Sandbox share one label.
                    switch (subscription.getMerchantType()) {
                        case googleMerchant:
                            label = resources.getString(ResourceIds.StringIds.google_play_subscription);
                            break;
                        case rokuMerchant:
                            label = resources.getString(ResourceIds.StringIds.roku_subscription);
                            break;
                        case amazonMerchant:
                            label = resources.getString(ResourceIds.StringIds.amazon_subscription);
                            break;
                        case appleSandboxMerchant:
                        case appleMerchant:
                            label = resources.getString(ResourceIds.StringIds.apple_subscription);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A null or empty merchant type is shown as a web subscription.
                    label = resources.getString(ResourceIds.StringIds.web_subscription);
                }
            }
        }
        return label;
    }

    /** The first premium subscription of the session; null for a user who has none. */
    private static PremiumSubscription firstSubscription(UserSession session) {
        return session.getPremiumSubscriptions().isEmpty() ? null : session.getPremiumSubscriptions().get(0);
    }

    /**
     * Builds a new action on each call, labelled from the Activity's strings.
     */
    public ManageSubscriptionAction manageAction() {

        return new ManageSubscriptionAction(activity.getString(ResourceIds.StringIds.manage_subscription));
    }
}
