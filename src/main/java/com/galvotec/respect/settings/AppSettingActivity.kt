/*
 * Shows the app's settings screen by placing a preference fragment, built from the app_prefs XML,
 * as the activity's whole content with an up arrow in the action bar. The fragment finds each
 * known preference by a key kept in string resources. It attaches a click handler that opens
 * OpenFragmentOldActivity with a title, a page type and, for web pages, a URL. It also fills in
 * the app-version summary.
 */
package com.galvotec.respect.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.utils.AppUtils
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import java.util.Locale

class AppSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        // Replacing into android.R.id.content puts the fragment in the activity's root content
        // view, so no layout of its own is set.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MyPreferenceFragment())
                .commit()
    }

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Preference fragment nested in the activity; all wiring happens once, in onCreatePreferences,
     * after the XML is loaded.
     */
    class MyPreferenceFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.app_prefs, rootKey)

            // findPreference returns null when the XML has no item with that key, so each handler
            // below is attached only if its item exists.
            val paymentSourcePref = findPreference<PreferenceScreen>(getString(R.string.pref_payment_source))
            if (paymentSourcePref != null) {
                paymentSourcePref.setOnPreferenceClickListener {
                    val fragTitle = getString(R.string.pref_payment_source_title)
                    // The type constant decides which page OpenFragmentOldActivity opens, and the
                    // title string is passed along with it; non-web pages pass null for the URL.
                    OpenFragmentOldActivity.start(activity, fragTitle, OpenFragmentOldActivity.PAYMENT_SOURCES , null)
                    // Returning true marks the click as handled.
                    return@setOnPreferenceClickListener true
                }
            }

            val changePasswordPref = findPreference<Preference>(getString(R.string.pref_change_password))
            if (changePasswordPref != null) {
                changePasswordPref.setOnPreferenceClickListener {
                    val fragTitle = getString(R.string.change_password)
                    OpenFragmentOldActivity.start(activity, fragTitle , OpenFragmentOldActivity.CHANGE_PASSWORD, null)
                    return@setOnPreferenceClickListener true
                }
            }

            val privacyPolicyPref = findPreference<Preference>(getString(R.string.pref_key_privacy_policy))
            if (privacyPolicyPref != null) {
                privacyPolicyPref.setOnPreferenceClickListener {
                    val fragTitle = getString(R.string.privacy_policy)
                    val url = resources.getString(R.string.url_privacy)
                    // Web pages pass their URL from string resources, so the privacy and terms
                    // links change with the resources, not the code.
                    OpenFragmentOldActivity.start(activity, fragTitle , OpenFragmentOldActivity.WEB, url)
                    return@setOnPreferenceClickListener true
                }
            }

            val termsPref = findPreference<Preference>(getString(R.string.pref_key_url_terms))
            if (termsPref != null) {
                termsPref.setOnPreferenceClickListener {
                    val fragTitle = getString(R.string.title_terms)
                    val url = resources.getString(R.string.url_terms)
                    OpenFragmentOldActivity.start(activity, fragTitle , OpenFragmentOldActivity.WEB, url)
                    return@setOnPreferenceClickListener true
                }
            }

            val sendFeedbackPref = findPreference<Preference>(getString(R.string.key_send_feedback))
            if (sendFeedbackPref != null) {
                sendFeedbackPref.setOnPreferenceClickListener {
                    val fragTitle = getString(R.string.nav_feed_back)
                    // This item passes a literal type string rather than one of
                    // OpenFragmentOldActivity's constants.
                    OpenFragmentOldActivity.start(activity, fragTitle , "FEEB_BACK", null)
                    return@setOnPreferenceClickListener true
                }
            }

            val appVersionPref = findPreference<Preference>(resources.getString(R.string.pref_app_version_key))
            if (appVersionPref != null) {
                // The version text comes from a resource format string filled with
                // AppUtils.getAppVersion in the device's default locale.
                appVersionPref.summary = String.format(
                        Locale.getDefault(), getString(R.string.app_version_format), AppUtils.getAppVersion(context!!))
            }

        }
        override fun setDivider(divider: Drawable?) {
            // Always uses a fixed light grey divider, ignoring the one passed in
            super.setDivider(ColorDrawable(Color.parseColor("#F4F4F4")))
        }
    }

}
