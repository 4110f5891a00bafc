/*
 * Single-method callback; position is a zero-based index into that package list.
 */
package sku;

/**
 * Told which package (SKU) of a member-centre package list was chosen, by its index in the list.
 */
public interface PackageSelectedListener {
    void onSkuSelected(int position);
}
