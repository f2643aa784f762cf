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

    // Insets are applied as padding using the toolbar-inner edge-to-edge mode, with no extra padding.
    EdgeToEdgeUtils.applyEdgeToEdge(this, EdgeToEdgeMode.TOOLBAR_INNER, InsetsPadding.NONE);
  }

}
