/*
 * Holds a player row's views under one LinearLayout root. All four action icons are held together,
 * and which of them show is left to the caller.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.DotView;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

/**
 * Binding of a player row of the players screen: colour dot, name and the archive, delete, restore
 * and unarchive icons.
 */
public final class PlayerRowBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextIconView archive;
  public final TextIconView delete;
  public final DotView dot;
  public final PrimaryTextView name;
  public final TextIconView restore;
  public final TextIconView unarchive;

  public PlayerRowBinding(LinearLayout root, TextIconView archive, TextIconView delete, DotView dot, PrimaryTextView name, TextIconView restore, TextIconView unarchive) {
    this.root = root;
    this.archive = archive;
    this.delete = delete;
    this.dot = dot;
    this.name = name;
    this.restore = restore;
    this.unarchive = unarchive;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
