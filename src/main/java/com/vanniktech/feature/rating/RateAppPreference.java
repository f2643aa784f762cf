package com.vanniktech.feature.rating;

import app.ui.SystemBarsPaddingListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vanniktech.feature.preferences.VanniktechPreference;

public final class RateAppPreference extends VanniktechPreference {

  /**
   * Code-side constructor; it passes no attributes so both constructors run the same setup.
   */
  public RateAppPreference(@NonNull final Context context) {
    this(context, null);
  }

  public RateAppPreference(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);

    G("preferenceRateApp");
    Q_3 = false;
    I(context.getString(R.string.preference_rate_app));

    D = new SystemBarsPaddingListener(context);
  }
}
