/*
 * Carries the source bitmap path and mask path for a crop step, stored in a string-keyed map and
 * read back through typed getters. Equality compares key presence and path values, and the hash
 * mixes the two paths with a fixed action id.
 */
package removebg.editor.state;

import java.util.HashMap;

public final class CropRequest {

    public final HashMap values;

    /**
     * Both keys are put even when a value is null, so key presence matters only if the public map
     * is changed later.
     */
    public CropRequest(String bitmapPath, String maskPath) {
        values = new HashMap();
        this.values.put("bitmapPath", bitmapPath);
        this.values.put("maskPath", maskPath);
    }

    @SuppressWarnings("unchecked")
    public String getBitmapPath() {
        // The cast throws ClassCastException if a non-String value was stored under the key.
        return (String) values.get("bitmapPath");
    }

    @SuppressWarnings("unchecked")
    public String getMaskPath() {
        return (String) values.get("maskPath");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            CropRequest that = (CropRequest) object;
            // Checking containsKey first separates a missing key from a key mapped to null, which
            // get alone cannot tell apart.
            if (values.containsKey("bitmapPath") != that.values.containsKey("bitmapPath")) {
                return false;
            }
            if (getBitmapPath() != null ? !getBitmapPath().equals(that.getBitmapPath()) : that.getBitmapPath() != null) {
                return false;
            }
            if (values.containsKey("maskPath") != that.values.containsKey("maskPath")) {
                return false;
            }
            if (getMaskPath() != null ? !getMaskPath().equals(that.getMaskPath()) : that.getMaskPath() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getBitmapPath() != null ? getBitmapPath().hashCode() : 0);
        result = 31 * result + (getMaskPath() != null ? getMaskPath().hashCode() : 0);
        // action id
        result = 31 * result + 2131362698;
        return result;
    }

    @Override
    public String toString() {
        return "ToCrop(actionId=2131362698){"
                + "bitmapPath=" + getBitmapPath()
                + ", maskPath=" + getMaskPath()
                + "}";
    }
}
