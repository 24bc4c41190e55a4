/*
 * Member injection for AccountOptionsFragment. Each method writes one collaborator into a fragment
 * field reachable from this package; the fragment arrives as the parameter named activity. These
 * values are present only after the matching call, not when the fragment is constructed.
 */
package com.tortario.androidtv.account;

import com.ixtedex.common.agreements.AgreementStore;
import com.ixtedex.common.optional.Optional;
import com.ixtedex.factory.SmartLockHelper;
import com.tortario.androidtv.premium.PremiumIntentHelper;
import com.tortario.common.api.user.model.user.User;

/**
 * Static setters that write dependencies straight into AccountOptionsFragment fields. Each call
 * overwrites the earlier value, and no null check is made.
 */
public final class AccountInjector {
   public static void injectAgreementsHelper(AccountOptionsFragment activity, AgreementStore agreementStore) {
      activity.agreementsHelper = agreementStore;
   }

   /**
    * The callback argument is stored in accountDetailsConfig; the fragment has no field named
    * callback set here.
    */
   public static void injectCallback(AccountOptionsFragment activity, AccountDetailsConfig callback) {
      activity.accountDetailsConfig = callback;
   }

   public static void injectPremiumIntentHelper(AccountOptionsFragment activity, PremiumIntentHelper premiumIntentHelper) {
      activity.premiumIntentHelper = premiumIntentHelper;
   }

   public static void injectSmartLockHelper(AccountOptionsFragment activity, SmartLockHelper smartLockHelper) {
      activity.smartLockHelper = smartLockHelper;
   }

   public static void injectUserOptional(AccountOptionsFragment activity, Optional<User> userOptional) {
      activity.userOptional = userOptional;
   }
}
