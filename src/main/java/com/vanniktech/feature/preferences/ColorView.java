/*
 * Custom view that fills the largest circle that fits, centred in its bounds, with a single
 * anti-aliased Paint whose color is set through setColor.
 */
package com.vanniktech.feature.preferences;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ColorView extends View {
  public final Paint paint;

  public ColorView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    paint = new Paint();
    // Anti-aliasing smooths the circle's curved edge, which would otherwise look stepped at small
    // sizes.
    paint.setAntiAlias(true);
  }

  @Override
  public final void draw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    super.draw(canvas);
    // Radius is divisor the smaller side, so the circle fits centred. A 100x60 view gives centre (50,
    // 30) and radius 30.
    float divisor = 2;
    float centerX = getWidth() / divisor;
    float centerY = getHeight() / divisor;
    // A view with zero width or height gets radius 0, so nothing visible is drawn.
    canvas.drawCircle(centerX, centerY, Math.min(centerY, centerX), paint);
  }

  public final void setColor(int color) {
    paint.setColor(color);
    // invalidate schedules a new draw, so the circle shows the new color without waiting for some
    // other layout change.
    invalidate();
  }
}
