package app.ui;

import app.billing.premium.ProviderFactory;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

public final class MixedFunction implements D5.l_2 {
    public final int kind;

    public MixedFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.kind) {
            case 0:
                ActionItem action = (ActionItem) obj;
                // Kind 0 keys an action by its hash code as text, so actions with equal hashes
                // share a key.
                return String.valueOf(action.hashCode());
            case 1:
                h6.a_2 builder = (h6.a_2) obj;
                E5.j_2.e(builder, "$this$buildSerialDescriptor");
                // Kind 1 registers one element per JSON node kind, in this fixed order.
                k6.p_2 element = new k6.p_2(new ProviderFactory(1));
                builder.a("JsonPrimitive", element);
                element = new k6.p_2(new k6.k_2(0));
                builder.a("JsonNull", element);
                element = new k6.p_2(new k6.l_2(0));
                builder.a("JsonLiteral", element);
                element = new k6.p_2(new k6.m_2(0));
                builder.a("JsonObject", element);
                element = new k6.p_2(new k6.n_2(0));
                builder.a("JsonArray", element);
                return q5.x_2.a;
            default:
                Boolean it = (Boolean) obj;
                int defaultInt = WizardCurrentGameActivity.DEFAULT_INT;
                E5.j_2.e(it, "it");
                // Other kinds return the negated Boolean.
                return !it;
        }
    }
}
