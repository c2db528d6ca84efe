/*
 * Holds the Application as a plain Context for code that needs one.
 */
package app.image;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {
   public final Context context;

   public AppContextHolder(Application application) {
      this.context = application;
   }
}
