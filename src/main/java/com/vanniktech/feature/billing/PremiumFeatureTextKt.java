/*
 * Builds the premium offer text. Each feature's title and description strings are combined into
 * one entry, the entries are joined with new lines, and a final line with the purchase price is
 * appended.
 */
package com.vanniktech.feature.billing;

import com.vanniktech.wizard.R;
import android.content.Context;

import app.billing.premium.PremiumFeature;

import app.core.TextFormatter;
import app.core.TextStyle;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PremiumFeatureTextKt {
  public static final String formatPremiumFeatures(List<PremiumFeature> premiumFeatures, Context context, Billing.PurchasePrice purchasePrice) {
    final TextFormatter formatter = TextFormatter.from(context);
    // The list is presized to the number of features.
    final ArrayList<String> features = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(premiumFeatures, 10));
    final Iterator<PremiumFeature> iterator = premiumFeatures.iterator();
    while (iterator.hasNext()) {
      final PremiumFeature premiumFeature = iterator.next();
      features.add(formatter.combine(context.getString(premiumFeature.title), context.getString(premiumFeature.description)));
    }

    // The feature block and the price line are joined with another new line, so the price always
    // comes last.
    return formatter.joinWith(TextStyle.NEW_LINE, java.util.Arrays.asList(TextFormatter.format(formatter, TextStyle.NEW_LINE, features), context.getString(R.string.support_me_buy_premium_for_price, purchasePrice.price)));
  }
}
