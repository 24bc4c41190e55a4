/*
 * Lets the user pick English or Spanish as the app language through a leanback guided-step screen.
 * The hosting activity's component injects the language and identity helpers before the base class
 * creates the screen. Clicking an entry stores the matching locale, refreshes the identity, sets
 * the audio language, relaunches the bootstrap flow and closes the current activity so the app
 * restarts under the new language.
 */
package com.soltanex.android.tv.settings

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.boomerang.androidtv.R
import com.soltanex.android.tv.analytics.BoomTvIdentityHelper
import com.ixtedex.video.subtitles.models.Language
import com.ixtedex.video.subtitles.models.Languages
import com.tortario.androidtv.launch.BootstrapHelper
import com.tortario.common.locale.AppLanguageHelper
import java.util.Locale
import javax.inject.Inject

class LanguageSelectionFragment : GuidedStepSupportFragment() {

    @Inject lateinit var appLanguageHelper: AppLanguageHelper

    @Inject lateinit var identityHelper: BoomTvIdentityHelper

    /**
     * Injection must come before super.onCreate, because the base class creates actions and
     * guidance that use appLanguageHelper; a host that is not a LanguageSelectionActivity makes
     * the cast throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as LanguageSelectionActivity)
            .component
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // The header shows the name of the language currently selected, with no description,
        // breadcrumb or icon.
        return GuidanceStylist.Guidance(appLanguageHelper.selectedLanguageDisplayName, null, null, null)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)

        GuidedAction.Builder(activity)
            .run {
                    id(ACTION_ENGLISH)
                    title(getString(R.string.english_title))
                    description(getString(R.string.english_subtitle))
                    build().also {
                        actions.add(it)
                    }
            }


        GuidedAction.Builder(activity)
            .run {
                id(ACTION_SPANISH)
                title(getString(R.string.spanish_title))
                description(getString(R.string.spanish_subtitle))
                build().also {
                    actions.add(it)
                }
            }



    }

    /** Stores the chosen language, then relaunches the bootstrap screen and closes this one. */
    private fun setSelectedLanguage(lang: com.ixtedex.video.subtitles.models.Language) {
        // The language tag becomes a Locale, and the audio language below uses only its language
        // part; for example, a tag such as "es-US" gives "es".
        val locale = Locale.forLanguageTag( lang.languageTag )
        appLanguageHelper.setSelectedLanguage( locale )
        identityHelper.updateIdentity()
        Languages.setSelectedAudioLanguage(
                activity as FragmentActivity,
                Language.fromLanguageCode(locale.language))
        // Starting the bootstrap screen before finishing this activity makes the app reload under
        // the new locale instead of simply returning to the previous screen.
        activity?.run {
            startActivity( BootstrapHelper.newBootstrapIntent(this, null) )
        }
        activity?.finish()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        // Any id other than the two constants is silently ignored.
        when (action.id) {
            ACTION_ENGLISH -> setSelectedLanguage( com.ixtedex.video.subtitles.models.Language.ENGLISH )
            ACTION_SPANISH -> setSelectedLanguage( com.ixtedex.video.subtitles.models.Language.SPANISH )
        }
    }

    companion object {

        const val ACTION_ENGLISH = 0L
        const val ACTION_SPANISH = 1L
    }
}
