package s1;

import androidx.viewbinding.ViewBinding;

/** The view binding type. */
public interface a_2 extends ViewBinding {
}
