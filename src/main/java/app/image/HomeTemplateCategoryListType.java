/*
 * Gson type token for reading a list of HomeTemplateCategory items.
 */
package app.image;

import java.util.List;

import ixvelio.app.magiccut.data.HomeTemplateCategory;

public final class HomeTemplateCategoryListType extends com.google.gson.reflect.TypeToken<List<? extends HomeTemplateCategory>> {
}
