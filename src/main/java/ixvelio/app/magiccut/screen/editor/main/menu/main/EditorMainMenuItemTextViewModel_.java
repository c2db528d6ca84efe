/*
 * Describes one text-layer row of the editor's main menu for an Epoxy list. Four props (locked,
 * eyeShow, item and a click listener) live in public fields and are copied onto an
 * EditorMainMenuItemTextView by bind. handlePostBind then reads them back from that view to fill
 * the title, the font preview, the text color and the lock and eye icons. Epoxy calls
 * handlePreBind, bind and handlePostBind in that order, so the view already holds the props when
 * the widgets are filled. equals and hashCode feed Epoxy's diffing and compare the click listener
 * only by whether it is null.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.BitSet;

import app.binding.MenuItemTextBinding;

import text.TextViewBinderKt;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;

public final class EditorMainMenuItemTextViewModel_ extends EpoxyModel implements GeneratedModel {
   /**
    * One bit per prop; addTo requires bit 2, which its error message ties to the item.
    */
   public final BitSet assignedAttributes = new BitSet(4);
   public boolean locked_Boolean = false;
   public boolean eyeShow_Boolean = false;
   public EditorMenuTextItem item_EditorMenuTextItem;
   public WrappedEpoxyModelClickListener clickListener_OnClickListener = null;

   /**
    * Throws if the model's state changed between addTo and binding, so fields must not be edited
    * once the model has been added.
    */
   @Override
   public final void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(Object view, int position) {
      // Reads the values that bind just pushed into the view, not this model's fields, so the
      // widgets show what the view holds.
      EditorMainMenuItemTextView itemView = (EditorMainMenuItemTextView) view;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      MenuItemTextBinding binding = itemView.getBinding();
      ((TextView) binding.title).setText(itemView.getItem().getTitle());
      TextView preview = (TextView) binding.preview;
      // The preview uses the layer's own font and style, so the row shows how the text will look.
      TextViewBinderKt.applyFont(preview, ((EditorMenuTextItem) itemView.getItem()).getTextItem().getFont(), ((EditorMenuTextItem) itemView.getItem()).getTextItem().getTextStyle());
      // A text color of -1 is previewed in light gray
      preview.setTextColor(((EditorMenuTextItem) itemView.getItem()).getTextItem().getTextColor() != -1 ? ((EditorMenuTextItem) itemView.getItem()).getTextItem().getTextColor()
            : -3355444);
      // The row, the lock button and the eye button all get the same listener, so one listener
      // receives all three kinds of click.
      itemView.setOnClickListener(itemView.getClickListener());
      ImageView btnLock = (ImageView) binding.btnLock;
      // A true locked flag gives the closed lock icon, and a true eyeShow flag gives the open eye
      // icon.
      btnLock.setImageResource(itemView.getLocked() ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);
      ImageView btnEye = (ImageView) binding.btnEye;
      btnEye.setImageResource(itemView.getEyeShow() ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp);
      btnLock.setOnClickListener(itemView.getClickListener());
      btnEye.setOnClickListener(itemView.getClickListener());
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      // The item check runs after addTo, so a model without an item is already added when
      // this throws.
      if (!this.assignedAttributes.get(2)) {
         throw new IllegalStateException("A value is required for setItem");
      }
   }

   @Override
   public final void bind(Object view) {
      EditorMainMenuItemTextView itemView = (EditorMainMenuItemTextView) view;
      itemView.setClickListener(this.clickListener_OnClickListener);
      itemView.setEyeShow(this.eyeShow_Boolean);
      itemView.setLocked(this.locked_Boolean);
      itemView.setItem(this.item_EditorMenuTextItem);
   }

   @Override
   public final void bind(Object view, EpoxyModel previouslyBoundModel) {
      EditorMainMenuItemTextView itemView = (EditorMainMenuItemTextView) view;
      // With no earlier model of this type, the view may hold anything, so every prop is pushed.
      if (!(previouslyBoundModel instanceof EditorMainMenuItemTextViewModel_)) {
         itemView.setClickListener(this.clickListener_OnClickListener);
         itemView.setEyeShow(this.eyeShow_Boolean);
         itemView.setLocked(this.locked_Boolean);
         itemView.setItem(this.item_EditorMenuTextItem);
      } else {
         // Only push the props that differ from the previously bound model
         EditorMainMenuItemTextViewModel_ previous = (EditorMainMenuItemTextViewModel_) previouslyBoundModel;
         WrappedEpoxyModelClickListener clickListener = this.clickListener_OnClickListener;
         // The listener counts as changed only when it goes from null to non-null or back, which
         // matches equals; a different non-null listener is not set again.
         if ((clickListener == null) != (previous.clickListener_OnClickListener == null)) {
            itemView.setClickListener(clickListener);
         }

         boolean eyeShow = this.eyeShow_Boolean;
         if (eyeShow != previous.eyeShow_Boolean) {
            itemView.setEyeShow(eyeShow);
         }

         boolean locked = this.locked_Boolean;
         if (locked != previous.locked_Boolean) {
            itemView.setLocked(locked);
         }

         EditorMenuTextItem item = this.item_EditorMenuTextItem;
         EditorMenuTextItem previousItem = previous.item_EditorMenuTextItem;
         // The item is compared null-safely with equals, so an equal but distinct item is not set
         // again.
         if (item != null ? !item.equals(previousItem) : previousItem != null) {
            itemView.setItem(this.item_EditorMenuTextItem);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the base hash with each prop in the order equals checks them. The listener adds only
      // 1 or 0, so models that differ only in listener instance hash alike.
      int result = ((super.hashCode() * 28629151 + (this.locked_Boolean ? 1 : 0)) * 31
            + (this.eyeShow_Boolean ? 1 : 0)) * 31;
      EditorMenuTextItem item = this.item_EditorMenuTextItem;
      return (result + (item != null ? item.hashCode() : 0)) * 31 + (this.clickListener_OnClickListener != null ? 1 : 0);
   }

   /**
    * Clears the listener so that a recycled view keeps no reference to this model's listener.
    */
   @Override
   public final void unbind(Object view) {
      ((EditorMainMenuItemTextView) view).setClickListener(null);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      View view = new EditorMainMenuItemTextView(context, null);
      // The view is created in code with no attribute set, and its width always matches the
      // parent.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2));
      return view;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof EditorMainMenuItemTextViewModel_)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         EditorMainMenuItemTextViewModel_ that = (EditorMainMenuItemTextViewModel_) other;
         if (this.locked_Boolean != that.locked_Boolean) {
            return false;
         } else if (this.eyeShow_Boolean != that.eyeShow_Boolean) {
            return false;
         } else {
            if (this.item_EditorMenuTextItem != null) {
               if (!this.item_EditorMenuTextItem.equals(that.item_EditorMenuTextItem)) {
                  return false;
               }
            } else if (that.item_EditorMenuTextItem != null) {
               return false;
            }

            // Listeners count as equal when both are null or both are set.
            return (this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
         }
      }
   }

   @Override
   public final int getDefaultLayout() {
      // The view is built in code by buildView, so there is no layout resource id.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * Takes every span, so in a grid the row fills a whole line.
    */
   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final EpoxyModel id(long id) {
      // Sets the id through the base class and returns this model so that calls can chain.
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      return "EditorMainMenuItemTextViewModel_{locked_Boolean=" + this.locked_Boolean + ", eyeShow_Boolean=" + this.eyeShow_Boolean
            + ", item_EditorMenuTextItem=" + this.item_EditorMenuTextItem + ", clickListener_OnClickListener="
            + this.clickListener_OnClickListener + "}" + super.toString();
   }
}
