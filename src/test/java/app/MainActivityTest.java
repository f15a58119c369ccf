/*
 * Checks that after start the list shows the stub's four servers, with their names in stub order.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import io.tools.next.R;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsTheBackendsServers() {
        start();
        assertEquals(4, activity.list.getChildCount());
        String[] names = {"Frankfurt", "New York", "Tokyo", "London"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(activity, i).findViewById(R.id.selected_location)).getText().toString());
        }
    }
}
