/*
 * Turns settings actions into navigation: onNielsen starts the opt-out screen from the context it
 * was built with, here the settings activity.
 */
package org.lorvolin.radio.view.settings;

import android.content.Context;
import android.content.Intent;

import org.lorvolin.radio.view.settings.nielsen.NielsenActivity;

public class SettingsPresenter {
    private final Context context;

    public SettingsPresenter(Context context) {
        this.context = context;
    }

    public void onNielsen() {
        context.startActivity(new Intent(context, NielsenActivity.class));
    }
}
