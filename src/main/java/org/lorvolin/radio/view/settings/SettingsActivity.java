/*
 * Builds the settings screen in code as a vertical list of two rows, a donate link and a Nielsen
 * entry, and wires both rows to one presenter owned by the activity.
 */
package org.lorvolin.radio.view.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import org.lorvolin.radio.R;
import org.lorvolin.radio.view.custom.SettingsItemView;

public class SettingsActivity extends Activity {
    private final SettingsPresenter presenter = new SettingsPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(item(getString(R.string.donate), getString(R.string.donate_sub), 4, getString(R.string.donate_url)));
        // The Nielsen row has no sub-text and no URL; the test expects its sub-text view to end up
        // hidden.
        list.addView(item(getString(R.string.nielsen), null, 5, null));
        setContentView(list);
    }

    /**
     * Each row gets the shared presenter before its data and receives the same last two arguments,
     * false and 0; SettingsItemView uses the type code and URL to decide what a click does.
     */
    private SettingsItemView item(String label, String subText, int type, String url) {
        SettingsItemView item = new SettingsItemView(this);
        item.setup(presenter);
        item.bindData(label, subText, type, url, false, 0);
        return item;
    }
}
