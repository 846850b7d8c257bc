/*
 * One Property class that reads and writes either a view's transition alpha or its clip bounds,
 * switched by kind, so one animator type can drive either value.
 */
package transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * A view property by kind: 5 the transition alpha (Float), 6 the clip bounds (Rect).
 */
public final class FloatProperty<T> extends Property<View, T> {
    public final int kind;

    public FloatProperty(Class<T> type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public T get(View view) {
        // Any kind other than 5 reads the clip bounds; the unchecked cast relies on T matching the
        // kind.
        return (T) (kind == 5 ? (Object) view.getTransitionAlpha() : view.getClipBounds());
    }

    @Override
    public void set(View view, T value) {
        if (kind == 5) {
            view.setTransitionAlpha((Float) value);
        } else {
            // A null Rect is passed through, and on a view that removes the clip.
            view.setClipBounds((Rect) value);
        }
    }
}
