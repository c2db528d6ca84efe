package app.editor.layer3;

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo;
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline;
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow;

/**
 * Read-only state of one editor layer; the action panels use it to set dots and lock state.
 */
public interface LayerItem {

	int getLayerId();

	String getTitle();

	LayerTransformInfo getTransformInfo();

	boolean isLocked();

	boolean isShow();

	LayerOutline getOutline();

	LayerShadow getShadow();
}
