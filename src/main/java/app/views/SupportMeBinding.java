/*
 * Plain holder for the views of the support-me layout: the constructor stores each view unchanged,
 * and getRoot returns the outer layout.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.Toolbar;

/** Views of the support-me screen (R.layout.vann_activity_support_me). */
public final class SupportMeBinding implements ViewBinding {
  /**
   * This is com.vanniktech.ui.LinearLayout, not the android.widget.LinearLayout of vannContainer;
   * the full name keeps the two apart.
   */
  public final com.vanniktech.ui.LinearLayout root;
  public final PrimaryTextView vannRestore;
  /** Shown while no product can be offered. */
  public final PrimaryTextView vannDescription;
  public final PrimaryTextView vannRate;
  /** Holds one row per product. */
  public final LinearLayout vannContainer;
  public final PrimaryTextView vannOpen;
  public final PrimaryTextView vannShare;
  public final PrimaryTextView vannMessage;
  public final Toolbar vannToolbar;

  /**
   * Arguments are positional and most share the PrimaryTextView type, so swapping two of them
   * still compiles but wires the wrong views.
   */
  public SupportMeBinding(com.vanniktech.ui.LinearLayout root, PrimaryTextView vannRestore, PrimaryTextView vannDescription, PrimaryTextView vannRate,
      LinearLayout vannContainer, PrimaryTextView vannOpen, PrimaryTextView vannShare, PrimaryTextView vannMessage, Toolbar vannToolbar) {
    this.root = root;
    this.vannRestore = vannRestore;
    this.vannDescription = vannDescription;
    this.vannRate = vannRate;
    this.vannContainer = vannContainer;
    this.vannOpen = vannOpen;
    this.vannShare = vannShare;
    this.vannMessage = vannMessage;
    this.vannToolbar = vannToolbar;
  }

  @Override public View getRoot() {
    return root;
  }
}
