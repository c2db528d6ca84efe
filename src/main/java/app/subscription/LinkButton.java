/*
 * A dialog button that opens url in whatever app handles ACTION_VIEW, labelled by kind for either
 * a forced update or an available update. Both kinds open the same link; only the label differs.
 */
package app.subscription;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import app.binding2.TierSelectionListener;
import ixvelio.app.magiccut.R;
import kotlin.jvm.internal.Intrinsics;

public final class LinkButton implements TierSelectionListener {

  public final BaseActivity context;
  public final int kind;
  public final String url;

  public LinkButton(BaseActivity context, String url, int kind) {
    this.kind = kind;
    this.context = context;
    this.url = url;
  }

  @Override
  public final void onSelected(Dialog dialog) {
    // Both branches start the same view intent and leave the dialog as it is; startActivity throws
    // ActivityNotFoundException if no app can open the URL.
    switch (kind) {
            case 0: {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            default: {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
        }
    }

    @Override
    public final String getLabel() {
        // Kind 0 uses the popup_force_update_btn_update string; any other kind uses
        // popup_update_available_btn_update.
        switch (kind) {
            case 0: {
                String string = context.getString(R.string.popup_force_update_btn_update);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            default: {
                String string2 = context.getString(R.string.popup_update_available_btn_update);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            }
        }
    }
}
