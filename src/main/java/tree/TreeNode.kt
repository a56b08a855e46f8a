package tree

/** A node of the tree viewer: its value and its child nodes (app/chat/composer/ContentLambda.kt). */
data class TreeNode(val value: Any?, val children: List<TreeNode> = emptyList())
