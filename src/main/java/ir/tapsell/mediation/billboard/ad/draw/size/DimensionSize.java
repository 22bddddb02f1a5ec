/*
 * Describes a dimension in one of two forms: a fixed integer amount, or a percentage held as a
 * float. Both forms are immutable value classes whose equality, hash and text depend only on their
 * amount. Moshi generates their JSON adapters.
 */
package ir.tapsell.mediation.billboard.ad.draw.size;

import com.squareup.moshi.JsonClass;

public interface DimensionSize {
    @JsonClass(generateAdapter = true)
    final class Exact implements DimensionSize {

        public final int amount;

        public Exact(int amount) {
            this.amount = amount;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because of the type check, an Exact never equals a Percentage, even when the numbers
            // match: Exact(50) is not Percentage(50f).
            if (!(o instanceof Exact)) {
                return false;
            }
            Exact exact = (Exact) o;
            return amount == exact.amount;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(amount);
        }

        @Override
        public final String toString() {
            return "Exact(amount=" + amount + ")";
        }
    }

    @JsonClass(generateAdapter = true)
    final class Percentage implements DimensionSize {

        public final float amount;

        public Percentage(float amount) {
            this.amount = amount;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Percentage)) {
                return false;
            }
            Percentage percentage = (Percentage) o;
            // Float.compare is used instead of ==, which keeps equals consistent with
            // Float.hashCode. So NaN equals NaN, while Percentage(0.0f) differs from
            // Percentage(-0.0f) because Float.compare returns 1 for that pair.
            return Float.compare(amount, percentage.amount) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(amount);
        }

        @Override
        public final String toString() {
            return "Percentage(amount=" + amount + ")";
        }
    }
}
