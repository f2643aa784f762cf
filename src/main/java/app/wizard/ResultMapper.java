/*
 * Three callbacks share one Function1 class, and kind picks which one runs. Kind 0 mirrors the
 * name dialog's success path for errors: it forwards the error, hides the keyboard and dismisses
 * the dialog. Kind 1 maps one player cursor row to a WizardPlayer, and any other kind sets a
 * player list header's title from the header's state.
 */
package app.wizard;

import app.ui.HideKeyboardTask;
import app.ui.Color;
import app.ui.ColorRanges;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardPlayerQueries;
import app.wizard2.WizardPlayersItemHeader;

import android.widget.TextView;

import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;

import java.util.List;

import app.cash.sqldelight.db.SqlCursor;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import dialogbindings.NameDialogBinding;
import headers.HeaderBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import com.vanniktech.wizard.R;

public final class ResultMapper implements Function1 {
  public final int kind;
  public final Object owner;
  public final Object payload;

  public ResultMapper(Object owner, int kind, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        Throwable throwable = (Throwable) obj;
        PlayerNameDialogFragment fragment = (PlayerNameDialogFragment) this.owner;
        // Emits the error to the dialog's result, so the caller gets a failure instead of a name.
        fragment.resultSubject.onError(throwable);
        EditText editText = ((NameDialogBinding) this.payload).editText;
        editText.post(new HideKeyboardTask(0, editText));
        fragment.dismiss();
        return Unit.INSTANCE;
      case 1:
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Columns are read by position: 0 id, 1 name, 2 color, 3 deleted, 4 archived. checkNotNull
        // throws on a NULL in any of them.
        String id = cursor.getString(0);
        Intrinsics.checkNotNull(id);
        String name = cursor.getString(1);
        Intrinsics.checkNotNull(name);
        WizardPlayerQueries queries = (WizardPlayerQueries) this.payload;
        // Calling getClass() here, and on the owner below, only forces a NullPointerException if
        // that object is null.
        queries.wizardPlayerAdapter.getClass();
        Long colorValue = cursor.getLong(2);
        Intrinsics.checkNotNull(colorValue);
        // The color is stored as a long and narrowed to an int before it is wrapped in Color.
        int colorInt = colorValue.intValue();
        IntRange alphaRange = ColorRanges.ALPHA_RANGE;
        Color color = new Color(colorInt);
        Boolean deletedValue = cursor.getBoolean(3);
        Intrinsics.checkNotNull(deletedValue);
        Boolean archivedValue = cursor.getBoolean(4);
        Intrinsics.checkNotNull(archivedValue);
        ((Function5) this.owner).getClass();
        boolean deleted = deletedValue.booleanValue();
        boolean archived = archivedValue.booleanValue();
        Intrinsics.checkNotNullParameter(name, "name");
        return new WizardPlayer(color.value, id, name, deleted, archived);
      default:
        List payloads = (List) obj;
        Intrinsics.checkNotNullParameter(payloads, "it");
        TextView textView = (PrimaryTextView) ((HeaderBinding) this.owner).titleView;
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) this.payload;
        WizardPlayersItemHeader header = (WizardPlayersItemHeader) holder.getItem();
        int ordinal = header.state.ordinal();
        // Ordinal 0 keeps the empty title, 1 shows the archived label, 2 shows the deleted label,
        // and any other ordinal throws NoWhenBranchMatchedException.
        String title = "";
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    title = holder.getString(R.string.wizard_deleted_player);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                title = holder.getString(R.string.wizard_players_archived);
            }
        }
        textView.setText(title);
        return Unit.INSTANCE;
    }
  }
}
