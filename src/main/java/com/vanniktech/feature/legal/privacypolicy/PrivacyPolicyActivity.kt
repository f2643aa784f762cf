/*
 * Shows the privacy policy text under its title, using LegalActivity's layout.
 */
package com.vanniktech.feature.legal.privacypolicy

import com.vanniktech.feature.legal.LegalActivity
import com.vanniktech.wizard.R

class PrivacyPolicyActivity : LegalActivity(R.string.preference_privacy_policy_title, R.string.privacy_policy_text)
