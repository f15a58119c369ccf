package androidx.lifecycle;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view binding's child views. */
public final class h0_2 {
    public static View a(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
