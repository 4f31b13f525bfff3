/*
 * Shows the FAQ layout through BaseActivity and sets the toolbar title to the FAQ string once
 * super.initViews has run.
 */
package vpn.client.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import unnamed.BaseActivity;

import vpn.client.R;

public class FAQActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();

        titleView.setText(R.string.help_faqs_title);
    }
}
