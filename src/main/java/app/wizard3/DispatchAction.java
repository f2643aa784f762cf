package app.wizard3;

import android.widget.TextView;

import D5.a_2;

import holders.RowViewHolder;

import q5.x_2;

public final class DispatchAction implements a_2 {

    public final int kind;
    public final Object payload;

    @Override
    public final Object a() {
        // kind decides how payload is cast: 0 expects an a_2 to run, anything else a
        // RowViewHolder.
        switch (kind) {
            case 0:
                ((a_2)payload).a();
                return x_2.a;

            default:
                // Returns null when the item view has no view with this ID.
                return (TextView) ((RowViewHolder)payload).itemView.findViewById(2131231398);
        }
    }

    public DispatchAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

}
