package home;

import android.content.Intent;
import android.view.View;

import intents.IntentFactory;

import ixvelio.app.magiccut.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for two HomeBaseActivity buttons, chosen by $r8$classId. 0 opens the pro screen.
 * Any other value opens SettingActivity.
 */
public final /* synthetic */ class FragmentClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ HomeBaseActivity f$0;

    public /* synthetic */ FragmentClickListener(HomeBaseActivity homeBaseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = homeBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.$r8$classId;
        HomeBaseActivity homeBaseActivity2 = this.f$0;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(homeBaseActivity2, "this$0");
                // Each branch logs its click before starting the next screen.
                homeBaseActivity2.getScreen().proIconClicked().log();
                homeBaseActivity2.startActivity(IntentFactory.createIntent(homeBaseActivity2, "home_pro_icon"));
                return;
            default:
                Intrinsics.checkNotNullParameter(homeBaseActivity2, "this$0");
                homeBaseActivity2.getScreen().settingClicked().log();
                homeBaseActivity2.startActivity(new Intent(homeBaseActivity2, (Class<?>) SettingActivity.class));
                return;
        }
    }
}
