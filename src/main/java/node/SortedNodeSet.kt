/*
 * Names a sorted set of layout nodes, backed by java.util.TreeSet.
 */
package node

typealias SortedNodeSet = java.util.TreeSet<LayoutNode>
