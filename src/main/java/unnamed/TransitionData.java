/*
 * Holds the parts of a transition: fade, slide, size change, scale, a hold flag and a map of extra
 * effects. equals and hashCode cover all six fields, and toString also prints a veil that is
 * always null. The bitmask constructor turns selected bits into defaults, so callers can leave
 * parts out.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final ChangeSizeSpec changeSize;
    /**
     * Never null through either constructor, so hashCode calls it without a null check. The
     * bitmask constructor supplies an empty map when bit 64 is set.
     */
    public final Map effectsMap;
    public final FadeSpec fade;
    public final boolean hold;
    public final ScaleSpec scale;
    public final SlideSpec slide;

    public TransitionData(FadeSpec fade, SlideSpec slide, ChangeSizeSpec changeSize, ScaleSpec scale, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) obj;
        if (!ComposeUtils.areEqual(this.fade, transitionData.fade) || !ComposeUtils.areEqual(this.slide, transitionData.slide) || !ComposeUtils.areEqual(this.changeSize, transitionData.changeSize) || !ComposeUtils.areEqual(this.scale, transitionData.scale)) {
            return false;
        }
        // Compared last, after all four spec fields have matched.
        return this.hold == transitionData.hold && ComposeUtils.areEqual(this.effectsMap, transitionData.effectsMap);
    }

    public final int hashCode() {
        FadeSpec fade = this.fade;
        // Each null spec adds 0 before the next multiplication by 31, so absent parts still move
        // the later terms along.
        int iHashCode = (fade == null ? 0 : fade.hashCode()) * 31;
        SlideSpec slide = this.slide;
        int iHashCode2 = (iHashCode + (slide == null ? 0 : slide.hashCode())) * 31;
        ChangeSizeSpec changeSize = this.changeSize;
        int iHashCode3 = (iHashCode2 + (changeSize == null ? 0 : changeSize.hashCode())) * 31;
        ScaleSpec scale = this.scale;
        // 961 = 31 * 31: the always-null veil contributes 0
        return this.effectsMap.hashCode() + HashHelper.mixBoolean((iHashCode3 + (scale != null ? scale.hashCode() : 0)) * 961, this.hold, 31);
    }

    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }

    public TransitionData(FadeSpec fade, SlideSpec slide, ChangeSizeSpec changeSize, ScaleSpec scale, LinkedHashMap linkedHashMap, int i) {
        // Bits 1, 2, 4 and 8 drop fade, slide, changeSize and scale. Bit 64 replaces the map with
        // an empty one. hold is true unless bit 32 is set, and bit 16 is never read. Example: i =
        // 65 gives a null fade, hold true and an empty effectsMap.
        this((i & 1) != 0 ? null : fade, (i & 2) != 0 ? null : slide, (i & 4) != 0 ? null : changeSize, (i & 8) != 0 ? null : scale, (i & 32) == 0, (i & 64) != 0 ? EmptyMapSingleton.INSTANCE : linkedHashMap);
    }
}
