/*
 * Holds a history row's views under one LinearLayout root: play again is a text button, while the
 * scores and names are text views.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextButton;

/**
 * Binding of a game row in a player's history: the play-again button, the scores column and the
 * names column.
 */
public final class HistoryGameRowBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextButton playAgain;
  public final PrimaryTextView scores;
  public final PrimaryTextView names;

  public HistoryGameRowBinding(LinearLayout root, TextButton playAgain, PrimaryTextView scores, PrimaryTextView names) {
    this.root = root;
    this.playAgain = playAgain;
    this.scores = scores;
    this.names = names;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
