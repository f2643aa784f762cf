/*
 * RecyclerView asks for a fresh EdgeEffect for each edge; direction is ignored, so every edge
 * glows in color.
 */
package app.ui;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Overscroll glow in one colour.
 */
public final class ColoredEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    /**
     * An ARGB int, passed unchanged to each EdgeEffect.
     */
    public final int color;

    public ColoredEdgeEffectFactory(int color) {
        this.color = color;
    }

    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
        edgeEffect.setColor(color);
        return edgeEffect;
    }
}
