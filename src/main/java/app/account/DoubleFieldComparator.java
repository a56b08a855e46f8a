/*
 * Compares two ColorSample objects through their value field, for any sort or ordered collection
 * that takes a raw Comparator.
 */
package app.account;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import v4.ColorSample;

/**
 * Orders ColorSample entries by their value, counting a missing entry or value as zero.
 */
public final class DoubleFieldComparator implements Comparator {
    /**
     * Chosen at construction; compare switches on it, and both case 0 and every other value run
     * the same comparison.
     */
    public final int classId;

    public DoubleFieldComparator(int classId) {
        this.classId = classId;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj1, Object obj2) {
        switch (this.classId) {
            case 0: {
                ColorSample first = (ColorSample) obj1;
                ColorSample second = (ColorSample) obj2;
                double d2 = 0.0d;
                // Each side becomes a boxed double before compareValues, so the result is
                // ascending: a sample with value 2.5 against a null sample compares 2.5 with 0.0
                // and gives a positive number.
                return ComparisonsKt.compareValues(Double.valueOf(first != null && first.value != null ? first.value.doubleValue() : 0.0d), Double.valueOf(second != null && second.value != null ? second.value.doubleValue() : d2));
            }
            default: {
                ColorSample first = (ColorSample) obj1;
                ColorSample second = (ColorSample) obj2;
                double d3 = 0.0d;
                return ComparisonsKt.compareValues(Double.valueOf(first != null && first.value != null ? first.value.doubleValue() : 0.0d), Double.valueOf(second != null && second.value != null ? second.value.doubleValue() : d3));
            }
        }
    }
}
