/*
 * Gson type token for reading a list of PremiumPlan entries.
 */
package app.image;

import java.util.List;

import ixvelio.app.magiccut.data.PremiumPlan;

public final class PremiumPlanListType extends com.google.gson.reflect.TypeToken<List<? extends PremiumPlan>> {
}
