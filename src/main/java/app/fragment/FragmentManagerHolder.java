/*
 * Holds one FragmentManager in a final field set by the constructor.
 */
package app.fragment;

public final class FragmentManagerHolder {
    public final FragmentManager fragmentManager;

    public FragmentManagerHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
