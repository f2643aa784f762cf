/*
 * Serves as one Kotlin function object whose branch is picked by the variant number given at
 * construction. Variant 0 reads a five-column cursor row into a WizardPlayer and ignores first and
 * second. Every other variant treats first as the BaseActivity and second as the ProgressDialog,
 * then hands both to a WizardImportJob together with the received ImportData.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlCursor;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.BaseActivity;
import app.ui.Color;
import app.ui.ColorRanges;
import app.ui.ProgressDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import wizard.importexport.ImportData;
import wizard.importexport.WizardImportJob;

/**
 * Variant 0 maps a player row, any other variant starts the import job for the received data.
 */
public final class WizardCursorCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 means row mapping, and any other value, negative included,
     * means import.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, variant, second, which differs from the order in which the
     * fields are declared.
     */
    public WizardCursorCallback(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    // Columns are read as id 0, name 1, colour 2, deleted 3, archived 4.
                    SqlCursor cursor = (SqlCursor) argument;
                    String id = cursor.getString(0);
                    // A null column makes requireNonNull throw NullPointerException, so the row is
                    // rejected rather than mapped with a missing value.
                    Objects.requireNonNull(id);
                    String name = cursor.getString(1);
                    Objects.requireNonNull(name);
                    Number colorValue = cursor.getLong(2);
                    Objects.requireNonNull(colorValue);
                    // The narrowing cast keeps only the low 32 bits of the stored long, so a
                    // colour that was written from an int reads back unchanged.
                    int colorInt = (int) colorValue.longValue();
                    Color color = new Color(colorInt);
                    Boolean storedDeleted = cursor.getBoolean(3);
                    Objects.requireNonNull(storedDeleted);
                    Boolean storedArchived = cursor.getBoolean(4);
                    Objects.requireNonNull(storedArchived);
                    boolean deleted = storedDeleted;
                    boolean archived = storedArchived;
                    return new WizardPlayer(color.value, id, name, deleted, archived);
                }
            default:
                {
                    ImportData data = (ImportData) argument;
                    BaseActivity activity = (BaseActivity) first;
                    // launch returns at once and runs the job on the activity's lifecycle scope,
                    // which cancels it when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new WizardImportJob(activity, data, (ProgressDialog) second));
                    // The function returns Unit before the import finishes, so callers cannot use
                    // the return value to wait for the result.
                    return Unit.INSTANCE;
                }
        }
    }
}
