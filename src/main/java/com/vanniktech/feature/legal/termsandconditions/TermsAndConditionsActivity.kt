/*
 * Shows the terms and conditions text under its title through LegalActivity.
 */
package com.vanniktech.feature.legal.termsandconditions

import com.vanniktech.feature.legal.LegalActivity
import com.vanniktech.wizard.R

class TermsAndConditionsActivity : LegalActivity(R.string.preference_terms_and_conditions_title, R.string.terms_and_conditions_text)
