/*
 * A click listener for HomeBaseActivity whose kind, fixed at construction, picks one of two
 * actions. Each action first logs an event obtained from getScreen and then starts an activity.
 * Kind 0 uses an intent from IntentFactory tagged "home_pro_icon". Any other kind uses an explicit
 * intent for SettingActivity.
 */
package home;

import android.content.Intent;
import android.view.View;

import intents.IntentFactory;

import ixvelio.app.magiccut.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for two HomeBaseActivity buttons, chosen by kind. 0 opens the pro screen.
 * Any other value opens SettingActivity.
 */
public final /* synthetic */ class ProAndSettingsClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ HomeBaseActivity activity;

    public /* synthetic */ ProAndSettingsClickListener(HomeBaseActivity homeBaseActivity, int kind) {
        this.kind = kind;
        this.activity = homeBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        HomeBaseActivity homeBaseActivity = this.activity;
        switch (i) {
            case 0:
                // Throws if the listener was built with a null activity, before anything is
                // logged.
                Intrinsics.checkNotNullParameter(homeBaseActivity, "this$0");
                homeBaseActivity.getScreen().proIconClicked().log();
                // The log call runs first, so the click is recorded even if startActivity throws.
                homeBaseActivity.startActivity(IntentFactory.createIntent(homeBaseActivity, "home_pro_icon"));
                return;
            default:
                Intrinsics.checkNotNullParameter(homeBaseActivity, "this$0");
                homeBaseActivity.getScreen().settingClicked().log();
                homeBaseActivity.startActivity(new Intent(homeBaseActivity, (Class<?>) SettingActivity.class));
                return;
        }
    }
}
