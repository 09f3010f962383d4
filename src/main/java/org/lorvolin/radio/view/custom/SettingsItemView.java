/*
 * Draws one settings row with a label and an optional subtext line. init inflates the layout and
 * binds both text views. setup must supply the presenter. bindData fills the text and installs a
 * click handler that acts on the type code: 4 opens the url as a website, logging first when the
 * label is "Donate", 5 calls the presenter's onNielsen, and any other type does nothing.
 */
package org.lorvolin.radio.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.lorvolin.radio.R;
import org.lorvolin.radio.utils.IntentFactory;
import org.lorvolin.radio.utils.analytics.LogManager;
import org.lorvolin.radio.view.settings.SettingsPresenter;

public class SettingsItemView extends FrameLayout {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_sub)
    TextView tvSubText;

    private SettingsPresenter presenter;

    private boolean settingUp;

    private int lastSelectedTime;

    public SettingsItemView(final Context context) {
        super(context);
        // A row created in code gets full width and content height here; the XML constructor takes
        // its layout from attrs instead.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        init();
    }

    public SettingsItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        View view = inflate(getContext(), R.layout.view_settings, this);
        // bindData relies on tvLabel and tvSubText being bound here before it is called.
        ButterKnife.bind(view, this);
    }

    public final void setup(final SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call replaces the click listener, so a reused row acts on the newest type, url and
     * label.
     */
    public final void bindData(final String label, final String subText, final int type, final String url, final boolean isListenLive, final int lastSelectedTime) {
        settingUp = true;
        this.lastSelectedTime = lastSelectedTime;
        tvLabel.setText(label);
        tvSubText.setText(subText);
        // Only a null subtext hides the line, using GONE so it takes no space; an empty string
        // stays visible.
        tvSubText.setVisibility(subText == null ? View.GONE : View.VISIBLE);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (type) {
                    // web link
                    case 4: {
                        if ("Donate".equals(label)) {
                            LogManager.getInstance().userOpenedDonateLink(label, url);
                        }
                        startWebLink(url);
                        return;
                    }
                    // Nielsen settings
                    case 5: {
                        // The presenter comes from setup, so setup must run before a type-5 row is
                        // clicked.
                        presenter.onNielsen();
                        return;
                    }
                    default:
                        return;
                }
            }
        });
        settingUp = false;
    }

    private void startWebLink(final String url) {
        getContext().startActivity(IntentFactory.openWebsite(url));
    }
}
