/*
 * Click handler for a template list item that opens the template in the activity. delegateID
 * decides whether a template click event carrying the template's id is logged first.
 */
package app.template.list;

import android.view.View;

import app.prefs.AppPrefs;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;

public final class TemplateClickListener implements View.OnClickListener {
    public final Template template;
    public final TemplateListActivity activity;
    public final int delegateID;

    public TemplateClickListener(TemplateListActivity templateListActivity, Template template, int delegateID) {
        this.delegateID = delegateID;
        this.activity = templateListActivity;
        this.template = template;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.delegateID;
        Template template = this.template;
        TemplateListActivity templateListActivity = this.activity;
        // 0 opens the template directly. Any other value logs the click event to the activity's
        // tracker and then opens it.
        switch (i) {
            case 0:
                templateListActivity.openTemplate(template);
                return;
            default:
                String id = template.getId();
                AppPrefs.templateClickEvent(templateListActivity.tracker, id).log();
                templateListActivity.openTemplate(template);
                return;
        }
    }
}
