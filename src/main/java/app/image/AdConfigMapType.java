/*
 * Gson type token describing a map from string keys to AdConfig values.
 */
package app.image;

import java.util.Map;

import ixvelio.app.magiccut.ads.AdConfig;

public final class AdConfigMapType extends com.google.gson.reflect.TypeToken<Map<String, ? extends AdConfig>> {
}
