/*
 * Static helpers; lastIndex gives the size minus one, so -1 for an empty list.
 */
package app.ext;

import java.util.List;

import app.databinding.RowServerBinding;

public final class Extensions {
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    /** Shows a server's usage, 0 to 100, as text and as the usage animation's progress. */
    public static void setUsage(RowServerBinding binding, int usage) {
        binding.usageTV.setText(usage + "%");
        // For example, usage 45 shows 45% and sets progress 0.45.
        binding.usageAV.setProgress(usage / 100f);
    }
}
