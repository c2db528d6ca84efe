package app.ui.core;

import android.content.Intent;
import android.net.Uri;

import dl.BaseTemplateActivity;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument lambda whose result is selected by {@code kind}.
 */
public final class ActionDispatcher extends Lambda implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The two constructors differ only in where the int goes. The second one takes secondary
     * before primary.
     */
    public ActionDispatcher(int kind, Object primary, Object secondary) {
        super(0);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ActionDispatcher(Object secondary, Object primary, int kind) {
        super(0);
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Bodies without a result.
     */
    public final void execute() {
        switch (kind) {
            case 19 -> ((BaseTemplateActivity) primary).openTemplate((Template) secondary);
            case 20 -> {
                HomeActivity activity = (HomeActivity) primary;
                Uri uri = (Uri) secondary;
                int requestCode = HomeActivity.DEFAULT_VALUE;
                Intent intent = new Intent(activity, RemovingBackgroundActivity.class);
                intent.setData(uri);
                activity.resultLauncher.launch(intent);
            }
        }
    }
}
