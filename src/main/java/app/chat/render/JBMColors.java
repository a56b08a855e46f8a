/*
 * Holds two packed colours for clickable text and its background as raw longs. equals compares
 * both through ULong.equals_impl0, and hashCode combines them so equal instances hash alike.
 */
package app.chat.render;

import kotlin.ULong;

import t0.v_2;

// Packed colour values for clickable text and its background; equality, hashCode and
// toString are field-wise.
public final class JBMColors {
    public final long clickable;
    public final long clickableBackground;

    public JBMColors(long clickable, long clickableBackground) {
        this.clickable = clickable;
        this.clickableBackground = clickableBackground;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JBMColors)) {
            return false;
        }
        JBMColors other = (JBMColors) obj;
        long otherClickable = other.clickable;
        if (!ULong.equals_impl0(this.clickable, otherClickable) || !ULong.equals_impl0(this.clickableBackground, other.clickableBackground)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as hash(clickable) * 31 + hash(clickableBackground), the same fields equals
        // compares, which keeps hashing consistent with equality.
        return ULong.hashCode_impl(this.clickableBackground) + (ULong.hashCode_impl(this.clickable) * 31);
    }

    public final String toString() {
        // Each long is formatted by v_2.h before being placed in the text.
        String clickable = v_2.h(this.clickable);
        String clickableBackground = v_2.h(this.clickableBackground);
        StringBuilder sb = new StringBuilder("JBMColors(clickable=");
        sb.append(clickable);
        sb.append(", clickableBackground=");
        sb.append(clickableBackground);
        sb.append(")");
        return sb.toString();
    }
}
