// Stand-in for androidx.fragment's FragmentManager (not served), under the name the fragment plumbing uses; the built
// code holds it and calls none of its members.
package app.fragment

class FragmentManager
