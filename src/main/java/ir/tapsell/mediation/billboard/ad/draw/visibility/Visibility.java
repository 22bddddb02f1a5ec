/*
 * Records whether an element is shown in portrait and in landscape orientation, as an immutable
 * value with a Moshi-generated JSON adapter. Equality compares both flags.
 */
package ir.tapsell.mediation.billboard.ad.draw.visibility;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Visibility {

    public final boolean portrait;
    public final boolean landscape;

    public Visibility(
            boolean portrait,
            boolean landscape
    ) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Visibility)) {
            return false;
        }
        Visibility visibility = (Visibility) o;
        if (portrait != visibility.portrait) {
            return false;
        }
        return landscape == visibility.landscape;
    }

    @Override
    public final int hashCode() {
        // Each flag becomes 0 or 1, so the four possible values all hash differently. Only
        // portrait gives 31, only landscape gives 1, both give 32 and neither gives 0.
        return (portrait ? 1 : 0) * 31 + (landscape ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Visibility(portrait=" + portrait + ", landscape=" + landscape + ")";
    }
}
