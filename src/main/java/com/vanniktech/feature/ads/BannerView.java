package com.vanniktech.feature.ads;

import app.ui.EdgeToEdgeMode;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.ui.LinearLayout;

public final class BannerView extends LinearLayout {

  public BannerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    // Children stack top to bottom.
    setOrientation(LinearLayout.VERTICAL);

    // Insets are applied as padding on all four sides, using the toolbar-inner edge-to-edge mode.
    EdgeToEdgeUtils.applyEdgeToEdge(this, EdgeToEdgeMode.TOOLBAR_INNER, InsetsPadding.ALL);
  }
}
