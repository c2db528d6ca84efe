/*
 * Turns a click on an editor menu view into a Kotlin one-argument function. Kind 0 runs the view's
 * resize callback, and every other kind runs its add-text callback. invoke casts its argument to
 * View and returns Unit, so the object fits wherever a (View) -> Unit function is expected.
 */
package app.editor.layer3;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickAdapter extends Lambda implements Function1 {

	public final EditorMenuMainView menuView;
	public final int kind;

	public MenuClickAdapter(EditorMenuMainView editorMenuMainView, int kind) {
		super(1);
		this.kind = kind;
		this.menuView = editorMenuMainView;
	}

	/**
	 * Callbacks are fetched from the menu view at click time, so one set after construction still
	 * runs; a null callback makes the click do nothing.
	 */
	public final void onClick(View it) {
		int currentKind;
		EditorMenuMainView editorMenuMainView = menuView;
		currentKind = kind;
		switch (currentKind) {
			case 0:
				Intrinsics.checkNotNullParameter(it, "it");
				Function0 resizeCallback = editorMenuMainView.getResizeCallback();
				if (resizeCallback != null) {
					resizeCallback.invoke();
				}
				return;
			// Kind 1 and any other value besides 0 land here.
			default:
				Intrinsics.checkNotNullParameter(it, "it");
				Function0 addTextCallback = editorMenuMainView.getAddTextCallback();
				if (addTextCallback != null) {
					addTextCallback.invoke();
				}
				return;
		}
	}

	@Override
	public final Object invoke(Object argument) {
		Unit unit;
		int currentKind = kind;
		unit = Unit.INSTANCE;
		switch (currentKind) {
			case 0:
				onClick((View) argument);
				return unit;
			default:
				onClick((View) argument);
				return unit;
		}
	}
}
