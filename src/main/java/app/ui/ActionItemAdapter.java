/*
 * Lists player chips and a create row in a RecyclerView. Rows are AdapterRow values: ListItem
 * rows, each holding a WizardPlayer, and the single CreateRow. Both kinds inflate player_chip. A
 * CreateRow is bound by ViewBinder and a ListItem by ChipCursorMapper, which also gets the shared
 * SelectionState, and both binders get the same ChangeListener. The differ tells rows apart by
 * getKey through SwitchFunction kind 0.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import app.billing.ViewBinder;
import app.wizard2.WizardPlayer;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.collections.SetsKt;
import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import app.wizard2.RowInflater;
import com.vanniktech.wizard.R;

public final class ActionItemAdapter<T> extends AsyncListDifferDelegationAdapter<ActionItemAdapter.AdapterRow> {
    /**
     * The same instance the ListItem binder was built with, so reading it here sees the state that
     * binder uses.
     */
    public final SelectionState selection;

    public ActionItemAdapter(ChangeListener listener) {
        this(new SelectionState(), listener);
    }

    /**
     * Private so the public constructor can make the SelectionState once and pass it both to
     * createRegistry inside the super call and to the field; a super call can't use a local
     * created in the same constructor.
     */
    private ActionItemAdapter(SelectionState selectionState, ChangeListener listener) {
        super(
                (androidx.recyclerview.widget.DiffUtil.ItemCallback) new ItemLabelAdapter(new SwitchFunction(0)),
                createRegistry(selectionState, listener)
        );
        this.selection = selectionState;
    }

    /**
     * Registers one delegate per row class; each InstanceMatcher is given the class its delegate
     * handles, so a new AdapterRow subclass needs its own delegate here.
     */
    private static AdapterDelegatesManager createRegistry(SelectionState selectionState, ChangeListener listener) {
        AdapterDelegatesManager registry = new AdapterDelegatesManager();

        registry.addDelegate(
                new DslListAdapterDelegate<>(
                        R.layout.player_chip,
                        new InstanceMatcher(AdapterRow.CreateRow.class),
                        new ViewBinder(1, listener),
                        RowInflater.instance
                )
        );

        registry.addDelegate(
                new DslListAdapterDelegate<>(
                        R.layout.player_chip,
                        new InstanceMatcher(AdapterRow.ListItem.class),
                        new ChipCursorMapper(selectionState, 0, listener),
                        RowInflater.instance
                )
        );

        return registry;
    }

    /**
     * Returns a new list with only the ListItem rows, in adapter order, leaving out the CreateRow;
     * it is empty when the adapter holds no ListItem.
     */
    public final ArrayList getListItems() {
        Iterable items = getItems();
        Intrinsics.checkNotNullExpressionValue(items, "getItems(...)");
        ArrayList list = new ArrayList();
        for (Object item : items) {
            if (item instanceof AdapterRow.ListItem) {
                list.add(item);
            }
        }
        return list;
    }

    public static abstract class AdapterRow {
        /**
         * Serves as the diff key, so it must be unique among the rows shown at once.
         */
        public abstract String getKey();

        /**
         * This constructor always sets selectable and showSelectIcon to true; icon and data may be
         * null, but id and text may not.
         */
        public static final class ListItem<T> extends AdapterRow {
            public final Drawable icon;
            public final String id;
            public final boolean selectable;
            public final boolean showSelectIcon;
            public final WizardPlayer data;
            public final String text;

            public ListItem(
                    String id,
                    String text,
                    Drawable icon,
                    WizardPlayer data)

            {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(text, "text");
                this.id = id;
                this.text = text;
                this.icon = icon;
                this.data = data;
                this.selectable = true;
                this.showSelectIcon = true;

            }

            @Override
            public final String getKey() {
                return this.id;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ListItem)) {
                    return false;
                }
                ListItem listItem = (ListItem) o;
                if (!Intrinsics.areEqual(this.id, listItem.id) ||
                        !Intrinsics.areEqual(this.text, listItem.text) ||
                        !Intrinsics.areEqual(this.icon, listItem.icon) ||
                        !Intrinsics.areEqual(this.data, listItem.data) ||
                        this.selectable != listItem.selectable ||
                        this.showSelectIcon != listItem.showSelectIcon) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Each field's hash is added and the sum multiplied by 31; a null icon or null
                // data adds 0, and each boolean adds 1231 for true or 1237 for false.
                int hashCode = (this.id.hashCode() * 31 + this.text.hashCode()) * 31;
                Drawable icon = this.icon;
                int hashCode2 = (hashCode + (icon == null ? 0 : icon.hashCode())) * 31;
                Object data = this.data;
                // The absent right icon adds 0, hence the extra factor of 31.
                return ((hashCode2 + (data != null ? data.hashCode() : 0)) * 961 + (this.selectable ? 1231 : 1237)) * 31 + (this.showSelectIcon ? 1231 : 1237);
            }

            @Override
            public String toString() {
                // rightIcon is always printed as null; the class has no such field.
                return "Item(id=" + this.id + ", text=" + this.text + ", icon=" + this.icon + ", data=" + this.data + ", rightIcon=" + ((Object) null) + ", isSelectable=" + this.selectable + ", showSelectIcon=" + this.showSelectIcon + ")";
            }
        }

        /**
         * A singleton: every CreateRow equals every other and hashes to one constant, and its key
         * is always "create".
         */
        public static final class CreateRow extends AdapterRow {
            public static final String KEY = "create";
            public static final CreateRow INSTANCE = new CreateRow();

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CreateRow)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 1142954667;
            }

            @Override
            public String toString() {
                return "Create";
            }

            @Override
            public String getKey() {
                return KEY;
            }
        }
    }

    /**
     * One instance is passed to both row binders.
     */
    public static interface ChangeListener<T> {
        void onChanged();
    }

    /**
     * Keeps a set of selected strings both as a plain field and as a stream, and both start from
     * the same empty set.
     */
    public static final class SelectionState {
        public Set<String> selected;
        /**
         * BehaviorSubject.createDefault hands each new subscriber the latest set at once, starting
         * with the empty set.
         */
        public final BehaviorSubject<Set<String>> selectedFlow;

        public SelectionState() {
            Set<String> empty = SetsKt.emptySet();
            this.selectedFlow = BehaviorSubject.createDefault(empty);
            this.selected = empty;
        }
    }

}
