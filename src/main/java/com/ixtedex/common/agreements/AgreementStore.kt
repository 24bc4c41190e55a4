package com.ixtedex.common.agreements

import android.content.SharedPreferences
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.storage.LocalStorageHelper
import com.tortario.common.api.agreements.AgreementsApi
import io.reactivex.Single

typealias AgreementsHelper = AgreementStore

/**
 * The user's acceptance of the terms of use and the privacy policy, by version, and whether the
 * intro video was seen. The policies are shown again when the server has newer versions than the
 * accepted ones, or when they were never accepted.
 */
class AgreementStore(private val preferences: SharedPreferences,
                     private val agreementsApi: AgreementsApi,
                     private val userSessionManager: UserSessionManager,
                     private val localStorageHelper: LocalStorageHelper) {

    private var termsVersion = localStorageHelper.getInt(KEY_TERMS_VERSION, 0)

    private var privacyPolicyVersion = localStorageHelper.getInt(KEY_PRIVACY_POLICY_VERSION, 0)

    fun shouldShowLatestPolicies(): Single<Boolean> = agreementsApi.getLatestAgreements().map {
        // kept for the store that the terms screen is handed, which may be another instance
        localStorageHelper.putInt(KEY_LATEST_TERMS_VERSION, it.termsVersion)
        localStorageHelper.putInt(KEY_LATEST_PRIVACY_POLICY_VERSION, it.privacyPolicyVersion)
        !localStorageHelper.getBoolean(KEY_ACCEPTED, false)
                || it.termsVersion > termsVersion || it.privacyPolicyVersion > privacyPolicyVersion
    }

    fun onPoliciesUpToDate() = saveAgreements()

    fun acceptTerms() {
        termsVersion = localStorageHelper.getInt(KEY_LATEST_TERMS_VERSION, termsVersion)
    }

    fun acceptPrivacyPolicy() {
        privacyPolicyVersion = localStorageHelper.getInt(KEY_LATEST_PRIVACY_POLICY_VERSION, privacyPolicyVersion)
    }

    fun setAgreementsAccepted(accepted: Boolean) = localStorageHelper.setBoolean(KEY_ACCEPTED, accepted)

    fun saveAgreements() {
        localStorageHelper.putInt(KEY_TERMS_VERSION, termsVersion)
        localStorageHelper.putInt(KEY_PRIVACY_POLICY_VERSION, privacyPolicyVersion)
    }

    fun hasSeenIntro() = preferences.getBoolean(KEY_INTRO_SEEN, false)

    fun markIntroSeen() = preferences.edit().putBoolean(KEY_INTRO_SEEN, true).apply()

    companion object {
        private const val KEY_ACCEPTED = "agreements_accepted"
        private const val KEY_TERMS_VERSION = "accepted_terms_version"
        private const val KEY_PRIVACY_POLICY_VERSION = "accepted_privacy_policy_version"
        private const val KEY_INTRO_SEEN = "intro_seen"
        private const val KEY_LATEST_TERMS_VERSION = "latest_terms_version"
        private const val KEY_LATEST_PRIVACY_POLICY_VERSION = "latest_privacy_policy_version"
    }
}
